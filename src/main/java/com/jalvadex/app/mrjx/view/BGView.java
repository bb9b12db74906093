/*
 * A dimming overlay painted 60%-alpha black that fades in or out by animating its own view alpha
 * between 0 and 1.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.AnimUtil;
import com.jalvadex.commonutils.UIUtils;

public class BGView extends View {
    private AnimUtil animUtil;

    public BGView(Context context) {
        this(context, null);
    }

    public BGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setBackgroundColor(UIUtils.getColor(R.color.alpha_60_black));
    }

    private void init() {
        animUtil = new AnimUtil();
    }

    /***
     * 切换蒙层显示
     */
    public void toggleBright(final boolean ts) {
        // Waits 150 ms on the view's queue before animating, while toggleBrightImpl starts at
        // once.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                toggleBrightImpl(ts);
            }
        }, 150);
    }

    /***
     * 切换蒙层显示
     */
    public void toggleBrightImpl(boolean ts) {
        // Once onDestory has run, toggles do nothing, including delayed ones that were already
        // posted.
        if (animUtil == null) {
            return;
        }
        // A true ts drives progress from 1 to 0, so the overlay fades out; false drives it from 0
        // to 1, so it fades in.
        if (ts) {
            animUtil.setValueAnimator(1, 0, 100);
        } else {
            animUtil.setValueAnimator(0, 1f, 100);
        }
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(final float progress) {
                // Each progress value becomes the view alpha directly.
                backgroundAlpha(progress);
            }
        });
        animUtil.startAnimator();
    }

    private void backgroundAlpha(float bgAlpha) {
        setAlpha(bgAlpha);
    }

    public void onDestory() {
        if (animUtil != null) {
            animUtil.onDestory();
        }
        this.animUtil = null;
    }
}
