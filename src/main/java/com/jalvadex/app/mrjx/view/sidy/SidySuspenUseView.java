/*
 * Floating panel shown once a subsidy is held: it displays the remaining amount and counts down to
 * the next time frame. frameInfo and receive both feed a ReceiveSubsidy into the amount view.
 * remainSec drives the countdown the same way as in the claim panel: values of zero or below
 * freeze it at zero, and positive values start a run.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.app.mrjx.view.font.IncreaseTextView;

public class SidySuspenUseView extends FrameLayout implements View.OnClickListener {

    /**
     * Shows the remaining subsidy amount through IncreaseTextView.num.
     */
    private IncreaseTextView tv_suspen_amount;
    private CountdownView    v_suspen_amount_cdown;

    public SidySuspenUseView(Context context) {
        this(context, null);
    }

    public SidySuspenUseView(Context context,
                             AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidySuspenUseView(Context context,
                             AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this view and looks up both children.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_suspen_use, this, true);
        tv_suspen_amount = findViewById(R.id.tv_suspen_amount);
        v_suspen_amount_cdown = findViewById(R.id.v_suspen_amount_cdown);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Zero or negative seconds show zero; positive seconds go to showRemainSec.
     */
    public void remainSec(long remainSec) {
        if (remainSec <= 0) {
            stopTime();
        } else {
            showRemainSec(remainSec);
        }
    }

    /**
     * Only a FrameInfo that carries subsidyInfo updates the amount; anything else leaves the
     * current value shown.
     */
    public void frameInfo(FrameInfo info) {
        if (info != null && info.subsidyInfo != null) {
            receive(info.subsidyInfo);
        }
    }

    /**
     * A null subsidy leaves the displayed amount unchanged.
     */
    public void receive(ReceiveSubsidy receive) {
        if (receive == null) {
            //补贴状态异常
            return;
        }
        if (tv_suspen_amount != null) {
            // The number shown is whatever ReceiveSubsidy.remainAmount returns.
            tv_suspen_amount.num(receive.remainAmount());
        }
    }


    /**
     * Stops the countdown only if it still has time left, then shows zeros in every unit.
     */
    private void stopTime() {
        if (v_suspen_amount_cdown != null) {
            if (v_suspen_amount_cdown.getRemainTime() > 0) {
                v_suspen_amount_cdown.stop();
            }
            v_suspen_amount_cdown.allShowZero();
        }
    }

    /**
     * Unlike the claim panel, this does not stop a running countdown before calling adjustTimeUI.
     */
    private void showRemainSec(Long second) {
        if (second == null) {
            second = (long) -1;
        }
        adjustTimeUI(v_suspen_amount_cdown, second, second > 0 ? new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {

            }
        } : null);
    }

    /**
     * 调整时间UI
     */
    private void adjustTimeUI(CountdownView cdown, long second,
                              CountdownView.OnCountdownEndListener listener) {
        // -1 shows a static 10,800,000 ms (three hours), and 0 shows zero. Otherwise the countdown
        // runs for second × 1000 + 1000 ms, so 5 s runs 6,000 ms, and the given listener is
        // attached.
        if (second == -1) {
            //异常
            cdown.updateShow(3 * 60 * 60 * 1000);
        } else if (second == 0) {
            //结束
            cdown.updateShow(0);
        } else {
            //计算时间
            cdown.start(second * 1000L + 1000);
            cdown.setOnCountdownEndListener(listener);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Releases the countdown and clears the field so stopTime skips it afterwards.
     */
    public void onDestory() {
        if (v_suspen_amount_cdown != null) {
            v_suspen_amount_cdown.onDestory();
            v_suspen_amount_cdown = null;
        }
    }
}
