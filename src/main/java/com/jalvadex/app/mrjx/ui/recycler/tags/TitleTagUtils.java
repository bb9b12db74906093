/*
 * Builds the raw text for tagged titles by putting a fixed five-character prefix before a title
 * that may be truncated. It also offers setters that style that text through GoodsTags or
 * SpecialTags and place it in a TextView.
 */
package com.jalvadex.app.mrjx.ui.recycler.tags;

import android.text.Spannable;
import android.text.TextUtils;
import android.widget.TextView;

public class TitleTagUtils {

    public static String modifyTitleInfo(String strTitles) {
        if (TextUtils.isEmpty(strTitles)) return "京东商品商";
        // The cut applies at length 24 or more, so a 24-character title still gains the three dots
        // and ends at 5 + 24 + 3 = 32 characters.
        strTitles = "京东商品商"
                + (strTitles.length() >= 24 ? strTitles.substring(0, 24) + "..." : strTitles);
        return strTitles;
    }

    /**
     * index must not be negative, or substring throws; index 0 reduces any non-empty title to the
     * prefix plus three dots.
     */
    public static String modifyTitleInfo(String strTitles, int index) {
        if (TextUtils.isEmpty(strTitles)) return "京东商品商";
        strTitles = "京东商品商"
                + (strTitles.length() >= index ? strTitles.substring(0, index) + "..." : strTitles);
        return strTitles;
    }

    public static void setGoodsText(TextView textView, String title) {
        if (textView == null) return;
        final Spannable spannable = GoodsTags.setTitleWithTags(title);
        if (spannable != null) {
            textView.setText(spannable);
        }
    }

    public static void setGoodsText(TextView textView, String title, int maxSize) {
        if (textView == null) return;
        final Spannable spannable = GoodsTags.setTitleWithTags(title, maxSize);
        if (spannable != null) {
            textView.setText(spannable);
        }
    }

    public static void setSpecialText(TextView textView, String title) {
        if (textView == null) return;
        final Spannable spannable = SpecialTags.setTitleWithTags(title);
        if (spannable != null) {
            textView.setText(spannable);
        }
    }

}
