package com.jalvadex.app.mrjx.view.cdown;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a remaining time as HH:MM:SS (whole days are folded into the hours) and counts it down on
 * the main thread, once per second. When it reaches zero it shows 00:00:00 and calls its
 * {@link OnCountdownEndListener}. Text size and colour come from the usual TextView attributes.
 */
public class CountdownView extends TextView {

    private static final long INTERVAL = 1000;

    /**
     * Remaining milliseconds of the current run; it stays where it was when the run is stopped and
     * is 0 once the run has ended.
     */
    private long mRemainTime;
    /**
     * elapsedRealtime() at which the current run ends.
     */
    private long mEndTime;
    private OnCountdownEndListener mOnCountdownEndListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long remain = mEndTime - SystemClock.elapsedRealtime();
            if (remain <= 0) {
                mRemainTime = 0;
                updateShow(0);
                if (mOnCountdownEndListener != null) {
                    mOnCountdownEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            mRemainTime = remain;
            updateShow(remain);
            scheduleNextTick(remain);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from millis, replacing any run in progress. A value of 0 or less only
     * shows zero.
     */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            mRemainTime = 0;
            updateShow(0);
            return;
        }
        mRemainTime = millis;
        mEndTime = SystemClock.elapsedRealtime() + millis;
        updateShow(millis);
        scheduleNextTick(millis);
    }

    /**
     * Stops counting; the display keeps the last value.
     */
    public void stop() {
        removeCallbacks(mTick);
    }

    public long getRemainTime() {
        return mRemainTime;
    }

    /**
     * Shows 00:00:00 without touching a run in progress.
     */
    public void allShowZero() {
        updateShow(0);
    }

    /**
     * Shows the given time without starting a run. Part seconds count as a whole second, so the
     * display reaches zero exactly when the time is up.
     */
    public void updateShow(long millis) {
        long totalSeconds = millis <= 0 ? 0 : (millis + INTERVAL - 1) / INTERVAL;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        setText(String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds));
    }

    public void setOnCountdownEndListener(OnCountdownEndListener onCountdownEndListener) {
        this.mOnCountdownEndListener = onCountdownEndListener;
    }

    /**
     * Stops counting and drops the listener, so a view that is going away calls nothing later.
     */
    public void onDestory() {
        stop();
        mOnCountdownEndListener = null;
    }

    /**
     * The next tick lands on the next whole second of the remaining time.
     */
    private void scheduleNextTick(long remain) {
        long delay = remain % INTERVAL;
        postDelayed(mTick, delay == 0 ? INTERVAL : delay);
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
