/*
 * Moves the child vertically with an AppBarLayout dependency by copying its Y into the child's
 * translation. Once the bar has gone further up than the qb_px_44 dimension, the child stops
 * there.
 */
package com.jalvadex.app.mrjx.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class OCommTitleBehavior extends CoordinatorLayout.Behavior<View> {
    private float deltaY;

    public OCommTitleBehavior() {

    }

    public OCommTitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Records the absolute starting Y once, while it is still 0. The translation below is
        // taken straight from the dependency's current Y.
        if (deltaY == 0) {
            deltaY = Math.abs(dependency.getY());
        }

        //跟随AppBarLayout平移,最多上移qb_px_44
        if (dependency.getY() < -UIUtils.getDimenPixel(R.dimen.qb_px_44)) {
            // Clamp: when the app bar is further up than the offset, the child stays pinned at
            // minus that offset.
            child.setTranslationY(-UIUtils.getDimenPixel(R.dimen.qb_px_44));
        } else {
            child.setTranslationY(dependency.getY());
        }
        return true;
    }
}
