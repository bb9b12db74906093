/*
 * Permission callback that, when every requested permission is granted, runs caller.checkInit on
 * the activity's UI thread with the stored init callback. In onGranted, a partial grant or a null
 * activity does nothing, so checkInit is not called in those cases.
 */
package com.jalvadex.app.mrjx.util.ali;

import android.app.Activity;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

class InitPermissionCallback implements OnPermissionCallback {
    final AliTradeCaller caller;
    final Activity activity;
    final AlibcTradeInitCallback callback;

    InitPermissionCallback(AliTradeCaller caller, Activity activity, AlibcTradeInitCallback callback) {
        this.caller = caller;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        caller.checkInit(activity, callback);
                    }
                });
            }
        }
    }

}
