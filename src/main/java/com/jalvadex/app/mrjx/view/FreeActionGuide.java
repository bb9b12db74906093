/*
 * Static guide step with an icon and a caption. The guide number comes from the XML attribute type
 * and is fixed once the view is inflated. showUI picks the icon and caption for that number.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;

public class FreeActionGuide extends LinearLayout {

    public FreeActionGuide(Context context) {
        this(context, null);
    }

    public FreeActionGuide(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeActionGuide(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FreeActionGuide);
        // An absent type attribute defaults to 0, the first guide.
        int guideType = ta.getInt(R.styleable.FreeActionGuide_type, 0);
        ta.recycle();
        init(context, guideType);
    }

    private void init(Context context, int guideType) {
        LayoutInflater.from(context).inflate(R.layout.v_free_action_guide, this, true);
        ImageView iv_guide = findViewById(R.id.iv_guide);
        TextView tv_guide = findViewById(R.id.tv_guide);
        showUI(iv_guide, tv_guide, guideType);
    }

    /**
     * Public, but it works on whatever views are passed in rather than on fields. 0 picks the
     * first guide, 1 the second, and any other value, such as 2 or -1, the third.
     */
    public void showUI(ImageView iv_guide, TextView tv_guide, int guideType) {
        if (guideType == 0) {
            iv_guide.setImageResource(R.drawable.guide_1);
            tv_guide.setText("邀请3好位好友");
        } else if (guideType == 1) {
            iv_guide.setImageResource(R.drawable.guide_2);
            tv_guide.setText("去京东支付");
        } else {
            iv_guide.setImageResource(R.drawable.guide_3);
            tv_guide.setText("返回京多多领取补贴");
        }
    }

    public void onDestory() {

    }

}
