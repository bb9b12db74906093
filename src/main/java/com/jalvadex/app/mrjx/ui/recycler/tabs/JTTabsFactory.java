/*
 * Builds icon-plus-text custom views for a bar of three tabs and switches their look when the
 * selection changes. getTabsView picks one of three layouts by position, sets the caller's icon
 * and title, and starts tab 0 red and the others dark gray. changeTabStatus swaps the icon for the
 * selected or unselected drawable of that position and recolors the title. It needs a tab whose
 * custom view came from getTabsView, since it looks up img_title and txt_title there.
 */
package com.jalvadex.app.mrjx.ui.recycler.tabs;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.ui.recycler.font.FontManager;
import com.jalvadex.commonutils.UIUtils;

public class JTTabsFactory {

    public static View getTabsView(Activity activity,
                                   int position,
                                   @DrawableRes int resource,
                                   String title) {
        // Positions 0 to 2 each map to their own layout file; every other position leaves view as
        // null.
        View view = null;
        if (position == 0) {
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_maintab, null);
        } else if (position == 1) {
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_maintab1, null);
        } else if (position == 2) {
            view = LayoutInflater.from(activity)
                    .inflate(R.layout.item_maintab2, null);
        }
        final TextView title1 = view.findViewById(R.id.txt_title);
        FontManager.setTextDefualtFont(title1);
        final ImageView img = view.findViewById(R.id.img_title);
        img.setImageResource(resource);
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
                                       int position,
                                       boolean add) {
        final View view = tab.getCustomView();
        final ImageView img = view.findViewById(R.id.img_title);
        final TextView title1 = view.findViewById(R.id.txt_title);
        // Position selects the icon pair: position 1 with add true shows navicoed2, and with add
        // false navico2. Other positions keep the current icon but still recolor the title.
        switch (position) {
            case 0:
                img.setImageResource(add ? R.drawable.navicoed1 : R.drawable.navico1);
                break;
            case 1:
                img.setImageResource(add ? R.drawable.navicoed2 : R.drawable.navico2);
                break;
            case 2:
                img.setImageResource(add ? R.drawable.navicoed3 : R.drawable.navico3);
                break;
        }
        title1.setTextColor(add ? UIUtils.getColor(R.color.jt_red) :
                UIUtils.getColor(R.color.jt_dark_gray));
    }

}
