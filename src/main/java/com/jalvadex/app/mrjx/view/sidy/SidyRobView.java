/*
 * Shows the maximum grab amount and a button that requests a grab. The amount starts at 299. Each
 * non-null TimeFrameConfig passed to listTimeFrame replaces it. Every time, the amount is
 * formatted and given colour, size and number-typeface spans before being set on tv_rob_num.
 * Tapping iv_rob calls receiveNet on the hosting context through InvokeImpl.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.TimeFrameConfig;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.font.JTTypefaceSpan;
import com.jalvadex.app.mrjx.util.invoke.InvokeImpl;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.commonutils.UIUtils;

public class SidyRobView extends FrameLayout {

    private ImageView iv_rob;
    private TextView tv_rob_num;
    /**
     * Last amount shown. It keeps its previous value when listTimeFrame gets null.
     */
    private double mDefaultMaxAmount;

    public SidyRobView(Context context) {
        this(context, null);
    }

    public SidyRobView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyRobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_rob, this, true);
        tv_rob_num = findViewById(R.id.tv_rob_num);
        iv_rob = findViewById(R.id.iv_rob);
        mDefaultMaxAmount = 299;
        initMaxRob(mDefaultMaxAmount);
        iv_rob.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the name-based call are printed and swallowed, so a failed call
                // does not propagate out of the click handler.
                try {
                    InvokeImpl.invokeImpl(SidyRobView.this.getContext(), "receiveNet");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void listTimeFrame(TimeFrameConfig bean) {
        if (bean != null) {
            mDefaultMaxAmount = bean.maxAmount;
            initMaxRob(mDefaultMaxAmount);
        }
    }

    private void initMaxRob(double money) {
        // pointUP receives 2 and the amount (299 by default). The resulting string then gets three
        // spans covering its whole length.
        String num = NumFormatUtils.pointUP(2, money);
        SpannableString sp = new SpannableString(num);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFF718"))
                , 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The size is an absolute pixel value read from the qb_px_52 dimension.
        sp.setSpan(new AbsoluteSizeSpan(UIUtils.getDimenPixel(R.dimen.qb_px_52))
                , 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Typeface typeface = UIUtils.getNUMTypeface();
        sp.setSpan(new JTTypefaceSpan(typeface)
                , 0, sp.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The spans are built even when tv_rob_num is missing; only setText is skipped.
        if (tv_rob_num != null) {
            tv_rob_num.setText(sp);
        }
    }

    public void onDestory() {
        // Only the button is passed to ViewUtils.empty; the amount text is left as it is.
        ViewUtils.empty(iv_rob);
    }
}
