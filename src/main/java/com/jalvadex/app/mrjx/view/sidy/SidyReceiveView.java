/*
 * Displays a received subsidy: a total amount in an IncreaseTextView, a SidyAmountView sized from
 * measured text, and a countdown. Data enters through frameInfo. When the FrameInfo or its
 * subsidyInfo is null, frameInfo hides both amount views. Otherwise it shows them, sends amount to
 * num, and passes remainAmount() and useAmount to amountUI. showRemainSec drives the countdown on
 * its own. When a positive countdown ends, it asks the hosting context, through InvokeImpl, to run
 * listTimeFrameNet and then frameInfoNet.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.util.font.FontTxtHelper;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.app.mrjx.view.font.IncreaseTextView;
import com.jalvadex.commonutils.UIUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * Desc : 领取补贴View
 */

public class SidyReceiveView extends FrameLayout {

    private SidyAmountView v_amount;

    private CountdownView tv_cdown;

    private IncreaseTextView tv_use_amount;

    /**
     * Created lazily by initFontHelper and reused for every text measurement.
     */
    private FontTxtHelper mFontTxtHelper;

    public SidyReceiveView(Context context) {
        this(context, null);
    }

    public SidyReceiveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyReceiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_receive, this, true);
        tv_use_amount = findViewById(R.id.tv_use_amount);
        tv_cdown = findViewById(R.id.tv_sidy_cdown);
        v_amount = findViewById(R.id.v_amount);
        initFontHelper();
    }

    public void frameInfo(FrameInfo frameInfo) {
        // A missing frame or missing subsidy hides both amount views, so no stale figures stay on
        // screen.
        if (frameInfo == null || frameInfo.subsidyInfo == null) {
            ViewUtils.visibleStatus(tv_use_amount, GONE);
            ViewUtils.visibleStatus(v_amount, GONE);
            return;
        }
        ReceiveSubsidy subsidyInfo = frameInfo.subsidyInfo;
        frameInfo(subsidyInfo);
    }

    public void frameInfo(ReceiveSubsidy subsidy) {
        if (subsidy == null) {
            ViewUtils.visibleStatus(tv_use_amount, GONE);
            ViewUtils.visibleStatus(v_amount, GONE);
            return;
        }

        // Both views are shown again before being filled, which undoes an earlier hide from a null
        // subsidy.
        ViewUtils.visibleStatus(tv_use_amount, VISIBLE);
        ViewUtils.visibleStatus(v_amount, VISIBLE);
        useSum(subsidy.amount);
        amountUI(subsidy.remainAmount(), subsidy.useAmount);
    }

    private void useSum(double amount) {
        if (tv_use_amount != null) {
            tv_use_amount.num(amount);
        }
    }

    private void initFontHelper() {
        if (mFontTxtHelper == null) {
            mFontTxtHelper = new FontTxtHelper();
        }
    }

    public void amountUI(double remainAmount, double useAmount) {
        // Building from the string form keeps the decimal text Double.toString gives. For example,
        // 12.5 becomes exactly 12.5 rather than its binary expansion.
        BigDecimal bdUsedAmount = new BigDecimal("" + remainAmount);
        BigDecimal bdRemainAmount = new BigDecimal("" + useAmount);
        // The text made from useAmount, formatted without grouping separators, is the string whose
        // width is measured.
        String sRemain = format(bdRemainAmount);

        // amountUI is public and uses the helper, so this call makes sure the helper exists. After
        // init has run, it changes nothing.
        initFontHelper();
        // The text width at size qb_px_14, plus qb_px_16, goes to setUsed together with the bare
        // text width. For example, 40 px text with a 16 px dimension gives 56 and 40.
        int remainTxtWidth = mFontTxtHelper.width(sRemain, UIUtils.getDimenPixel(R.dimen.qb_px_14));
        remainTxtWidth += UIUtils.getDimenPixel(R.dimen.qb_px_16);

        v_amount.setUsed(remainTxtWidth, remainTxtWidth - UIUtils.getDimenPixel(R.dimen.qb_px_16), useAmount);
    }

    public void showRemainSec(Long remainTime200Sec) {
        // A running countdown is halted before the new value is applied.
        if (tv_cdown.getRemainTime() > 0) {
            tv_cdown.stop();
        }

        CountdownView.OnCountdownEndListener endListener = null;
        // null maps to -1, which adjustTimeUI shows as a fixed three hours with no listener. Only
        // positive values get the end listener.
        Long _remainTimeSec = remainTime200Sec == null ? -1 : remainTime200Sec;
        endListener = _remainTimeSec > 0 ? new CountdownView.OnCountdownEndListener() {

            @Override
            public void onEnd(CountdownView cv) {
                if (SidyReceiveView.this != null && SidyReceiveView.this.getContext() != null) {
                    // Reloads the time-frame list first and then the frame info, calling each by
                    // method name on the context through InvokeImpl.
                    InvokeImpl.invokeImpl(SidyReceiveView.this.getContext(), "listTimeFrameNet");
                    InvokeImpl.invokeImpl(SidyReceiveView.this.getContext(), "frameInfoNet");
                }
            }
        } : null;

        adjustTimeUI(tv_cdown, _remainTimeSec, endListener);
    }


    /**
     * 调整时间UI
     */
    private void adjustTimeUI(CountdownView v_CV_countdownView, long showSecond,
                              CountdownView.OnCountdownEndListener listener) {
        if (showSecond == -1) {
            // -1 shows a fixed 10,800,000 ms (three hours) without starting, and 0 shows zero.
            v_CV_countdownView.updateShow(3 * 60 * 60 * 1000);
        } else if (showSecond == 0) {
            v_CV_countdownView.updateShow(0);
        } else {
            // One second is added, so 10 seconds starts the view at 11000 ms. The listener is
            // attached after start.
            long remainMillis = showSecond * 1000 + 1000;
            v_CV_countdownView.start(remainMillis);
            v_CV_countdownView.setOnCountdownEndListener(listener);
        }
    }

    private String format(BigDecimal text) {
        if (text == null) {
            return "";
        }
        return format(text.doubleValue());
    }

    private String format(double text) {
        // Uses the default locale's format with grouping off. So 12345.5 prints as 12345.5, not
        // 12,345.5, in an English locale, and default rounding keeps at most three fraction
        // digits.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
        return nf.format(text);
    }
}
