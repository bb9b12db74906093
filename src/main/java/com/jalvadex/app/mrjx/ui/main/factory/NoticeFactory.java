/*
 * Builds notice tabs whose Tab tag is a String label, plus a red marker that showRed toggles.
 * chooseUI switches content by label: the tab equal to CALENDAR shows an image instead of text.
 * Every other tab shows its label in white or in alpha_50_white. createView styles position 0 as
 * selected, and changeTabStatus reapplies chooseUI with the label from the Tab's tag.
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

public class NoticeFactory {
    /**
     * chooseUI compares each label with this value using TextUtils.equals to decide which tab
     * shows the calendar image instead of text.
     */
    public static final String CALENDAR = "活动日历";
    
    public static View createView(Context ctx, int position, String tab) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.tab_notice, new FrameLayout(ctx));
        MedTextView tv = view.findViewById(R.id.tv);
        ImageView iv = view.findViewById(R.id.iv);
        // red is passed to chooseUI but not changed there; only showRed sets its visibility.
        View red = view.findViewById(R.id.red);
        
        chooseUI(tv, iv, red, tab, position == 0);
        view.setTag(position);
        return view;
    }
    
    public static void changeTabStatus(TabLayout.Tab tab, boolean select) {
        String noticeTab = (String) tab.getTag();
        View view = tab.getCustomView();
        if (view != null) {
            MedTextView tv = view.findViewById(R.id.tv);
            ImageView iv = view.findViewById(R.id.iv);
            View red = view.findViewById(R.id.red);
            
            chooseUI(tv, iv, red, noticeTab, select);
        }
    }
    
    public static void chooseUI(MedTextView tv, ImageView iv, View red, String tab, boolean select) {
        // TextUtils.equals is null-safe, so a null label is unequal to CALENDAR and takes the text
        // branch.
        if (TextUtils.equals(CALENDAR, tab)) {
            ViewUtils.visibleStatus(tv, View.GONE);
            ViewUtils.visibleStatus(iv, View.VISIBLE);
            iv.setImageResource(select ? R.drawable.tab_calendar_sed : R.drawable.tab_calendar_sel);
        } else {
            ViewUtils.visibleStatus(iv, View.GONE);
            ViewUtils.visibleStatus(tv, View.VISIBLE);
            tv.setTextColor(UIUtils.getColor(select ? R.color.white : R.color.alpha_50_white));
            tv.setText(tab);
        }
    }
    
    /**
     * Hiding uses INVISIBLE rather than GONE, so the marker keeps its space and the label does not
     * shift when the marker toggles.
     */
    public static void showRed(TabLayout.Tab tab, boolean show) {
        if (tab == null) {return;}
        
        View view = tab.getCustomView();
        if (view != null) {
            View red = view.findViewById(R.id.red);
            if (show) {
                red.setVisibility(View.VISIBLE);
            } else if (!show) {
                red.setVisibility(View.INVISIBLE);
            }
        }
        
    }
}
