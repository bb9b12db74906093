/*
 * Builds Spannable text: plain, colored, colored with FakeBoldSpan, or clickable so that a tap
 * opens a browser page or PermissionActivity. Every builder returns null for null or empty
 * content, so callers must check the result before appending it. The clickable variants choose
 * where to go by comparing the span's own text with known titles, so the text passed in must match
 * a title exactly or a tap does nothing. Both clickable variants use clickSpanColor to draw the
 * link.
 */
package com.jalvadex.app.mrjx.util.protocol;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.ui.splash.act.PermissionActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.commonutils.UIUtils;

public class ProtocolUtils {
    public static Spannable span(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return new SpannableString(content);
    }

    public static Spannable span(String content, int color) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Spannable span = new SpannableString(content);
        // SPAN_EXCLUSIVE_EXCLUSIVE over 0..length covers the whole string, and text inserted later
        // at either edge would not take the color.
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static Spannable span(String content, int color, FontType type) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Spannable span = new SpannableString(content);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new FakeBoldSpan(type), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The tap target comes from content itself, which must equal one of three string resources
     * exactly. For example, text equal to R.string.puseragent opens the R.string.user_agree page;
     * any other text draws as a link but a tap does nothing.
     */
    public static Spannable clickLoginSpan(Activity activity, String content, int color, FontType type) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Spannable span = new SpannableString(content);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The span captures the activity, and a null activity turns taps into no-ops
                // instead of passing null to startAction.
                if (activity == null) return;
                if (TextUtils.equals(content, UIUtils.getString(R.string.puseragent))) {
                    BrowserActivity.startAction(activity, UIUtils.getString(R.string.user_agree), false);
                } else if (TextUtils.equals(content, UIUtils.getString(R.string.ppolicy))){
                    BrowserActivity.startAction(activity, UIUtils.getString(R.string.privacy_agree), false);
                } else if (TextUtils.equals(content, UIUtils.getString(R.string.logout_t2))){
                    BrowserActivity.startAction(activity, UIUtils.getString(R.string.logout_agree), false);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding updateDrawState replaces ClickableSpan's default link color and
                // underline.
                clickSpanColor(ds, color);
            }
        }, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // FakeBoldSpan covers the same full range as the click span, so the whole text is both
        // clickable and weighted by type.
        span.setSpan(new FakeBoldSpan(type), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
    public static Spannable clickDialogSpan(Activity activity, String content) {
        return clickDialogSpan(activity, content, UIUtils.getColor(R.color.red));
    }
    public static Spannable clickDialogSpan(Activity activity, String content, int color) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Spannable span = new SpannableString(content);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (activity == null) return;
                // Matching here uses fixed literal titles rather than resources, so the brackets
                // must be part of the content. The third title opens PermissionActivity instead of
                // a browser page.
                if (TextUtils.equals(content, "《用户使用协议》")) {
                    BrowserActivity.startAction(activity, UIUtils.getString(R.string.user_agree), false);
                } else if (TextUtils.equals(content, "《隐私政策》")){
                    BrowserActivity.startAction(activity, UIUtils.getString(R.string.privacy_agree), false);
                } else if(TextUtils.equals(content, "《权限说明》")){
                    PermissionActivity.startAction(activity);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                clickSpanColor(ds, color);
            }
        }, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * setColor overrides the link color the framework would apply, and clearShadowLayer drops any
     * shadow set on the paint.
     */
    private static void clickSpanColor(TextPaint ds, int color) {
        ds.setColor(color);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
