/*
 * Builds text-only custom tab views and recolors them when the selection changes. getTabsView
 * inflates the classic tab layout, applies the default font and title, and colors tab 0 red and
 * every other tab dark gray. changeTabStatus later flips one tab's title between those two colors.
 * Both methods work on the view with id txt_title, so a tab passed to changeTabStatus must carry a
 * custom view made by getTabsView.
 */
package com.jalvadex.app.mrjx.ui.recycler.tabs;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.commonutils.UIUtils;

public class ClassicTabsFactory {

    public static View getTabsView(Activity activity,
                                   int position,
                                   String title) {
        final View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_classictab, null);
        final TextView title1 = view.findViewById(R.id.txt_title);
        FontManager.setTextDefualtFont(title1);
        title1.setText(title);
        if (position == 0) {
            title1.setTextColor(UIUtils.getColor(R.color.jt_red));
        } else {
            title1.setTextColor(UIUtils.getColor(R.color.jt_dark_gray));
        }
        view.setTag(position);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab,
                                       boolean add) {
        final View view = tab.getCustomView();
        final TextView title1 = view.findViewById(R.id.txt_title);
        title1.setTextColor(add ? UIUtils.getColor(R.color.jt_red) :
                UIUtils.getColor(R.color.jt_dark_gray));
    }
}
