/*
 * Builds and restyles the category tabs shown in search. createView inflates the tab layout, tags
 * it with its position and draws it unselected; changeTabStatus later finds the same two child
 * views in a tab's custom view and repaints them as selected or not. Both paths share the colours
 * in chooseUI, and changeTabStatus reads the category back from the tab's tag.
 */
package com.jalvadex.app.mrjx.ui.search.factory;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

/**
 * @description: 搜索分类
 */
public class SearchCateFactory {

    public static View createView(Activity context, int position, ListCategorys cate) {
        // With a non-null parent the inflater attaches the layout and returns that FrameLayout, so
        // the children are looked up through it.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_cate, new FrameLayout(context));
        RoundFrameLayout root = view.findViewById(R.id.root_cate);
        MedTextView tvCate = view.findViewById(R.id.tv_cate);
        view.setTag(position);
        chooseUI(root, tvCate, cate, false);
        return view;
    }

    /**
     * 改变tab的选中状态
     */
    public static void changeTabStatus(TabLayout.Tab tab, boolean changed) {
        if (tab == null) return;
        ListCategorys cate = (ListCategorys) tab.getTag();
        View view = tab.getCustomView();
        if (view != null) {
            RoundFrameLayout root = view.findViewById(R.id.root_cate);
            MedTextView tvCate = view.findViewById(R.id.tv_cate);
            chooseUI(root, tvCate, cate, changed);
        }
    }

    private static void chooseUI(RoundFrameLayout root, MedTextView tvCate, ListCategorys cate, boolean changed) {
        if (changed) {
            root.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.dark_gray));
            tvCate.setTextColor(Color.WHITE);
        } else {
            root.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.light_50_gray));
            tvCate.setTextColor(UIUtils.getColor(R.color.mid_gray));
        }
        // A null category keeps the current text and only recolours.
        if (cate != null) {
            tvCate.setText(cate.getName());
        }
    }
}
