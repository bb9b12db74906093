/*
 * Secondary price line: an optional hint label followed by a MedTextView showing the price after a
 * currency symbol. By default it is mid gray, size 11 and struck through. The setPrice and
 * setTBPrice overloads only choose the hint, colors, size, strike-through and font weight before
 * handing the amount to showPrice. showPrice shows the layout for a positive price and hides it
 * otherwise. setHint shows only the hint with the price view hidden, and the next showPrice makes
 * the price view visible again.
 */
package com.jalvadex.app.mrjx.view.font;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.SWConvertUtil;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

public class OPLinearLayout extends LinearLayout {
    /**
     * Label before the price; hidden when its text is empty or the caller asks for no hint.
     */
    private TextView tv_hint;
    private MedTextView tv_oprice;

    public OPLinearLayout(Context context) {
        this(context, null);
    }

    public OPLinearLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OPLinearLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.price_o, this, true);
        tv_hint = findViewById(R.id.tv_oprice_hint);
        tv_oprice = findViewById(R.id.tv_oprice);
    }

    /**
     * 显示删除样式
     */
    private void showLine(boolean showLine) {
        // Turning the line on adds the strike flag to the existing flags. Turning it off clears
        // every paint flag, then restores anti-aliasing so text edges stay smooth.
        if (showLine) {
            tv_oprice.setPaintFlags(tv_oprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //STRIKE_THRU_TEXT_FLAG指删除线
            tv_oprice.invalidate();
        } else {
            tv_oprice.getPaint().setFlags(0);
            tv_oprice.getPaint().setAntiAlias(true);
            tv_oprice.invalidate();
        }
    }

    /**
     * Defaults: mid gray, size 11, hint shown, strike-through on.
     */
    public void setPrice(double price) {
        setPrice(price, UIUtils.getColor(R.color.mid_gray), 11f, true, true);
    }

    public void setPrice(double price, float size) {
        setPrice(price, UIUtils.getColor(R.color.mid_gray), size, true, true);
    }

    public void setPrice(double price, String hint) {
        setPrice(price, hint, UIUtils.getColor(R.color.mid_gray));
    }

    // x.xx
    public void setPrice(double price, String hint, int color) {
        if (!TextUtils.isEmpty(hint)) {
            tv_hint.setText(hint);
            tv_hint.setTextColor(color);
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
        }
        tv_oprice.setTextColor(color);
        showLine(true);
        showPrice(price, 11);
    }

    // x.xx
    public void setPrice(double price, int color, String hint) {
        if (!TextUtils.isEmpty(hint)) {
            tv_hint.setText(hint);
            tv_hint.setTextColor(color);
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
        }
        tv_oprice.setTextColor(color);
        showLine(true);
        showPrice(price, 11);
    }

    // x.xx
    public void setPrice(double price, boolean isShowLine) {
        setPrice(price, UIUtils.getColor(R.color.mid_gray), true, isShowLine);
    }

    public void setPrice(double price, float size, boolean isShowLine) {
        setPrice(price, UIUtils.getColor(R.color.mid_gray), size, true, isShowLine);
    }

    // x.xx
    public void setPrice(double price, int color, boolean hint, boolean isShowLine) {
        setPrice(price, color, 11, hint, isShowLine);
    }

    // x.xx
    public void setPrice(double price, int color, float size, boolean hint, boolean isShowLine) {
        // A boolean hint only toggles the label's visibility and sets its color; its text stays as
        // last set.
        tv_hint.setVisibility(hint ? View.VISIBLE : View.GONE);
        tv_hint.setTextColor(color);
        tv_oprice.setTextColor(color);
        showLine(isShowLine);
        showPrice(price, size);
    }


    // x.xx
    public void setPrice(double price, int color, float size, FontType fontType, boolean hint, boolean isShowLine) {
        tv_hint.setVisibility(hint ? View.VISIBLE : View.GONE);
        tv_hint.setTextColor(color);
        tv_oprice.setTextColor(color);
        showLine(isShowLine);
        // Besides the usual steps, the FontType sets the price's stroke weight through
        // MedTextView.setScale.
        showPrice(price, size, fontType);
    }

    public void setHint(String hint, boolean isShowLine) {
        setHint(hint, isShowLine, UIUtils.getColor(R.color.mid_gray));
    }

    /**
     * Shows only the hint: the price view is hidden and the whole layout is forced visible, so it
     * appears even if a zero price had hidden it.
     */
    public void setHint(String hint, boolean isShowLine, int color) {
        tv_hint.setTextColor(color);
        if (!TextUtils.isEmpty(hint)) {
            tv_hint.setText(hint);
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
        }
        tv_oprice.setTextColor(color);
        ViewUtils.visibleStatus(tv_oprice, View.GONE);
        showLine(isShowLine);
        ViewUtils.visibleStatus(this, View.VISIBLE);
    }

    public void setTBPrice(String hint, double price, boolean isShowLine) {
        if (!TextUtils.isEmpty(hint)) {
            tv_hint.setText(hint);
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
        }
        // Colors are fixed to mid gray here; the overload below takes them from the caller.
        tv_hint.setTextColor(UIUtils.getColor(R.color.mid_gray));
        tv_oprice.setTextColor(UIUtils.getColor(R.color.mid_gray));
        showLine(isShowLine);
        showPrice(price, 11);
    }

    public void setTBPrice(String hint, double price, boolean isShowLine, int color) {
        if (!TextUtils.isEmpty(hint)) {
            tv_hint.setText(hint);
            tv_hint.setVisibility(View.VISIBLE);
        } else {
            tv_hint.setVisibility(View.GONE);
        }
        tv_hint.setTextColor(color);
        tv_oprice.setTextColor(color);
        showLine(isShowLine);
        showPrice(price, 11);
    }

    /* xx.xx */
    private void showPrice(double price, float size) {
        if (price > 0) {
            setVisibility(View.VISIBLE);
            // Made visible again because setHint may have hidden the price view.
            tv_oprice.setVisibility(View.VISIBLE);
            String priceStr = NumFormatUtils.pointUP(2, price);
            priceStr = "¥" + priceStr;
            Spannable spannablePrice = new SpannableString(priceStr);
            // The symbol always uses size 11. The digits and decimals share size truncated to int,
            // so 11.5 gives 11.
            spannablePrice.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen(11)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (size))), 1, spannablePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_oprice.setText(spannablePrice);
        } else {
            setVisibility(View.GONE);
        }
    }

    /* xx.xx */
    private void showPrice(double price, float size, FontType fontType) {
        if (price > 0) {
            setVisibility(View.VISIBLE);
            tv_oprice.setVisibility(View.VISIBLE);
            String priceStr = NumFormatUtils.pointUP(2, price);
            priceStr = "¥" + priceStr;
            Spannable spannablePrice = new SpannableString(priceStr);
            spannablePrice.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen(11)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannablePrice.setSpan(new AbsoluteSizeSpan(SWConvertUtil.dimen((int) (size))), 1, spannablePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The weight is applied only for a positive price; a zero price hides the layout and
            // leaves the weight as it was.
            tv_oprice.setScale(fontType);
            tv_oprice.setText(spannablePrice);
        } else {
            setVisibility(View.GONE);
        }
    }
}
