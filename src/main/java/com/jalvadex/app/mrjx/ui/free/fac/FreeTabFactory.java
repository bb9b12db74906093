/*
 * Builds and restyles the custom tab views for a tab strip of FreeType pages. createView inflates
 * a tab showing the type's label and tags it with its position, painting the first tab dark gray
 * as the selected one and the rest mid gray. changeTabStatus later swaps a tab's text between
 * those two colours as the selection moves.
 */
package com.jalvadex.app.mrjx.ui.free.fac;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FreeType;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.commonutils.UIUtils;

public class FreeTabFactory {

    public static View createView(Activity activity, int position, FreeType freeType) {
        View tabView = View.inflate(activity, R.layout.tab_free, null);
        TextView tvView = tabView.findViewById(R.id.tv);
        tvView.setTextSize(14.5f);
        tabView.setTag(position);
        FontManager.mediumFont(tvView, freeType.getValue());
        // Only position 0 starts in the selected colour, so the initial selection is assumed to be
        // the first tab.
        if (position == 0) {
            tvView.setTextColor(UIUtils.getColor(R.color.dark_gray));
        } else {
            tvView.setTextColor(UIUtils.getColor(R.color.mid_gray));
        }
        return tabView;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean isChoice) {
        View tabView = tab.getCustomView();
        // A tab with no custom view is skipped rather than failing.
        if (tabView != null) {
            TextView tvView = tabView.findViewById(R.id.tv);
            tvView.setTextColor(UIUtils.getColor(isChoice ? R.color.dark_gray : R.color.mid_gray));
        }
    }
}
