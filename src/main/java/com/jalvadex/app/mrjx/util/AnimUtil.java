package com.jalvadex.app.mrjx.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * ValueAnimator 的简单封装: 先 setValueAnimator, 再加监听, 最后 startAnimator.
 */
public class AnimUtil {

    private ValueAnimator mValueAnimator;

    /**
     * 新建动画, 起始值 结束值 时长(毫秒). 之前的动画和监听一并丢弃.
     */
    public void setValueAnimator(float from, float to, long duration) {
        release();
        mValueAnimator = ValueAnimator.ofFloat(from, to);
        mValueAnimator.setDuration(duration);
    }

    public void addUpdateListener(final UpdateListener listener) {
        if (mValueAnimator == null || listener == null) return;
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.progress((float) animation.getAnimatedValue());
            }
        });
    }

    public void addEndListner(final EndListener listener) {
        if (mValueAnimator == null || listener == null) return;
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.endUpdate(animation);
            }
        });
    }

    public void startAnimator() {
        if (mValueAnimator != null) {
            mValueAnimator.start();
        }
    }

    private void release() {
        if (mValueAnimator != null) {
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.removeAllListeners();
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    public void onDestory() {
        release();
    }

    public interface UpdateListener {
        void progress(float progress);
    }

    public interface EndListener {
        void endUpdate(Animator animator);
    }
}
