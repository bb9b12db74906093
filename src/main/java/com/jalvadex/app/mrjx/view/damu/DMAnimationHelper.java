/*
 * Static helpers that move item views by translation. The ViewPropertyAnimator forms first snap
 * the view, with a zero-duration linear animation, to its start offset at full opacity. They then
 * return a second animator aimed at the end offset, which the caller can configure further. The
 * reset forms snap the view to a position and hide it with alpha 0. The first overload builds a
 * TranslateAnimation instead.
 */
package com.jalvadex.app.mrjx.view.damu;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.nineoldandroids.view.ViewPropertyAnimator;

public class DMAnimationHelper {

    /**
     * Moves from fromX to toX px at constant speed over a fixed 7000 ms. fillAfter keeps the view
     * drawn at toX once it ends.
     */
    public static Animation createTranslateXAnim(int fromX, int toX) {
        final TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setDuration(7000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * 后弹幕 X轴出（Y恒定）
     */
    public static ViewPropertyAnimator createTranslateXAnim(View view, int fromX, int toX, long duration) {
        ViewPropertyAnimator s = ViewPropertyAnimator.animate(view);
        // Duration 0 makes this a jump, so the view sits at fromX, fully opaque, before the timed
        // move.
        s.translationX(fromX).alpha(1).setDuration(0).setInterpolator(new LinearInterpolator()).start();

        ViewPropertyAnimator s2 = ViewPropertyAnimator.animate(view);
        return s2.translationX(toX).setDuration(duration).setInterpolator(new LinearInterpolator());
    }

    /**
     * 后弹幕 XY轴出（X Y对应起来控制）
     */
    public static ViewPropertyAnimator createTranslateXAnim(View view, int fromX, int toX, int fromY, long duration) {
        ViewPropertyAnimator s = ViewPropertyAnimator.animate(view);
        s.translationX(fromX).translationY(fromY).alpha(1).setDuration(0).setInterpolator(new LinearInterpolator()).start();

        ViewPropertyAnimator s2 = ViewPropertyAnimator.animate(view);
        // translationY is set to fromY again, so the move stays horizontal at that height.
        return s2.translationX(toX).translationY(fromY).setDuration(duration).setInterpolator(new LinearInterpolator());
    }

    /**
     * Y轴出
     */
    public static ViewPropertyAnimator createTranslateYAnim(View view, int fromY, int toY) {
        ViewPropertyAnimator s = ViewPropertyAnimator.animate(view);
        s.translationX(0).translationY(fromY).alpha(1).setDuration(0).setInterpolator(new LinearInterpolator()).start();

        ViewPropertyAnimator s2 = ViewPropertyAnimator.animate(view);
        // Fixed 500 ms, with X held at 0.
        return s2.translationX(0).translationY(toY).setDuration(500).setInterpolator(new LinearInterpolator());
    }


    /**
     * X轴重置
     */
    public static void resetX(View view, int fromY, int x, int y) {
        ViewPropertyAnimator s = ViewPropertyAnimator.animate(view);
        // Alpha 0 hides the view at (x, y) at once, so it can be moved and shown again later.
        s.translationX(x).translationY(y).alpha(0).setDuration(0).setInterpolator(new LinearInterpolator()).start();
    }

    /**
     * Y轴重置
     */
    public static void resetY(View view, int y, int toY) {
        ViewPropertyAnimator s = ViewPropertyAnimator.animate(view);
        // X is forced to 0 and the view is hidden at height y.
        s.translationX(0).translationY(y).alpha(0).setDuration(0).setInterpolator(new LinearInterpolator()).start();
    }
}
