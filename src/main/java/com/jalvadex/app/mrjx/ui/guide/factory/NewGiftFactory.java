/*
 * Creates and restyles plain text tabs whose titles are drawn as a spannable in white at a fixed
 * size. The title is bold when selected and normal weight otherwise. createView marks the tab at
 * index 0 as selected from the start. changeTabStatus later re-renders from the title the caller
 * stored as a String in the TabLayout.Tab tag, while the view's own tag holds the index.
 */
package com.jalvadex.app.mrjx.ui.guide.factory;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.commonutils.UIUtils;

/**
 * <pre>
 *      desc   : 新人页标题工厂
 * </pre>
 */
public class NewGiftFactory {

    public static View createView(Activity activity, int index, String title) {
        // Inflated with a null root, so the layout's root is returned unattached and the tab host
        // supplies its layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.tab_nomal, null);
        TextView tv = view.findViewById(R.id.tv);
        view.setTag(index);
        NewGiftFactory.chooseUI(tv, title, 0 == index);
        return view;
    }

    public static void changeTabStatus(TabLayout.Tab tab, boolean selected) {
        if (tab == null) return;
        String title = (String) tab.getTag();
        View view = tab.getCustomView();
        if (view != null) {
            TextView tv = view.findViewById(R.id.tv);
            chooseUI(tv, title, selected);
        }
    }

    /**
     * An empty or null title returns before anything changes, leaving the previous text and color
     * in place. Every span covers the whole title: "Sale" gets its size, color and weight spans
     * over 0 to 4.
     */
    private static void chooseUI(TextView tv, String p, boolean select) {
        if (TextUtils.isEmpty(p)) return;
        Spannable spannableString = new SpannableString(p);
        tv.setTextColor(UIUtils.getColor(R.color.white));
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        if (select) {
            spannableString.setSpan(new FakeBoldSpan(FontType.BLOD), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        if (tv != null) {
            tv.setText(spannableString);
        }
    }
}
