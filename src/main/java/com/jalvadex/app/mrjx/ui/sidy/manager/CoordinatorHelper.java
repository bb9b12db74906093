/*
 * Resets the scroll state of a CoordinatorLayout screen. One method snaps the AppBarLayout back to
 * offset zero, the fully expanded position, and the other stops a NestedScrollView's fling and
 * smooth-scrolls it to the top.
 */
package com.jalvadex.app.mrjx.ui.sidy.manager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorHelper {
    //回到第一条
    public void appbarScrolltoTop(AppBarLayout appBar) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        // Only AppBarLayout.Behavior exposes the offset; any other behavior, or none, leaves the
        // bar untouched.
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    public void nestScrolltoTop(NestedScrollView nestedScrollView) {
        // A zero-velocity fling halts any fling in progress before the smooth scroll starts.
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }
}
