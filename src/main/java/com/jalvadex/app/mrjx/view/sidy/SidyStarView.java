/*
 * Draws one heart of the sign-in row and switches it between two looks through checkStatus. In one
 * look it is half-transparent, with the anim_sidy_star animation posted after a delay. In the
 * other it is opaque, with its animation cleared and any pending post removed. Every path uses the
 * same Runnable, mTask, and calls removeCallbacks first, so at most one start is pending at a
 * time. A new view begins in the half-transparent state.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;

public class SidyStarView extends FrameLayout implements View.OnClickListener {

    private static final int UNZAN = 0;
    private static final int ANIM_ZAN = 1;
    private static final int ZANED = 2;

    private ImageView v_star;

    private int mStatus;

    public SidyStarView(Context context) {
        this(context, null);
    }

    public SidyStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyStarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_star, this, true);
        v_star = findViewById(R.id.v_star);
        // checkStatus creates mTask itself, which is why this call can come before initTask.
        checkStatus(true, 0);

        initTask();
    }


    private Runnable mTask;

    private void initTask() {
        if (mTask == null) {
            mTask = new Runnable() {
                @Override
                public void run() {
                    startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.anim_sidy_star));
                }
            };
        }
    }

    /**
     * isUnChecked true gives the half-transparent, animated state. delayWithSecond goes straight
     * to postDelayed, which counts milliseconds, so 0 starts the animation on the next pass of the
     * message queue.
     */
    public void checkStatus(boolean isUnChecked, int delayWithSecond) {
        initTask();
        if (isUnChecked) {
            setAlpha(0.5f);
            // A running animation is cancelled before the task is posted again, so the animation
            // restarts from the beginning.
            if (getAnimation() != null) {
                getAnimation().cancel();
            }
            removeCallbacks(mTask);
            postDelayed(mTask, delayWithSecond);
        } else {
            // The checked state also drops any queued start; otherwise a pending task would
            // animate an opaque heart.
            setAlpha(1f);
            clearAnimation();
            removeCallbacks(mTask);
        }
    }

    private void unZan() {
        setAlpha(1.0F);
        clearAnimation();
        removeCallbacks(mTask);

        if (v_star != null) {
            v_star.setImageResource(R.drawable.sidy_heart_un);
        }
    }

    private void zanAnim(int delayWithSecond) {
        setAlpha(0.5F);
        if (getAnimation() != null) {
            getAnimation().cancel();
        }
        removeCallbacks(mTask);

        if (v_star != null) {
            v_star.setImageResource(R.drawable.sidy_heart);
        }
        postDelayed(mTask, delayWithSecond);
    }

    private void zaned() {
        setAlpha(1F);
        clearAnimation();
        removeCallbacks(mTask);

        if (v_star != null) {
            v_star.setImageResource(R.drawable.sidy_heart);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The view is also hidden, so it no longer takes part in the visible row after teardown.
     */
    public void onDestory() {
        clearAnimation();
        ViewUtils.empty(this);
        ViewUtils.visibleStatus(this, GONE);
    }
}
