/*
 * Tile view that inflates its own layout holding an icon and a title, which the owner fills in
 * through initUI.
 */
package com.jalvadex.app.mrjx.view.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;

/**
 * 首页-外卖子view
 *
 */
public class HWMChildView extends FrameLayout {

    private ImageView iv_wm;

    private MedTextView tv_wm_title;

    public HWMChildView(Context context) {
        this(context, null);
    }

    public HWMChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HWMChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //加载布局
        LayoutInflater.from(context).inflate(R.layout.v_wm_child, this, true);
        iv_wm = findViewById(R.id.iv_wm);
        tv_wm_title = findViewById(R.id.tv_wm_title);

    }

    public void initUI(int imgId, String title, String desc) {
        if (iv_wm != null) {
            iv_wm.setImageResource(imgId);
        }

        // A null or empty title leaves whatever text the layout already shows.
        if (tv_wm_title != null && !TextUtils.isEmpty(title)) {
            tv_wm_title.setText(title);
        }
    }

}
