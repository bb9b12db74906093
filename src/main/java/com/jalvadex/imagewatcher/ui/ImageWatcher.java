package com.jalvadex.imagewatcher.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * Full-screen overlay that opens over a window and closes again: its black backdrop fades in while
 * the content grows to full size, and the reverse on close. Subclasses supply the content and learn
 * about the animation through {@link #onStateUpdate(float, int)} and {@link #onStateChanged(int)}.
 * The back key closes an open watcher.
 */
public abstract class ImageWatcher extends FrameLayout {

    /**
     * The opening animation has finished; the watcher is fully shown.
     */
    public static final int STATE_ENTER_DISPLAYING = 3;
    /**
     * The closing animation has finished; the watcher is hidden.
     */
    public static final int STATE_EXIT_HIDING = 4;

    private static final int ANIM_DURATION = 250;
    /**
     * Content scale at the start of opening and the end of closing.
     */
    private static final float MIN_SCALE = 0.8f;

    private ValueAnimator mAnimator;
    private boolean mShowing;
    /**
     * Once set, the watcher removes itself from its parent after closing.
     */
    private boolean mDetachAffirmative;
    protected int mStatusBarHeight;
    protected int mErrorImageRes;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
    }

    public void setTranslucentStatus(int statusBarHeight) {
        mStatusBarHeight = statusBarHeight;
    }

    public void setErrorImageRes(int resErrorImage) {
        mErrorImageRes = resErrorImage;
    }

    public void setDetachAffirmative() {
        mDetachAffirmative = true;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * Closes the watcher when it is open. Returns false when it was not open, leaving the back
     * press to the caller.
     */
    public boolean handleBackPressed() {
        if (!mShowing) {
            return false;
        }
        animateClose();
        return true;
    }

    /**
     * Makes the watcher visible and plays the opening animation.
     */
    protected void animateOpen() {
        mShowing = true;
        setVisibility(VISIBLE);
        animate(0f, 1f, STATE_ENTER_DISPLAYING);
    }

    /**
     * Plays the closing animation and hides the watcher.
     */
    protected void animateClose() {
        mShowing = false;
        animate(currentProgress(), 0f, STATE_EXIT_HIDING);
    }

    private float currentProgress() {
        return getBackground() == null ? 1f : getBackground().getAlpha() / 255f;
    }

    private void animate(float from, float to, final int state) {
        cancelAnimation();
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (Float) animation.getAnimatedValue();
                applyProgress(progress);
                onStateUpdate(progress, state);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                mAnimator = null;
                if (state == STATE_EXIT_HIDING) {
                    setVisibility(GONE);
                    if (mDetachAffirmative && getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(ImageWatcher.this);
                    }
                }
                onStateChanged(state);
            }
        });
        mAnimator.start();
    }

    private void applyProgress(float progress) {
        if (getBackground() != null) {
            getBackground().mutate().setAlpha((int) (255 * progress));
        }
        float scale = MIN_SCALE + (1 - MIN_SCALE) * progress;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(progress);
            getChildAt(i).setScaleX(scale);
            getChildAt(i).setScaleY(scale);
        }
    }

    protected void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Called on every animation frame; progress runs 0 to 1 on opening and back to 0 on closing.
     */
    protected abstract void onStateUpdate(float progress, int state);

    /**
     * Called when an animation has finished, with STATE_ENTER_DISPLAYING or STATE_EXIT_HIDING.
     */
    protected abstract void onStateChanged(int state);
}
