/*
 * Builds and restyles the text labels of a TabLayout whose tabs show ZtcTab titles. createView
 * makes a MedTextView and styles position 0 as selected. changeTabStatus later reads the ZtcTab
 * from the tab's own tag and restyles that tab's custom view. Both routes end in chooseText, which
 * replaces the text with spans over its full length: selected is white, qb_px_18 and bold, and
 * unselected is a fixed light tint, qb_px_16 and normal weight.
 */
package com.jalvadex.app.mrjx.ui.list.factory;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.view.font.MedTextView;
import com.jalvadex.commonutils.UIUtils;

public class HDTKTabFactory {

    public static View createView(Context context, int position, ZtcTab data) {
        MedTextView textView = new MedTextView(context);
        textView.setMinWidth(UIUtils.getDimenPixel(R.dimen.qb_px_24));
        // Sets the base size only when it differs, in pixels because getDimenPixel returns pixels;
        // the spans from chooseText then set the size per state anyway.
        if (textView.getTextSize() != UIUtils.getDimenPixel(R.dimen.qb_px_16)) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.getDimenPixel(R.dimen.qb_px_16));
        }
        textView.setScale(FontType.BLOD);
        textView.setGravity(Gravity.CENTER);
        chooseText(textView, data.title, 0 == position);
        // This tag holds the position on the view itself, separate from the Tab tag that
        // changeTabStatus reads.
        textView.setTag(position);
        return textView;
    }

    /**
     * 切换状态
     */
    public static void changeTabStatus(TabLayout.Tab tab, boolean selected) {
        // The Tab tag must be a ZtcTab or null; any other type makes this cast throw
        // ClassCastException.
        ZtcTab tabData = (ZtcTab) tab.getTag();
        if (null != tabData && !TextUtils.isEmpty(tabData.title)) {
            if (null != tab.getCustomView() && tab.getCustomView() instanceof MedTextView) {
                MedTextView textView = (MedTextView) tab.getCustomView();
                chooseText(textView, tabData.title, selected);
            }
        }
    }


    private static void chooseText(TextView textview, String text, boolean selected) {
        SpannableString sp = new SpannableString(text);
        if (selected) {
            sp.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_18)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.BLOD), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFF2F2")), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_16)), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textview.setText(sp);
        // The selected and unselected sizes differ (qb_px_18 against qb_px_16), so the label is
        // measured again after its text changes.
        textview.requestLayout();
    }

}
