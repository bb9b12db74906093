/*
 * Drives a TDetailToolbar child from an AppBarLayout's movement. Progress is the distance of the
 * bar's Y from deltaY divided by MIN_SCORLL_HEIGHT; it picks the toolbar's UI mode and is also
 * passed on as the background level.
 */
package com.jalvadex.app.mrjx.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.toolbar.TDetailToolbar;
import com.jalvadex.commonutils.UIUtils;

public class ZTopBehavior extends CoordinatorLayout.Behavior<View> {
    private float deltaY;
    private final int MIN_SCORLL_HEIGHT = UIUtils.getDimenPixel(R.dimen.qb_px_126);
    private boolean isOver;

    public ZTopBehavior() {

    }

    public ZTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        //0--1~
        float progess = Math.abs(deltaY - dependency.getY()) / (float) MIN_SCORLL_HEIGHT;
        // Progress under half calls setUI(true), otherwise setUI(false); for example, a quarter of
        // MIN_SCORLL_HEIGHT gives 0.25. Progress is not clamped and exceeds 1 past that height.
        // The child must be a TDetailToolbar or the cast fails.
        if(progess<0.5f){
            ((TDetailToolbar) child).setUI(true);
        }else{
            ((TDetailToolbar) child).setUI(false);
        }
        ((TDetailToolbar) child).setBackgroundUI(progess);
        return true;
    }
}
