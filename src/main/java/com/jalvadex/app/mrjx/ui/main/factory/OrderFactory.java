/*
 * Builds order tabs from the tab_order layout with a String title. Here changeTabStatus renames a
 * tab, storing the new title in both the Tab's tag and the title view. Colour is set separately
 * through chooseUI.
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class OrderFactory {
    public static View createView(Activity ctx, int position, String tab) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.tab_order, new FrameLayout(ctx));
        TextView tv_title = view.findViewById(R.id.tv_tab_title);
        
        tv_title.setText(tab);
        view.setTag(position);
        return view;
    }
    
    public static void changeTabStatus(TabLayout.Tab tab, String title) {
        if (tab == null) {return;}
        
        View view = tab.getCustomView();
        if (view != null) {
            TextView tv_title = view.findViewById(R.id.tv_tab_title);
            
            // The tag is updated only when a custom view exists, so title() returns the same text
            // the view shows.
            tab.setTag(title);
            tv_title.setText(title);
        }
        
    }
    
    /**
     * Returns null for a null Tab, else the tag as a String; after changeTabStatus this is the
     * latest title set.
     */
    public static String title(TabLayout.Tab tab) {
        if (tab == null) {return null;}
        return (String) tab.getTag();
    }
    
    public static void chooseUI(TextView tv_title, boolean select) {
        tv_title.setTextColor(UIUtils.getColor(select ? R.color.dark_gray : R.color.mid_gray));
    }
}
