/*
 * Styles a title the same way as GoodsTags: the prefix from TitleTagUtils is hidden in transparent
 * text sized by dip2Px(11), and the title part is drawn in dark gray. setText applies the result
 * to a TextView and skips a null view. Titles of 24 or more characters are cut to 24 plus three
 * dots before styling.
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

public class SpecialTags {

    /**
     * 商品标签
     */
    public static Spannable setTitleWithTags(String title) {
        final String titleInfo = TitleTagUtils.modifyTitleInfo(title);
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
            // This size is the only difference from GoodsTags: 14.5F here against 15.0F there, so
            // these titles render slightly smaller.
            spannable.setSpan(new AbsoluteSizeSpan(UIUtils.dip2Px(14.5F)),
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


    public static void setText(TextView textView, String title) {
        if (textView == null) return;
        final Spannable spannable = SpecialTags.setTitleWithTags(title);
        if (spannable != null) {
            textView.setText(spannable);
        }
    }

}
