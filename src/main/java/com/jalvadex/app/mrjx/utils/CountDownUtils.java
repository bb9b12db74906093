/*
 * Starts the countdown view with the remaining time when it is positive; otherwise it stops the
 * view and shows all zeros.
 */
package com.jalvadex.app.mrjx.utils;

import com.jalvadex.app.mrjx.view.cdown.CountdownView;

public class CountDownUtils {
    /**
     * 刷新计时器
     */
    public static void refreshTime(CountdownView cv_countdownView, long remainTime) {
        if (remainTime > 0) {
            cv_countdownView.start(remainTime);
        } else {
            cv_countdownView.stop();
            cv_countdownView.allShowZero();
        }
    }
}
