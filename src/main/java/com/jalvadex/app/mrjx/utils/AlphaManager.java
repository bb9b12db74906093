/*
 * Fades single views out or in, and swaps one view for another. The showAndHide toggles choose a
 * path from the current visibility. A visible single view fades out and then back in through
 * showAndHideEnd, and any other single view fades in through showAndHideStarting. Every call goes
 * through the view's shared animator from animate(v), so a listener set by one call stays attached
 * until it is cleared.
 */
package com.jalvadex.app.mrjx.utils;

import android.view.View;

import com.nineoldandroids.animation.Animator;

import static com.nineoldandroids.view.ViewPropertyAnimator.animate;

/**
 * Fade helpers built on nineoldandroids ViewPropertyAnimator. Fades take 200 ms, and visibility
 * changes only in onAnimationEnd (except that a single-view fade-in shows its view first), so a
 * cancelled fade leaves a view at partial alpha.
 */
public class AlphaManager {


    /**
     * 淡出并隐藏
     *
     * @param v
     */
    public static void hideAndShow(final View v) {
        if (v != null) {
            // The view keeps its layout space during the 200 ms fade, until onAnimationEnd sets it
            // GONE.
            animate(v).alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Pins alpha at 0 and detaches the listener. animate(v) returns the same
                    // per-view animator, so a listener left attached would fire again on that
                    // view's next animation.
                    animate(v).setDuration(0).alpha(0).setListener(null).start();
                    v.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
        }
    }

    /**
     * 隐藏-》显示   第一个参数隐藏  第二个显示
     *
     * @param hideV
     * @param showV
     */
    public static void hideAndShow(final View hideV, final View showV) {
        if (showV != null && hideV != null) {
            // Animates showV's vertical scale back to 1 alongside the fade. showV's alpha and
            // visibility are set only when hideV's fade ends.
            animate(showV).scaleY(1.0f).setDuration(200).start();
            animate(hideV).alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animate(hideV).setDuration(0).alpha(0).setListener(null).start();
                    // showV jumps to full alpha with no fade, at the same moment hideV becomes
                    // GONE.
                    animate(showV).setDuration(0).alpha(1F).setListener(null).start();
                    showV.setVisibility(View.VISIBLE);
                    hideV.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
        }
    }

    /**
     * 根据v的可见状态执行淡出或淡入
     *
     * @param v
     */
    public static void showAndHide(View v) {
        if (v != null) {
            // Any state other than VISIBLE (INVISIBLE or GONE) takes the fade-in path.
            if (v.getVisibility() == View.VISIBLE) {
                showAndHideEnd(v);
            } else {
                showAndHideStarting(v);
            }
        }
    }

    /**
     * 根据两个view的可见状态切换显示
     *
     * @param v01
     * @param v02
     */
    public static void showAndHide(View v01, View v02) {
        if (v01 != null && v02 != null) {
            // Only the exact pair VISIBLE/GONE takes the end path, and every other combination
            // goes straight to showAndHideStarting. Once their fades complete, both paths leave
            // v01 VISIBLE and v02 GONE.
            if ((v01.getVisibility() == View.VISIBLE) && (v02.getVisibility() == View.GONE)) {
                showAndHideEnd(v01, v02);
            } else {
                showAndHideStarting(v01, v02);
            }
        }
    }

    /**
     * 淡出后重新淡入
     *
     * @param v
     */
    public static void showAndHideEnd(final View v) {
        if (v != null) {
            // The fade-in starts only once the fade-out has ended.
            animate(v).alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Cleared first, or the fade-in's own runs would call back into this listener.
                    animate(v).setListener(null);
                    showAndHideStarting(v);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
        }
    }

    /**
     * 淡出后重新切换显示
     *
     * @param v01
     * @param v02
     */
    public static void showAndHideEnd(View v01, View v02) {
        if (v01 != null && v02 != null) {
            // showAndHideStarting runs right after these calls without waiting, sets v01 back to
            // alpha 0 and fades it in, so it takes over v01's alpha from this 200 ms fade-out.
            animate(v01).alpha(0).setDuration(200).start();
            animate(v02).alpha(0).setDuration(0).start();
            showAndHideStarting(v01, v02);
        }
    }

    /**
     * 淡入
     *
     * @param v
     */
    public static void showAndHideStarting(final View v) {
        if (v != null && v != null) {
            // Alpha is set to 0 before the view becomes VISIBLE, so the view does not appear at
            // its old alpha before the fade starts.
            animate(v).alpha(0).setDuration(0).start();
            v.setVisibility(View.VISIBLE);
            animate(v).alpha(1).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Pins alpha at 1 and clears the listener, for the same reason as in the
                    // fade-out callbacks.
                    animate(v).setDuration(0).alpha(1).setListener(null).start();
                    v.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
        }
    }

    /**
     * v01淡入显示，v02淡出隐藏
     */
    public static void showAndHideStarting(final View v01, final View v02) {
        if (v01 != null && v02 != null) {
            // Start state: v02 opaque and v01 transparent, then both fade for 200 ms in opposite
            // directions. Only v02's fade carries the end listener. v01 is not made VISIBLE here,
            // so a GONE or INVISIBLE v01 appears only when v02's fade ends.
            animate(v02).alpha(1).setDuration(0).start();
            animate(v01).alpha(0).setDuration(0).start();
            animate(v01).alpha(1).setDuration(200).start();
            animate(v02).alpha(0).setDuration(200).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    animate(v02).setDuration(0).alpha(0).setListener(null).start();
                    animate(v01).setDuration(0).alpha(1).setListener(null).start();

                    v01.setVisibility(View.VISIBLE);
                    v02.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            }).start();
        }
    }
}
