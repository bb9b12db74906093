/*
 * Styles TextView text with the numeric typeface or with simulated weights that wrap the whole
 * text in a FakeBoldSpan. The mediumFont and blodFont helpers all funnel into mediumFont(TextView,
 * String, FontType). That method falls back to the view's current text when none is passed and
 * replaces the text with a styled SpannableString. The deprecated members use typeface styles or
 * integer size codes instead.
 */
package com.jalvadex.app.mrjx.util.font;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.commonutils.UIUtils;

/**
 * 字体工具类
 */
public class FontManager {

    //-----------------数字字体----------------------
    // 设置数字字体
    public static void setNumFont(TextView view) {
        // Only this helper accepts a null view; the others dereference the TextView directly.
        if(view != null){
            view.setTypeface(UIUtils.getNUMTypeface());
            // Turning off font padding removes the extra space above and below the glyphs, so
            // digits sit tighter in the view's height.
            view.setIncludeFontPadding(false);
        }
    }

    public static void mediumFont(TextView textview) {
        mediumFont(textview, null);
    }

    public static void mediumFont(TextView textview, float textSize) {
        // setTextSize(float) takes scaled pixels. The size is applied before the span is added,
        // and the text comes from the view.
        textview.setTextSize(textSize);
        mediumFont(textview, null, FontType.MEDIUM);
    }
    public static void mediumFont(TextView textview, String text) {
        mediumFont(textview, text, FontType.MEDIUM);
    }
    public static void blodFont(TextView textview, String text) {
        mediumFont(textview, text, FontType.BLOD);
    }

    /**
     * 按字体类型设置伪加粗效果
     * @param textview
     * @param text
     * @param fontType
     */
    public static void mediumFont(TextView textview, String text, FontType fontType) {
        // Empty or null text means the view's current text is restyled. Because of toString(), any
        // spans it already had are dropped.
        if(TextUtils.isEmpty(text)){
            text = textview.getText().toString();
        }
        if(text == null){
            return;
        }
        Spannable spannable = new SpannableString(text);
        // The span covers the whole text. EXCLUSIVE_EXCLUSIVE keeps it from growing over
        // characters inserted later at either edge.
        spannable.setSpan(new FakeBoldSpan(fontType), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(spannable);
    }

    /**
     * 移除粗体。为normal效果
     * 采用mediumFont 替换此方法
     *
     * @param textView
     */
    @Deprecated
    private static void normal(TextView textView) {
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
    @Deprecated
    public static void normalFont(TextView textview, String text) {
        if(TextUtils.isEmpty(text)){
            text = textview.getText().toString();
        }
        if(text == null){
            return;
        }
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(Typeface.NORMAL, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(spannable);
    }

    /**
     * 内容加粗。粗体
     * 采用blodFont 替换此方法
     *
     * @param textView 需要内容加粗的view
     */
    @Deprecated
    private static void bold(TextView textView){
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 内容加粗。粗体
     *
     * @param textview
     */
    @Deprecated
    private static void boldFont(TextView textview, String text){
        if(TextUtils.isEmpty(text)){
            text = textview.getText().toString();
        }
        if(text == null){
            return;
        }
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(Typeface.BOLD, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 设置字体
     * 采用mediumFont，blodFont 替换此方法
     *
     * @param textview
     * @param fontSize
     * @param content
     */
    @Deprecated
    public static void fontType(TextView textview, int fontSize, String content) {
        Spannable spannable = new SpannableString(content);

        // These codes match FakeBoldSpan.createSpan: 1 is medium, 2 is bold, and any other value
        // is normal.
        if (fontSize == 1) {
            spannable.setSpan(new FakeBoldSpan(FontType.MEDIUM), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (fontSize == 2) {
            spannable.setSpan(new FakeBoldSpan(FontType.BLOD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannable.setSpan(new FakeBoldSpan(FontType.NOMAL), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textview.setIncludeFontPadding(false);
        textview.setText(spannable);
    }

}
