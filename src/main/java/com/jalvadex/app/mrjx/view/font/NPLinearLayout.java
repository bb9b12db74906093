/*
 * Price line that shows a currency symbol followed by an amount, with the symbol, integer part and
 * decimal part each sized separately through AbsoluteSizeSpan. Unless the caller passes them, the
 * color defaults to red, the integer size to 18 and the decimal size to 12. A price of zero or
 * below hides the whole layout instead of showing an empty line.
 */
package com.jalvadex.app.mrjx.view.font;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.SWConvertUtil;
import com.jalvadex.app.mrjx.util.font.FontManager;
import com.jalvadex.commonutils.UIUtils;

public class NPLinearLayout extends LinearLayout {
    /**
     * The single text view from price_n that holds the styled price.
     */
    private TextView tv_nprice;

    public NPLinearLayout(Context context) {
        this(context, null);
    }

    public NPLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NPLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.price_n, this, true);
        tv_nprice = findViewById(R.id.tv_nprice);
        FontManager.setNumFont(tv_nprice);
    }

    public void setMaxLines(int line) {
        if (tv_nprice != null) {
            tv_nprice.setMaxLines(line);
        }
    }

    public void setNumFont() {
        FontManager.setNumFont(tv_nprice);
    }

    public void setPrice(double price) {
        setPrice(UIUtils.getColor(R.color.red), price, 18, 12);
    }

    /**
     * The float price widens to double for the four-argument overload.
     */
    public void setPrice(int color, float price) {
        setPrice(color, price, 18, 12);
    }

    public void setPrice(double price, float intSize, float decimalSize) {
        setPrice(UIUtils.getColor(R.color.red), price, intSize, decimalSize);
    }

    public void setPrice(int color, double price, float intSize, float decimalSize) {
        tv_nprice.setTextColor(color);
        showPrice(price, intSize, decimalSize);
    }

    /**
     * Splits the text at the first dot: the symbol gets size 11, the digits before the dot get
     * intSize, and the dot and decimals get decimalSize. If pointUP gives "12.50", the text
     * "¥12.50" has its dot at 3. So [0,1) is 11, [1,3) is intSize and [3,6) is decimalSize.
     */
    private void showPrice(double price, float intSize, float decimalSize) {
        if (price > 0) {
            setVisibility(View.VISIBLE);
            String tag = "¥";
            String priceStr = NumFormatUtils.pointUP(2, price);
            String tcontent = tag + priceStr;
            Spannable tspan = new SpannableString(tcontent);
            int len = tcontent.indexOf(".");
            // len is never 0 because the symbol sits at index 0, so only -1 (no dot) falls
            // through, and then every digit gets intSize.
            if (len > 0) {
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen(11)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Sizes are truncated to int before SWConvertUtil.dimen, so 12.5 becomes 12.
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (intSize))), 1, len, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (decimalSize))), len, tspan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen(11)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (intSize))), 1, tspan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv_nprice.setText(tspan);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Same layout rules as the private showPrice, but the caller chooses the symbol size and the
     * text color is set here too.
     */
    public void showPrice(int color, double price, float tagSize, float intSize, float decimalSize) {
        tv_nprice.setTextColor(color);
        if (price > 0) {
            setVisibility(View.VISIBLE);
            String tag = "¥";
            String priceStr = NumFormatUtils.pointUP(2, price);
            String tcontent = tag + priceStr;
            Spannable tspan = new SpannableString(tcontent);
            int len = tcontent.indexOf(".");
            if (len > 0) {
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (tagSize))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (intSize))), 1, len, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (decimalSize))), len, tspan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (tagSize))), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tspan.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (intSize))), 1, tspan.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tv_nprice.setText(tspan);
        } else {
            setVisibility(View.GONE);
        }
    }

}
