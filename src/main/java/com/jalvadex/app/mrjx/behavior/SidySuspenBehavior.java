/*
 * Shows the child at full alpha once an AppBarLayout has scrolled up by a threshold range, and
 * hides it again when the bar is back below that range. The threshold is one static field shared
 * by all instances. It can be set through showTotalScrollRange, or, while it is still 0 or less,
 * computed from the total scroll range of R.id.appbar.
 */
package com.jalvadex.app.mrjx.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.commonutils.UIUtils;

public class SidySuspenBehavior extends CoordinatorLayout.Behavior<View> {

    private static final int STATUSBAR = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());

    private static final int GUESS_HEIGHT = UIUtils.getDimenPixel(R.dimen.qb_px_62) + STATUSBAR - UIUtils.getDimenPixel(R.dimen.qb_px_58);
    private static final int NORMAL_HEIGHT = STATUSBAR + UIUtils.getDimenPixel(R.dimen.qb_px_62);

    /**
     * Static, so one value serves every instance of this behavior and also the static setter.
     */
    private static float mMaxScollRange = 0;

    private float deltaY;//记录AppBarLayout的初始位置

    /**
     * 根据总滚动范围计算悬浮显示的临界值
     */
    public static void showTotalScrollRange(int total, int down) {
        // Only an uncomputed range (0 or less) is replaced here. Any computed value is kept.
        if (mMaxScollRange > 0) {
            return;
        }
        // A positive down is subtracted only when total exceeds it. For example, total 500 and
        // down 100 give 400 minus GUESS_HEIGHT.
        if (down > 0) {
            if (total > down) {
                mMaxScollRange = total - down - GUESS_HEIGHT;
            } else {
                mMaxScollRange = total - GUESS_HEIGHT;
            }
        } else {
            mMaxScollRange = total - NORMAL_HEIGHT;
        }
    }

    public SidySuspenBehavior() {

    }

    public SidySuspenBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }


    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // While the recorded start is 0, the shared range is cleared so that it is rebuilt from
        // the layout below.
        if (deltaY == 0) {
            mMaxScollRange = 0;
            deltaY = Math.abs(dependency.getY());
        }

        if (mMaxScollRange <= 0) {
            View appbar = parent.findViewById(R.id.appbar);
            if (appbar != null && appbar instanceof AppBarLayout) {
                mMaxScollRange = ((AppBarLayout) appbar).getTotalScrollRange() - GUESS_HEIGHT;
            }
        }

        // The alpha checks limit setAlpha calls to real changes. For example, with a start of 0
        // and a range of 300, the child shows once Y reaches -300.
        if (-mMaxScollRange >= (dependency.getY() - deltaY) && child.getAlpha() == 0) {
            child.setAlpha(1);
        } else if (-mMaxScollRange < (dependency.getY() - deltaY) && child.getAlpha() > 0) {
            child.setAlpha(0);
        }
        return true;
    }
}
