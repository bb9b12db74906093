/*
 * Keeps one process-wide holder for a single permission callback. Callers set the callback and
 * start ReqStorageActivity from an Activity. granted and denied pass the request code on to
 * whatever callback is set at that moment.
 */
package com.jalvadex.app.mrjx.ui.share.manager;

import android.app.Activity;

import com.jalvadex.app.mrjx.callback.permission.IPermissionCallback;
import com.jalvadex.app.mrjx.ui.share.act.ReqStorageActivity;

public class SharePermission {

    private static SharePermission mInstance;

    private IPermissionCallback mPermissionCallback;

    private SharePermission() {
    }

    public static SharePermission getInstance() {
        if (mInstance == null) {
            synchronized (SharePermission.class) {
                if (mInstance == null) {
                    mInstance = new SharePermission();
                }
            }
        }
        return mInstance;
    }

    /**
     * Replaces any earlier callback and returns this, so calls chain as
     * getInstance().setPermissionCallback(cb).start(act).
     */
    public SharePermission setPermissionCallback(IPermissionCallback mPermissionCallback) {
        this.mPermissionCallback = mPermissionCallback;
        return this;
    }

    /**
     * With no callback set, for example after onDestory, the request code is dropped.
     */
    public void granted(int req) {
        if (mPermissionCallback != null) {
            mPermissionCallback.granted(req);
        }
    }

    public void denied(int req) {
        if (mPermissionCallback != null) {
            mPermissionCallback.denied(req);
        }
    }

    /**
     * A null Activity tears the holder down instead of starting the request.
     */
    public void start(Activity act) {
        if (act == null) {
            onDestory();
            return;
        }
        ReqStorageActivity.startAction(act);
    }

    /**
     * Clears the callback and the instance, so the next getInstance builds a new object with no
     * callback.
     */
    public static void onDestory() {
        if (mInstance != null) {
            mInstance.mPermissionCallback = null;
            mInstance = null;
        }
    }
}
