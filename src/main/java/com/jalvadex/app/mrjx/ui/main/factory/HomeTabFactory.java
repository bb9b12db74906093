/*
 * Builds and restyles home menu tabs from a ListMenu, each showing a title, a coloured subtitle
 * and an HTabBezier indicator. createView draws the first tab's indicator fully at once and styles
 * that tab as selected. changeTabStatus reads the ListMenu back from the TabLayout.Tab's tag and
 * calls the same chooseUI, which starts or ends the indicator animation.
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.app.mrjx.view.home.HTabBezier;
import com.jalvadex.commonutils.UIUtils;

public class HomeTabFactory {
    public static View createView(Context ctx, int position, ListMenu menu) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.tab_home, new FrameLayout(ctx));
        HTabBezier iv_bezier = view.findViewById(R.id.iv_tab_bezier);
        // Position 0 gets setProgress(1) before chooseUI runs with select true, which then also
        // calls startAnim on the same indicator.
        if (position == 0 && iv_bezier != null) {
            iv_bezier.setProgress(1);
        }
        chooseUI(view, menu, position == 0);
        view.setTag(position);
        return view;
    }
    
    public static void changeTabStatus(TabLayout.Tab tab, boolean select) {
        ListMenu menu = (ListMenu) tab.getTag();
        // A Tab without a ListMenu tag is skipped.
        if (menu == null) {return;}
        View v = tab.getCustomView();
        if (v != null) {
            chooseUI(v, menu, select);
        }
    }
    
    /**
     * Each sub-view lookup is null-checked, so a layout without a title, subtitle or indicator
     * still updates its other parts. The title text does not change with selection; only the
     * subtitle colour (red or mid_gray) and the indicator animation do.
     */
    private static void chooseUI(View v, ListMenu menu, boolean select) {
        if (v != null && menu != null) {
            MedTextView tv_title = v.findViewById(R.id.tv_tab_title);
            if (tv_title != null) {tv_title.setText(menu.getTitle());}
            MedTextView tv_subtitle = v.findViewById(R.id.tv_tab_subtitle);
            if (tv_subtitle != null) {
                Spannable spannable = new SpannableString(menu.getSubtitle());
                if (select) {
                    spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.mid_gray)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tv_subtitle.setText(spannable);
            }
            HTabBezier iv_bezier = v.findViewById(R.id.iv_tab_bezier);
            if (iv_bezier != null) {
                if (select) {
                    iv_bezier.startAnim();
                } else {
                    iv_bezier.endAnim();
                }
            }
            // Asks for the tab to be measured again after its texts and indicator change.
            v.requestLayout();
        }
    }
    
    /**
     * Returns null for a null view and the Integer tag (or null) otherwise. If the tag is not an
     * Integer, the exception is logged and 0 is returned.
     */
    public static Integer getViewTag(View v) {
        if (v == null) {
            return null;
        }
        Integer tag = 0;
        try {
            tag = (Integer) v.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tag;
    }
}
