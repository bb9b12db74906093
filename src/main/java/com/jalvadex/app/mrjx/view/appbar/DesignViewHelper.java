package com.jalvadex.app.mrjx.view.appbar;

import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class DesignViewHelper {

    /**
     * Moves the AppBarLayout to the given offset (0 = fully expanded, negative = scrolled up), kept
     * within its scroll range. Needs the AppBarLayout's own Behavior in a CoordinatorLayout.
     */
    public static void setAppBarLayoutOffset(AppBarLayout appBar, int offset) {
        if (appBar == null) {
            return;
        }
        ViewGroup.LayoutParams params = appBar.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            return;
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            int range = appBar.getTotalScrollRange();
            int target = Math.max(-range, Math.min(0, offset));
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(target);
        }
    }
}
