/*
 * Builds tabs that show a numeric count and a title from a MimeTab, whose count field is kept in
 * step with the displayed number. createView fills both texts and marks position 0 as selected.
 * changeTabStatus rewrites both texts from the Tab's MimeTab tag and recolours them. updateCount
 * changes the stored count and the number view together.
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.MimeTab;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.commonutils.UIUtils;

public class MimeFactory {
    public static View createView(Activity ctx, int position, MimeTab tab) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.tab_mime, new FrameLayout(ctx));
        TextView tv_num = view.findViewById(R.id.tv_tab_num);
        TextView tv_title = view.findViewById(R.id.tv_tab_title);

        // The number font is applied to tv_num before its count text is set.
        FontManager.setNumFont(tv_num);
        tv_num.setText(String.valueOf(tab.count));
        tv_title.setText(tab.title);

        chooseUI(tv_num, position == 0);
        chooseUI(tv_title, position == 0);

        view.setTag(position);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean select) {
        MimeTab mimeTab = (MimeTab) tab.getTag();

        View view = tab.getCustomView();
        if (view != null) {
            TextView tv_num = view.findViewById(R.id.tv_tab_num);
            TextView tv_title = view.findViewById(R.id.tv_tab_title);

            // Both texts are rewritten from the MimeTab on every state change, so they reflect any
            // count stored in the tag since creation.
            tv_num.setText(String.valueOf(mimeTab.count));
            tv_title.setText(mimeTab.title);

            chooseUI(tv_num, select);
            chooseUI(tv_title, select);
        }
    }

    public static void updateCount(TabLayout.Tab tab, int count) {
        if (tab == null) {return;}
        MimeTab mimeTab = (MimeTab) tab.getTag();
        if (mimeTab == null) {return;}

        // Acts only when the count differs, and writes the field first so later changeTabStatus
        // calls show it. For example, changing 3 to 5 sets the field to 5 and the text to "5",
        // while a repeated 5 does nothing.
        if (mimeTab.count != count) {
            mimeTab.count = count;

            View view = tab.getCustomView();
            if (view != null) {
                TextView tv_num = view.findViewById(R.id.tv_tab_num);
                tv_num.setText(String.valueOf(mimeTab.count));
            }
        }
    }

    /**
     * Selected text is dark_gray and unselected text is mid_gray; this is applied to both the
     * number and the title.
     */
    public static void chooseUI(TextView v, boolean select) {
        v.setTextColor(UIUtils.getColor(select ? R.color.dark_gray : R.color.mid_gray));
    }
}
