/*
 * Shows an amount between a styled prefix label and suffix label, in one of two looks. setUsed and
 * setUnuse each set the prefix, recompute the amount's side margins, style the amount and pass it
 * to IncreaseTextView.num, then set the suffix. used and unuse build the labels with the same size
 * and fake-bold spans and differ only in color. The three TextViews come from the layout inflated
 * in init, which the constructors run before any setter can be called.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.view.font.IncreaseTextView;
import com.jalvadex.commonutils.UIUtils;

import java.math.BigDecimal;

public class SidyAmountView extends FrameLayout {

    private TextView tv_use_before;
    private IncreaseTextView tv_use_amount;
    private TextView tv_use_after;

    public SidyAmountView(Context context) {
        this(context, null);
    }

    public SidyAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true puts the layout's children under this FrameLayout, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.v_sidy_amount, this, true);
        tv_use_before = findViewById(R.id.tv_use_before);
        tv_use_amount = findViewById(R.id.tv_use_amount);
        tv_use_after = findViewById(R.id.tv_use_after);
    }

    /**
     * The width and old arguments only feed setParams; the amount itself is shown in a fixed ARGB
     * color at the larger qb_px_17 size.
     */
    public void setUsed(int width, int old, double amount) {
        tv_use_before.setText(used("已使用"));
        setParams(width, old);
        setAmount(Color.parseColor("#FFFFF718"), UIUtils.getDimenPixel(R.dimen.qb_px_17), amount);
        tv_use_after.setText(used("元专贴"));
    }

    /**
     * Same sequence as setUsed, but the amount is shown in sidy_red at qb_px_14 and the labels are
     * orange.
     */
    public void setUnuse(int width, int old, double amount) {
        tv_use_before.setText(unuse("未使用"));
        setParams(width, old);
        setAmount(UIUtils.getColor(R.color.sidy_red), UIUtils.getDimenPixel(R.dimen.qb_px_14), amount);
        tv_use_after.setText(unuse("元专贴"));
    }

    /**
     * The size is applied in pixels because getDimenPixel already returns pixels; without the unit
     * the value would be read as sp and scaled again.
     */
    private void setAmount(int color, int dimen, double amount) {
        if (tv_use_amount == null) return;
        tv_use_amount.setTextColor(color);
        tv_use_amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen);
        tv_use_amount.num(amount);
    }

    private SpannableString unuse(String value) {
        SpannableString spanValue = new SpannableString(value);
        spanValue.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.sidy_orange)), 0, value.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanValue.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanValue.setSpan(new FakeBoldSpan(FontType.BLOD), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanValue;
    }

    private SpannableString used(String value) {
        SpannableString spanValue = new SpannableString(value);
        spanValue.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.white)), 0, value.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spanValue.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_14)), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanValue.setSpan(new FakeBoldSpan(FontType.BLOD), 0, value.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanValue;
    }

    /**
     * The cast requires the amount view's parent to be a LinearLayout; any other parent type
     * throws ClassCastException here.
     */
    private void setParams(int width, int old) {
        if (tv_use_amount == null) return;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_use_amount.getLayoutParams();
        params.gravity = Gravity.CENTER_VERTICAL;
        // When width exceeds old, half the difference is added to the qb_px_6 base on each side,
        // so the amount stays centred. For example, width 100 and old 60 give a margin of 20 per
        // side. An odd difference such as 5 divides exactly to 2.5, and intValue truncates it to
        // 2. Otherwise both sides get only the base.
        if (width > old) {
            int margin = new BigDecimal(width).subtract(new BigDecimal(old)).divide(new BigDecimal(2)).intValue();
            params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_6) + margin;
            params.rightMargin = margin + UIUtils.getDimenPixel(R.dimen.qb_px_6);
        } else {
            params.leftMargin = UIUtils.getDimenPixel(R.dimen.qb_px_6);
            params.rightMargin = UIUtils.getDimenPixel(R.dimen.qb_px_6);
        }
        tv_use_amount.setLayoutParams(params);
        // Asks the enclosing row to lay out again so the new margins and gravity take effect.
        tv_use_amount.getParent().requestLayout();
    }

}
