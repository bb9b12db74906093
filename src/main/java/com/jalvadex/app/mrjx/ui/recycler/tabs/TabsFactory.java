/*
 * Single entry point that forwards tab view creation and selection updates to the three style
 * factories: JT tabs with icons, classic tabs and Mime tabs. Each get method pairs with one change
 * method. A tab built in one style must be updated through the same style, because each updater
 * assumes its own layout and colors.
 */
package com.jalvadex.app.mrjx.ui.recycler.tabs;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.design.widget.TabLayout;
import android.view.View;

public class TabsFactory {

    public static View getJTView(Activity activity,
                                  int position,
                                  @DrawableRes int resource,
                                  String title) {
        return JTTabsFactory.getTabsView(activity, position, resource, title);
    }

    public static View getClassicView(Activity activity,
                                      int position,
                                      String title) {
        return ClassicTabsFactory.getTabsView(activity, position, title);
    }

    public static View getMimeView(Activity activity,
                                   int position,
                                   String title) {
        return MimeTabsFactory.getTabsView(activity, position, title);
    }


    public static void changeClassicStatus(TabLayout.Tab tab, boolean add) {
        ClassicTabsFactory.changeTabStatus(tab, add);
    }

    /**
     * Unlike the other two updaters, this one needs the position, which picks the icon pair.
     */
    public static void changeJTStatus(TabLayout.Tab tab,
                                      int position,
                                      boolean add) {
        JTTabsFactory.changeTabStatus(tab, position, add);
    }

    public static void changeMimeStatus(TabLayout.Tab tab,
                                        boolean add) {
        MimeTabsFactory.changeTabStatus(tab, add);
    }
}
