/*
 * Fades the child's top_bg view according to how far an AppBarLayout has moved up from where it
 * was first seen. It is transparent below MIN_SCORLL_HEIGHT of travel, opaque past
 * MAX_SCORLL_HEIGHT, and changes linearly in between.
 */
package com.jalvadex.app.mrjx.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class MimeTopBehavior extends CoordinatorLayout.Behavior<View> {
    private float deltaY;
    private boolean deltaYRecorded;
    private final int MAX_SCORLL_HEIGHT = UIUtils.getDimenPixel(R.dimen.qb_px_60);
    private final int MIN_SCORLL_HEIGHT = UIUtils.getDimenPixel(R.dimen.qb_px_20);
    private boolean isOver;

    public MimeTopBehavior() {

    }

    public MimeTopBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The first callback stores the app bar's Y as the zero point. Each later travel is deltaY
        // minus the current Y, which is positive when the bar moves up.
        if (!deltaYRecorded) {
            //第一次使用时记录初始位置
            isOver = false;
            deltaY = dependency.getY();
            deltaYRecorded = true;
        }

        //刚进入此页面,没动的时候,刚好透明,,,,,,不然有初始高度直接显示
        if (deltaY - dependency.getY() >= MAX_SCORLL_HEIGHT && !isOver) {
            // isOver makes each outer alpha get set only once when travel leaves the middle band.
            // The middle branch clears isOver again.
            isOver = true;
            child.findViewById(R.id.top_bg).setAlpha(1);
        } else if (deltaY - dependency.getY() <= MIN_SCORLL_HEIGHT && !isOver) {
            child.findViewById(R.id.top_bg).setAlpha(0);
            isOver = true;
        } else if (deltaY - dependency.getY() >= MIN_SCORLL_HEIGHT && deltaY - dependency.getY() <= MAX_SCORLL_HEIGHT) {
            isOver = false;
            // For example, travel halfway between MIN and MAX gives half the gap divided by the
            // gap, which is an alpha of 0.5.
            child.findViewById(R.id.top_bg).setAlpha(((deltaY - dependency.getY() - MIN_SCORLL_HEIGHT) / (MAX_SCORLL_HEIGHT - MIN_SCORLL_HEIGHT)));
        }
        return true;
    }
}
