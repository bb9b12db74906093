package com.jalvadex.app.mrjx.qm.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 区分单击和双击: 第一次点击立即回调 onSingleClick, 同一个View在间隔内的第二次点击回调
 * onDoubleClick, 之后间隔内的连续点击丢弃.
 */
public abstract class MutiClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME = 300;

    private View mLastView;
    private long mLastClickTime;
    private boolean mDoubled;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (v == mLastView && now - mLastClickTime < DOUBLE_CLICK_TIME) {
            mLastClickTime = now;
            if (!mDoubled) {
                mDoubled = true;
                onDoubleClick(v);
            }
            return;
        }
        mLastView = v;
        mLastClickTime = now;
        mDoubled = false;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);

    public void onDestory() {
        mLastView = null;
        mLastClickTime = 0;
        mDoubled = false;
    }
}
