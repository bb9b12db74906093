/*
 * Builds and restyles custom tab views as pill-style tabs: selected tabs get a red background with
 * white text, and unselected ones a white background with red text. createView inflates a tab in
 * the unselected look and tags the view with its index. changeTabStatus later reads the title from
 * the TabLayout.Tab's own tag, so the caller must store a String there. Both paths go through
 * chooseUI.
 */
package com.jalvadex.app.mrjx.ui.guide.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.anychat.view.RoundFrameLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

/**
 * <pre>
 *      desc   : 保存小助手
 * </pre>
 */
public class GuideFactory {

    public static View createView(Context context, int i, String string) {
        // With a non-null root, inflate attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the returned view is a wrapper. The lookups below still find the
        // children inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_guide, new FrameLayout(context));
        RoundFrameLayout round = view.findViewById(R.id.v_tab_root);
        MedTextView textView = view.findViewById(R.id.tv);
        view.requestLayout();
        chooseUI(round, textView, string, false);
        view.setTag(i);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        String title = (String) tab.getTag();
        View view = tab.getCustomView();
        if (view != null) {
            RoundFrameLayout round = view.findViewById(R.id.v_tab_root);
            MedTextView textView = view.findViewById(R.id.tv);
            chooseUI(round, textView, title, selected);
        }
    }

    public static void chooseUI(RoundFrameLayout round, TextView textView, String str, boolean isSelected) {
        if (isSelected) {
            round.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.red));
            textView.setTextColor(UIUtils.getColor(R.color.white));
            textView.setText(str);
        } else {
            round.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.red));
            round.getDelegate().setBackgroundColor(UIUtils.getColor(R.color.white));
            textView.setTextColor(UIUtils.getColor(R.color.red));
            textView.setText(str);
        }
    }
}
