/*
 * Builds smaller, gray-toned text tab views and updates them on selection. getTabsView reuses the
 * classic tab layout and sets the default font, a text size of 13 and the title. It starts tab 0
 * dark gray and the rest lighter gray. changeTabStatus toggles a tab's title between those two
 * colors and expects the tab's custom view to hold txt_title.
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

public class MimeTabsFactory {

    public static View getTabsView(Activity activity,
                                   int position,
                                   String title) {
        final View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_classictab, null);
        final TextView title1 = view.findViewById(R.id.txt_title);
        FontManager.setTextDefualtFont(title1);
        // The single-argument setTextSize takes scaled pixels.
        title1.setTextSize(13);
        title1.setText(title);
        if (position == 0) {
            title1.setTextColor(UIUtils.getColor(R.color.jt_dark_gray));
        } else {
            title1.setTextColor(UIUtils.getColor(R.color.jt_gray));
        }
        view.setTag(position);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab,
                                       boolean add) {
        final View view = tab.getCustomView();
        final TextView title1 = view.findViewById(R.id.txt_title);
        title1.setTextColor(add ? UIUtils.getColor(R.color.jt_dark_gray) :
                UIUtils.getColor(R.color.jt_gray));
    }
}
