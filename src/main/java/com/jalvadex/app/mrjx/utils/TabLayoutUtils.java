/*
 * Makes a TabLayout's indicator span only each tab's title: it clears minimum width and horizontal
 * padding on every tab in the layout's first child. It also sets margins, using the outer value at
 * the two ends and the inner value between tabs. Then it requests a new layout.
 */
package com.jalvadex.app.mrjx.utils;

import android.os.Build;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.view.ViewGroup;

public class TabLayoutUtils
{
    /**
     * Uses start and end margins from API 17 on and left and right margins below that.
     */
    private static void setMargin(ViewGroup.MarginLayoutParams p, int start, int end)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            p.setMarginStart(start);
            p.setMarginEnd(end);
        } else
        {
            p.leftMargin = start;
            p.rightMargin = end;
        }
    }

    /**
     * Example with three tabs, external 20 and internal 8: tab 0 gets 20 and 8, tab 1 gets 8 and
     * 8, tab 2 gets 8 and 20. A single tab takes the i == 0 branch, so it gets 20 and 8.
     */
    public static void wrapTabIndicatorToTitle(TabLayout tabLayout, int externalMargin, int internalMargin)
    {
        View tabStrip = tabLayout.getChildAt(0);
        // If the first child is not a ViewGroup, nothing changes and no layout is requested.
        if (tabStrip instanceof ViewGroup)
        {
            ViewGroup tabStripGroup = (ViewGroup) tabStrip;
            int childCount = ((ViewGroup) tabStrip).getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View tabView = tabStripGroup.getChildAt(i);
                // set minimum width to 0, otherwise the indicator is not wrapped for small texts
                tabView.setMinimumWidth(0);
                // set padding to 0 for wrapping indicator as title
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                // setting custom margin between tabs
                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
                {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                    if (i == 0)
                    {
                        // left
                        setMargin(layoutParams, externalMargin, internalMargin);
                    } else if (i == childCount - 1)
                    {
                        // right
                        setMargin(layoutParams, internalMargin, externalMargin);
                    } else
                    {
                        // internal
                        setMargin(layoutParams, internalMargin, internalMargin);
                    }
                }
            }

            // Asks for a layout pass after all tabs are changed, so the new widths and margins
            // take effect.
            tabLayout.requestLayout();
        }
    }
}
