/*
 * Shows a subsidy panel that switches between a promotional hint carrying a maximum amount and a
 * usage panel with a total plus remaining and used amounts. Construction inflates the layout,
 * caches the child views and renders defaults: a maximum of 299 in the hint, 299 as the total and
 * zero for both amounts. Callers then push a time-frame config to update the maximum, and frame or
 * subsidy data to choose which panel is visible. Both amount rows are laid out against a shared
 * text width measured by a lazily created font helper, which onDestory releases and amountUI
 * creates again when needed.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.bean.svo.TimeFrameConfig;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.FakeBoldSpan;
import com.jalvadex.app.mrjx.util.font.FontTxtHelper;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.font.IncreaseTextView;
import com.jalvadex.commonutils.UIUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class SidyUseView extends FrameLayout {

    private View v_use;
    private TextView tv_rob_hint;
    private IncreaseTextView tv_use_sum;
    private SidyAmountView tv_use_unuse;
    private SidyAmountView tv_use_used;

    private double mDefaultMaxAmount;

    public SidyUseView(Context context) {
        this(context, null);
    }

    public SidyUseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private FontTxtHelper mFontTxtHelper;

    /**
     * The null guard keeps any existing helper, so amountUI can call this on every update,
     * including after onDestory cleared the helper.
     */
    private void initFontHelper() {
        if (mFontTxtHelper == null) {
            mFontTxtHelper = new FontTxtHelper();
        }
    }

    public SidyUseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        initFontHelper();
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_use, this, true);

        tv_rob_hint = findViewById(R.id.tv_rob_hint);
        v_use = findViewById(R.id.v_use);
        tv_use_sum = findViewById(R.id.tv_use_sum);
        tv_use_unuse = findViewById(R.id.tv_use_unuse);
        tv_use_used = findViewById(R.id.tv_use_used);
        // 默认值
        mDefaultMaxAmount = 299;
        initRob(mDefaultMaxAmount);
        useSum(mDefaultMaxAmount);
        amountUI(0, 0);
    }

    private void initRob(double maxAmount) {
        String max = NumFormatUtils.pointUP(2, maxAmount);

        String rob = "抢! " + max + "元大额专贴";
        SpannableString spannableString =
                new SpannableString(rob);
        // The leading segment is a fixed three characters: the character, the exclamation mark and
        // the space. The amount and suffix lengths follow from the formatted string, so a
        // six-character amount covers indices 3 to 9 and the suffix runs from 9 to the end.
        int num1Length = 3;
        int num2Length = max.length();
        int num3Length = spannableString.length() - (num1Length + num2Length);
        int start = 0;
        // 抢!
        int end = start + num1Length;
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.sidy_red)),
                start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_26)),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.BLOD),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 金额
        start = end;
        end = start + num2Length;
        // The amount segment gets a larger size and the number typeface instead of fake bold,
        // while all three segments share the same red.
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.sidy_red)),
                start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_30)),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 字体为数字字体
        spannableString.setSpan(new JTTypefaceSpan(UIUtils.getNUMTypeface()),
                start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // 元大额专贴
        start = end;
        end = start + num3Length;
        spannableString.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.sidy_red)),
                start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_26)),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new FakeBoldSpan(FontType.BLOD),
                start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tv_rob_hint.setText(spannableString);
    }

    private void useSum(double sum) {
        tv_use_sum.num(sum);
    }

    /**
     * A null config leaves both the previous maximum and the hint as they are.
     */
    public void listTimeFrame(TimeFrameConfig cfg) {
        if (cfg != null) {
            mDefaultMaxAmount = cfg.maxAmount;
            initRob(mDefaultMaxAmount);
        }
    }

    /**
     * A missing frame, or a frame without subsidy info, falls back to the hint, the same as
     * passing null to frameInfo(ReceiveSubsidy).
     */
    public void frameInfo(FrameInfo info) {
        if (info != null && info.subsidyInfo != null) {
            frameInfo(info.subsidyInfo);
        } else {
            ViewUtils.visibleStatus(tv_rob_hint, View.VISIBLE);
            ViewUtils.visibleStatus(v_use, View.GONE);
        }
    }

    public void frameInfo(ReceiveSubsidy subsidy) {
        if (subsidy == null) {
            ViewUtils.visibleStatus(tv_rob_hint, View.VISIBLE);
            ViewUtils.visibleStatus(v_use, View.GONE);
        } else {
            // The hint and the usage panel are toggled as a pair, so each frameInfo call leaves
            // exactly one of them visible.
            ViewUtils.visibleStatus(tv_rob_hint, View.GONE);
            ViewUtils.visibleStatus(v_use, View.VISIBLE);
            useSum(subsidy.amount);
            amountUI(subsidy.remainAmount(), subsidy.useAmount);
        }
    }

    private void resetMaxAmount() {
        // The value is looked up by name through InvokeImpl on the host context and unboxed from
        // Double. The hint is rebuilt only when this value differs from the current maximum.
        double max = (Double) InvokeImpl.invoke(getContext(), "defaultMaxAmount");
        if (mDefaultMaxAmount != max) {
            mDefaultMaxAmount = max;
            initRob(mDefaultMaxAmount);
        }
    }

    public void amountUI(double unuseAmount, double usedAmount) {
        // Concatenating with "" builds each BigDecimal from the double's string form, so 0.1
        // becomes exactly 0.1 rather than its binary expansion.
        BigDecimal unuse = new BigDecimal(unuseAmount + "");
        BigDecimal used = new BigDecimal(usedAmount + "");
        String unuseS = format(unuse);
        String usedS = format(used);

        initFontHelper();
        mFontTxtHelper.setFontType(FontType.NOMAL, UIUtils.getDimenPixel(R.dimen.qb_px_14), UIUtils.getColor(R.color.sidy_red));
        mFontTxtHelper.setNumTypeface();
        // Both strings are measured at the size and typeface the rows use. The wider one becomes
        // the shared width: for "12.5" and "3", both rows get the width of "12.5", so their
        // amounts line up.
        int unuseMorePx = mFontTxtHelper.width(unuseS, UIUtils.getDimenPixel(R.dimen.qb_px_14));
        int usedMorePx = mFontTxtHelper.width(usedS, UIUtils.getDimenPixel(R.dimen.qb_px_14));
        int maxPx = Math.max(unuseMorePx, usedMorePx);
        tv_use_unuse.setUnuse(maxPx, unuseMorePx, unuseAmount);
        tv_use_used.setUsed(maxPx, usedMorePx, usedAmount);
    }

    private String format(BigDecimal amount) {
        if (amount == null) {
            return "";
        }
        return format(amount.doubleValue());
    }

    private String format(double amount) {
        // Grouping is disabled, so 1234.5 prints as 1234.5, not 1,234.5. The default-locale format
        // keeps at most three fraction digits, so 0.1234 becomes 0.123, and the decimal separator
        // follows the locale.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(false);
        return formatter.format(amount);
    }

    public void onDestory() {
        if (mFontTxtHelper != null) {
            mFontTxtHelper.onDestory();
            mFontTxtHelper = null;
        }
    }
}
