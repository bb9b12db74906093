/*
 * Home-screen guide overlay built from its own layout. toggleView fades the layout root in over
 * 250 ms and, once it is fully shown, moves the v_guide child to line up with a given screen
 * rectangle. Tapping anywhere on the overlay, or passing a null rectangle, runs onFinish. onFinish
 * records in MMKV that the guide was seen, fades the root out, and then hides the whole view.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.nineoldandroids.animation.FloatEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

public class GuideWMView extends FrameLayout {

    public GuideWMView(Context context) {
        this(context, null);
    }

    public GuideWMView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideWMView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.v_guide_wm, this, true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish();
            }
        });
    }

    /**
     * Only rect.top is used, as the vertical position the guide child lines up with.
     */
    public void toggleView(Rect rect) {
        if (null != rect){
            ValueAnimator splashAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 0, 1);
            splashAnimator.setRepeatCount(0);
            splashAnimator.setInterpolator(new LinearInterpolator());
            splashAnimator.setDuration(250);
            splashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The linear fraction runs from 0 to 1 and drives the root's alpha directly.
                    // The final frame, at fraction exactly 1, also shows this view and positions
                    // the guide, and removing the listeners there keeps that work from repeating.
                    Float value = (Float) animation.getAnimatedFraction();
                    if (value == 1.0f) {
                        ViewUtils.visibleStatus(GuideWMView.this, View.VISIBLE);
                        animation.removeAllUpdateListeners();
                        resetPosition(rect);
                    }

                    if (null != findViewById(R.id.v_guidewm_root)) {
                        findViewById(R.id.v_guidewm_root).setAlpha(value);
                    }
                }
            });
            splashAnimator.start();
        } else {
            onFinish();
        }

    }

    private void onFinish() {

        // The seen flag is written before the fade-out starts, so it is stored as soon as
        // dismissal begins.
        readGuide();

        ValueAnimator splashAnimator = ValueAnimator.ofObject(new FloatEvaluator(), 1, 0);
        splashAnimator.setRepeatCount(0);
        splashAnimator.setInterpolator(new LinearInterpolator());
        splashAnimator.setDuration(250);
        splashAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 透明度从1渐变到0
                Float value = (Float) animation.getAnimatedValue();
                // Hiding waits for the final value of 0, so the fade plays out fully, and GONE
                // also takes the overlay out of layout.
                if (value == 0.0f) {
                    animation.removeAllUpdateListeners();
                    ViewUtils.visibleStatus(GuideWMView.this, GONE);
                }

                if (null != findViewById(R.id.v_guidewm_root)) {
                    findViewById(R.id.v_guidewm_root).setAlpha(value);
                }
            }
        });
        splashAnimator.start();
    }

    private void readGuide() {
        try {
            // A failure to write the flag is only logged, and the fade-out still runs.
            MMKV.defaultMMKV().encode("HOME_GUIDE", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void resetPosition(Rect rect){
        View gui = findViewById(R.id.v_guide);
        if (null == gui){
            return;
        }
        // The cast requires v_guide's parent to be a FrameLayout. Its top margin becomes rect.top
        // plus qb_px_10, so a target at y 300 puts the guide at 300 + qb_px_10.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) gui.getLayoutParams();
        layoutParams.topMargin = rect.top + UIUtils.getDimenPixel(R.dimen.qb_px_10);
        gui.setLayoutParams(layoutParams);
        gui.requestLayout();
        ViewUtils.visibleStatus(gui, View.VISIBLE);
    }

    public void onDestory(){

    }
}
