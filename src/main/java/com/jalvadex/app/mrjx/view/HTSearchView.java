/*
 * Header block with a logo, a savings number and a hint text whose colours and top background
 * follow a scroll alpha. background(alpha) sets the top view's alpha and switches the colours
 * between white and red through whiteUI. setSavePoint pushes a positive amount into the number
 * view.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.app.mrjx.view.font.IncreaseTextView;
import com.jalvadex.commonutils.UIUtils;

public class HTSearchView extends FrameLayout {

    private ImageView iv_logo;
    private IncreaseTextView tv_save_num;
    private TextView tv_save_hint;

    public HTSearchView(Context context) {
        this(context, null);
    }

    public HTSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_htsearch, this, true);
        iv_logo = findViewById(R.id.iv_logo);
        tv_save_num = findViewById(R.id.tv_save_num);
        tv_save_hint = findViewById(R.id.tv_save_hint);
        // The number view gets the app's number font once, at construction.
        FontManager.setNumFont(tv_save_num);
        initListener();
    }


    /**
     * Tints the logo and colours both texts together, so all three always share white or red.
     */
    public void whiteUI(boolean isWhite) {
        if (isWhite) {
            iv_logo.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            tv_save_num.setTextColor(Color.WHITE);
            tv_save_hint.setTextColor(Color.WHITE);
        } else {
            iv_logo.setImageTintList(ColorStateList.valueOf(UIUtils.getColor(R.color.red)));
            tv_save_num.setTextColor(UIUtils.getColor(R.color.red));
            tv_save_hint.setTextColor(UIUtils.getColor(R.color.red));
        }
    }

    public void background(float alpha) {
        // Alphas up to 0.90 give white, above it red. For example, 0.5 gives white and 0.95 gives
        // red.
        whiteUI(alpha <= 0.90f);
        // The current alpha is compared first, so setAlpha is called only when the value changes.
        if (findViewById(R.id.v_top).getAlpha() != alpha) {
            findViewById(R.id.v_top).setAlpha(alpha);
        }
    }

    public void setSavePoint(double savePoint) {
        // Zero or negative amounts are ignored and the previous number stays.
        if (savePoint > 0) {
            // The cast drops the fraction: 12.9 is passed as 12.
            tv_save_num.num((long) savePoint);
        }
    }


    private void initListener() {

    }


    public void onDestory() {
    }

}
