/*
 * Shows the logged-in part of the sign-in panel: a remaining-count number and a countdown row.
 * Callers pass seconds to remainSec. A value of 1 or less stops the countdown, zeroes its display
 * and hides the row. A larger value restarts the CountdownView and attaches an end listener, which
 * does the same teardown and then calls the caller's listener. remainTxt updates the count
 * separately from the countdown. After onDestory, stopImpl skips the countdown.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.app.mrjx.view.font.IncreaseTextView;

public class SidyLoginView extends FrameLayout {

    private IncreaseTextView tv_sign_num;
    private View v_sign_num, v_login_time;
    private CountdownView v_login_cdown;

    public SidyLoginView(Context context) {
        this(context, null);
    }

    public SidyLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidyLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.v_sidy_login, this, true);
        v_login_time = findViewById(R.id.v_login_time);
        v_login_cdown = findViewById(R.id.v_login_cdown);
        v_sign_num = findViewById(R.id.v_sign_num);
        tv_sign_num = findViewById(R.id.tv_sign_num);
    }

    public void remainTxt(int remain, boolean firstWindow) {
        if (tv_sign_num == null) {
            return;
        }
        // Compares the decimal text of remain with what is shown. For example, remain 3 against a
        // displayed "3" returns without calling num, so refreshes with an unchanged count leave
        // the view alone.
        if (TextUtils.equals(String.valueOf(remain), tv_sign_num.getText().toString())) {
            return;
        }
        tv_sign_num.num(remain);
    }

    public void remainSec(long remainSec, CountdownView.OnCountdownEndListener listener) {
        // Zero and negative seconds go straight to teardown instead of to showRemainSec.
        if (remainSec <= 0) {
            stopTime();
            return;
        }
        showRemainSec(remainSec, listener);
    }

    public void stopTime() {
        stopImpl();
        ViewUtils.visibleStatus(v_login_time, GONE);
    }

    private void stopImpl() {
        if (v_login_cdown != null) {
            // stop is called only while time remains, but the display is zeroed either way.
            if (v_login_cdown.getRemainTime() > 0) {
                v_login_cdown.stop();
            }
            v_login_cdown.allShowZero();// 时间显示为0
        }
    }

    private void showRemainSec(Long remainTime200Sec, final CountdownView.OnCountdownEndListener preListener) {
        // Both null and values up to 1 end here. For example, remainSec(1) stops the countdown and
        // hides the row, so a countdown starts only for 2 seconds or more.
        if (remainTime200Sec == null || remainTime200Sec <= 1) {
            stopTime();
            return;
        }

        // A countdown already in progress is halted before start is called with the new value.
        if (v_login_cdown.getRemainTime() > 0) {
            v_login_cdown.stop();
        }

        // The row is made visible before the countdown starts, because stopTime may have hidden it
        // earlier.
        ViewUtils.visibleStatus(v_login_time, VISIBLE);

        CountdownView.OnCountdownEndListener endListener = null;
        Long _remainTimeSec = remainTime200Sec == null ? -1 : remainTime200Sec;
        // Teardown runs first, so the row is already hidden and zeroed when the caller's listener
        // runs. The caller receives v_login_cdown, not the cv passed in.
        endListener = _remainTimeSec > 0 ? new CountdownView.OnCountdownEndListener() {

            @Override
            public void onEnd(CountdownView cv) {
                stopTime();
                if (preListener != null) {
                    preListener.onEnd(v_login_cdown);
                }
            }
        } : null;

        adjustTimeUI(v_login_cdown, _remainTimeSec, endListener);
    }


    /**
     * 调整时间UI
     */
    private void adjustTimeUI(CountdownView v_CV_countdownView, long showSecond,
                              CountdownView.OnCountdownEndListener listener) {
        // -1 shows a fixed 3 * 60 * 60 * 1000 = 10,800,000 ms (three hours) without starting the
        // countdown. 0 shows zero.
        if (showSecond == -1) {
            v_CV_countdownView.updateShow(3 * 60 * 60 * 1000);
        } else if (showSecond == 0) {
            v_CV_countdownView.updateShow(0);
        } else {
            // One second is taken off, so 10 seconds starts the view at 9000 ms. The listener is
            // attached after start.
            long remainMillis = showSecond * 1000 - 1000;
            v_CV_countdownView.start(remainMillis);
            v_CV_countdownView.setOnCountdownEndListener(listener);
        }
    }

    /**
     * Releases the countdown and drops the reference, so later stopTime calls only hide the row.
     */
    public void onDestory() {
        if (v_login_cdown != null) {
            v_login_cdown.onDestory();
            v_login_cdown = null;
        }
    }
}
