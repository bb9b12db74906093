/*
 * Turns a product title into a styled Spannable. Its first five characters are a fixed prefix
 * sized by UIUtils.dip2Px(11) and drawn transparent, and the rest is the title at dip2Px(15.0F) in
 * dark gray. TitleTagUtils builds the text, these methods add the spans, and setText puts the
 * result into a TextView. The overload with maxSize only changes where the title is cut.
 */
package com.jalvadex.app.mrjx.ui.recycler.tags;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class GoodsTags {

    public static Spannable setTitleWithTags(String title) {
        // The result always begins with the five-character prefix, so the spans over 0 to 5 stay
        // in range even for a null or empty title, which yields just the prefix.
        final String titleInfo = TitleTagUtils.modifyTitleInfo(title);
        final Spannable spannable = new SpannableString(titleInfo);
        // the five-character prefix is a transparent placeholder for the tag
        spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)),
                0,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.transparent)),
                0,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Example: a 30-character title is cut to 24 characters plus three dots, giving 32
        // characters in all, so the gray span covers indices 5 to 32.
        if (!TextUtils.isEmpty(titleInfo)) {
            spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(15.0F)),
                    5,
                    titleInfo.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)),
                    5,
                    titleInfo.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * A null TextView is ignored and the call returns without doing anything.
     */
    public static void setText(TextView textView, String title) {
        if (textView == null) return;
        final Spannable spannable = GoodsTags.setTitleWithTags(title);
        if (spannable != null) {
            textView.setText(spannable);
        }
    }

    public static Spannable setTitleWithTags(String title, int maxSize) {
        final String titleInfo = TitleTagUtils.modifyTitleInfo(title, maxSize);
        final Spannable spannable = new SpannableString(titleInfo);
        spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(11)),
                0,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.transparent)),
                0,
                5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(titleInfo)) {
            spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(15.0F)),
                    5,
                    titleInfo.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.jt_dark_gray)),
                    5,
                    titleInfo.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
