/*
 * Creates text-only tab views in code, without inflating a layout, for tabs whose TabLayout.Tab
 * tag is the plain String label. createView sizes, centres and styles a MedTextView, and shows it
 * selected at position 0. changeTabStatus restyles the view later from that String tag. getViewTag
 * reads back the Integer position stored on the view.
 */
package com.jalvadex.app.mrjx.ui.main.factory;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

public class HTestTabFactory {
    public static View createView(Context ctx, int position, String tab) {
        MedTextView view = new MedTextView(ctx);
        view.setMinWidth(UIUtils.getDimenPixel(R.dimen.qb_px_24));
        view.setIncludeFontPadding(false);
        // Compares the current pixel size with the qb_px_16 pixel value and sets the size in raw
        // pixels only when they differ.
        if (view.getTextSize() != UIUtils.getDimenPixel(R.dimen.qb_px_16)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_16));
        }
        view.setScale(FontType.BLOD);
        view.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        chooseText(view, tab, position == 0);
        view.setTag(position);
        return view;
    }
    
    public static void changeTabStatus(TabLayout.Tab tab, boolean select) {
        String hTab = (String) tab.getTag();
        // A null or empty String tag returns early, and custom views that are not a MedTextView
        // are left unchanged.
        if (TextUtils.isEmpty(hTab)) {return;}
        View view = tab.getCustomView();
        if (view != null && view instanceof MedTextView) {
            chooseText((TextView) view, hTab, select);
        }
    }
    
    /**
     * Selected text gets red with FakeBoldSpan BLOD, and unselected text gets mid_gray with NOMAL.
     * requestLayout then asks for a new measure pass after the text is replaced.
     */
    private static void chooseText(TextView tv, String text, boolean select) {
        Spannable spannable = new SpannableString(text);
        if (select) {
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.red)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new FakeBoldSpan(FontType.BLOD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.mid_gray)), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spannable);
        tv.requestLayout();
    }
    
    /**
     * Returns null for a null view; otherwise returns the tag cast to Integer, which is null when
     * the tag is null. A non-Integer tag such as a String makes the cast throw ClassCastException,
     * which is caught and logged, and 0 is returned.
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
