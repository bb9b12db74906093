/*
 * Builds and restyles custom tab views for category tabs. createView inflates tab_cate and shows
 * it selected only at position 0. changeTabStatus reapplies the style when selection changes,
 * using the HTab held in the TabLayout.Tab's tag. Both paths go through chooseUI, so the selected
 * and unselected colours are decided in one place.
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.HTab;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

public class HCateFactory {
    public static View createView(Activity activity, int position, HTab category) {
        // Passing a new FrameLayout as root attaches the inflated layout to it, so inflate returns
        // that FrameLayout wrapper rather than the layout root, and findViewById searches beneath
        // it.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.tab_cate,new FrameLayout(activity));
        RoundFrameLayout rootView = inflate.findViewById(R.id.root_cate);
        MedTextView cate = inflate.findViewById(R.id.tv_cate);

        chooseUI(rootView, cate, category, position == 0);
        // The view's own tag holds the int position, separate from the Tab tag that
        // changeTabStatus reads as an HTab.
        inflate.setTag(position);
        return inflate;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean select) {
        HTab category = (HTab) tab.getTag();

        View view = tab.getCustomView();
        if (view != null) {
            RoundFrameLayout rootView = view.findViewById(R.id.root_cate);
            MedTextView cate = view.findViewById(R.id.tv_cate);

            chooseUI(rootView, cate, category, select);
        }
    }

    /**
     * Colours always follow select. The label text is replaced only when category and
     * getCategorys() are non-null, so a null category keeps the existing text but is still
     * recoloured.
     */
    private static void chooseUI(RoundFrameLayout rootView, MedTextView cate, HTab category, boolean select) {
        if(select) {
            rootView.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.dark_gray));
            cate.setTextColor(Color.WHITE);
        }else{
            rootView.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.light_gray));
            cate.setTextColor(UIUtils.getColor(R.color.mid_gray));
        }
        if(category != null && category.getCategorys()!=null) {
            cate.setText(category.getCategorys().getName());
        }
    }
}
