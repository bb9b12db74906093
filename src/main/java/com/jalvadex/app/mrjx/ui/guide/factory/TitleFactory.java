/*
 * Builds notice-bar tabs whose text uses dark_gray when selected and dark_30_gray otherwise, and
 * toggles a red dot view on each tab. createView starts a tab unselected and tags the wrapper view
 * with the index. changeTabStatus reads the title String from the TabLayout.Tab tag.
 */
package com.jalvadex.app.mrjx.ui.guide.factory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

/**
 * <pre>
 *      desc   : 公告栏工厂
 * </pre>
 */
public class TitleFactory {

    public static View createView(Context context, int i, String title) {
        // The returned view is the new FrameLayout, because a non-null root makes inflate attach
        // the layout and return the root.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_notice, new FrameLayout(context));
        MedTextView textView = view.findViewById(R.id.tv);
        view.requestLayout();
        chooseUI(textView, title, false);
        view.setTag(i);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        String title = (String) tab.getTag();
        View view = tab.getCustomView();
        if (view != null) {
            MedTextView textView = view.findViewById(R.id.tv);
            chooseUI(textView, title, selected);
        }
    }

    public static void chooseUI(TextView textView, String str, boolean isSelected) {
        if (textView == null) return;
        textView.setTextColor(UIUtils.getColor(isSelected ? R.color.dark_gray : R.color.dark_30_gray));
        textView.setText(str);
    }

    /**
     * Switches the view with id red between VISIBLE and INVISIBLE, and INVISIBLE keeps its space
     * so the tab does not change width. Visibility is set only when it differs, so repeated calls
     * with the same flag do nothing.
     */
    public static void showRed(TabLayout.Tab tab, boolean show) {
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view != null) {
            View red = view.findViewById(R.id.red);
            if (show && red.getVisibility() != View.VISIBLE) {
                red.setVisibility(View.VISIBLE);
            } else if (!show && red.getVisibility() != View.INVISIBLE) {
                red.setVisibility(View.INVISIBLE);
            }
        }
    }
}
