package com.jalvadex.commonwidget;

import android.os.SystemClock;
import android.view.View;

/**
 * 双击监听：两次点击间隔小于300毫秒时回调onDoubleClick，单击不回调
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_TIME = 300;
    private long mLastClickTime;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (mLastClickTime != 0 && now - mLastClickTime < DOUBLE_CLICK_TIME) {
            mLastClickTime = 0;
            onDoubleClick(v);
        } else {
            mLastClickTime = now;
        }
    }

    protected abstract void onDoubleClick(View v);
}
