/*
 * An item view for a VirtualUser that shows a round avatar and a masked name. init() inflates
 * v_danmu_detail into this view and looks up both children, so it has to run before showUI().
 * showUI() loads the avatar with ImageLoaderUtils.displayCircle and writes the name. A null item
 * leaves the view as it was. onDestory() clears any view animation.
 */
package com.jalvadex.app.mrjx.view.damu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.view.damu.base.DMView;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

public class DMDetailView extends DMView<VirtualUser> {

    private ImageView iv_avator;
    private TextView tv_name;

    public DMDetailView(Context context) {
        this(context, null);
    }

    public DMDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.v_danmu_detail, this, true);

        iv_avator = findViewById(R.id.iv_avator);
        tv_name = findViewById(R.id.tv_name);
    }

    public void showUI(VirtualUser item) {
        if (item != null) {
            ImageLoaderUtils.displayCircle(iv_avator, item.avatar);
            // Shows "***" when the nickname is null or empty. Otherwise only its first character
            // plus two asterisks is shown, e.g. nickname "Alice" gives "A**" and "Z" gives "Z**".
            String name = "***";
            if (!TextUtils.isEmpty(item.nickname)) {
                if (item.nickname.length() > 0) {
                    name = item.nickname.substring(0, 1) + "**";
                }
            }
            tv_name.setText(name);
        }
    }

    /**
     * 开始
     */
    private void start() {
        Animation animation = DMAnimationHelper.createTranslateXAnim(UIUtils.getScreenHeight(), 0);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animation);
    }

    public void onDestory() {
        clearAnimation();
    }
}
