/*
 * An item view for a VirtualUser that shows a round avatar, a masked name and a title on a
 * transparent background. init() inflates v_danmu_free into this view and looks up the three
 * children, so it has to run before showUI(). A null item leaves the view unchanged. onDestory()
 * clears any view animation.
 */
package com.jalvadex.app.mrjx.view.damu;

import android.content.Context;
import android.graphics.Color;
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

public class DMFreeView extends DMView<VirtualUser> {

    private ImageView iv_avator;
    private TextView tv_name;
    private TextView tv_title;

    public DMFreeView(Context context) {
        this(context, null);
    }

    public DMFreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMFreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.v_danmu_free, this, true);

        // Transparent, so only the inflated children are drawn.
        setBackgroundColor(Color.TRANSPARENT);
        iv_avator = findViewById(R.id.iv_avator);
        tv_name = findViewById(R.id.tv_name);
        tv_title = findViewById(R.id.tv_title);
    }


    public void showUI(VirtualUser item) {
        if (item != null) {
            ImageLoaderUtils.displayCircle(iv_avator, item.avatar);
            // Shows "***" for a null or empty nickname. Otherwise the first character plus two
            // asterisks is shown, e.g. "Bob" becomes "B**".
            String name = "***";
            if (!TextUtils.isEmpty(item.nickname)) {
                if (item.nickname.length() > 0) {
                    name = item.nickname.substring(0, 1) + "**";
                }
            }
            tv_name.setText(name);
            // The title is shown as given, with no masking; a null title shows as empty text.
            tv_title.setText(item.title);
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
