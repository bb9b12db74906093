/*
 * Builds and restyles the custom views of the category tabs. createView inflates the tab layout,
 * tags the view with its position, and styles only position 0 as selected. changeTabStatus later
 * restyles an existing tab, reading its category from the TabLayout.Tab tag, which is a different
 * tag from the view's. chooseUI rebuilds the title as a fresh span covering the whole name: a
 * fixed size, white colour, and bold or normal weight.
 */
package com.jalvadex.app.mrjx.ui.sidy.factory;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.commonutils.UIUtils;

public class SidyTabsFactory {

    public static View createView(Activity activity, int position, ListCategorys category) {
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_nomal, null);
        TextView tv = view.findViewById(R.id.tv);
        // This is the view's tag and holds an Integer; changeTabStatus reads the Tab's own tag
        // instead, which callers must set to the ListCategorys.
        view.setTag(position);
        chooseUI(tv, category, position == 0);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean checked) {
        if (tab == null) return;
        // A tab tag of any other type throws ClassCastException here; a missing tag gives null,
        // and chooseUI then leaves the title unchanged.
        ListCategorys category = (ListCategorys) tab.getTag();
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTitle = customView.findViewById(R.id.tv);
            chooseUI(tvTitle, category, checked);
        }
    }

    private static void chooseUI(TextView tvTitle, ListCategorys category, boolean checked) {
        // With no category, neither colour nor text is touched.
        if (category == null) return;
        String strTitle = category.getName();
        Spannable spanText = new SpannableString(strTitle);

        tvTitle.setTextColor(UIUtils.getColor(R.color.white));

        //加色彩
        spanText.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Every span covers 0 to length. The flags only matter if text is later inserted at an
        // edge, because the whole string is rebuilt on each call.
        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, spanText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //加粗
        if (checked) {
            // Both branches add a weight span, so unchecking a tab really sets the normal weight
            // on the new string instead of merely omitting bold.
            spanText.setSpan(new FakeBoldSpan(FontType.BLOD), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spanText.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (tvTitle != null) {
            tvTitle.setText(spanText);
            // Bold and normal text differ in width, so the tab is remeasured after the text
            // changes.
            tvTitle.requestLayout();
        }
    }
}
