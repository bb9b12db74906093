/*
 * Builds order-comment tabs by reusing the tab_notice layout with larger text, a minimum width and
 * the red marker hidden. The Tab's tag holds the String label, which title reads back.
 * changeTabStatus uses that label to recolour the text and set it again.
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

public class OrderCommentFactory {
    public static View createView(Activity ctx, int position, String tab) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.tab_notice, new FrameLayout(ctx));

        MedTextView tv = view.findViewById(R.id.tv);
        View red = view.findViewById(R.id.red);
        // Text size and minimum width are set in raw pixels from the qb_px_17 and qb_px_120
        // dimensions. The red marker is set to GONE, so it takes no space.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_17));
        tv.setMinWidth(UIUtils.getDimenPixel(R.dimen.qb_px_120));
        red.setVisibility(View.GONE);

        chooseUI(tv, tab, position == 0);
        view.setTag(position);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean select) {
        if (tab == null) {return;}

        View view = tab.getCustomView();
        if (view != null) {
            TextView tv = view.findViewById(R.id.tv);
            chooseUI(tv, title(tab), select);
        }

    }
    
    /**
     * Returns null for a null Tab; otherwise returns the tag cast to String.
     */
    public static String title(TabLayout.Tab tab) {
        if (tab == null) {return null;}
        return (String) tab.getTag();
    }
    
    /**
     * Uses dark_gray when selected and mid_gray otherwise, and sets the text on every call.
     */
    public static void chooseUI(TextView tv, String tab, boolean select) {
        tv.setTextColor(UIUtils.getColor(select ? R.color.dark_gray : R.color.mid_gray));
        tv.setText(tab);
    }
}
