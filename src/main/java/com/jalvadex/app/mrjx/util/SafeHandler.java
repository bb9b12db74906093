/*
 * Handler base that keeps its target only through a weak reference. Queued messages reach the
 * subclass's two-argument handleMessage only while that target is still reachable. After onDestory
 * drops all pending work and the reference, later messages are ignored.
 */
package com.jalvadex.app.mrjx.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * handler弱引用处理，防止内存泄露
 */

public abstract class SafeHandler<T> extends Handler {
    private WeakReference<T> mRef;

    public SafeHandler(T t) {
        mRef = new WeakReference<T>(t);
    }

    public SafeHandler(T t, Looper looper) {
        super(looper, null);
        mRef = new WeakReference<T>(t);
    }

    protected abstract void handleMessage(T t, Message msg);

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages arriving after the target is gone or after onDestory are dropped silently.
        if (mRef != null && mRef.get() != null) {
            handleMessage(mRef.get(), msg);
        }
    }

    public void sendMessage(int what, int delayTime) {
        sendEmptyMessageDelayed(what, delayTime);
    }

    public void onDestory() {
        removeMessages(0);
        // a null token removes every pending callback and message
        removeCallbacksAndMessages(null);
        if (mRef != null) {
            mRef.clear();
            mRef = null;
        }
    }
}
