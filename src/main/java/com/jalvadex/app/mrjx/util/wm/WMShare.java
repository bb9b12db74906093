/*
 * Opens the order share dialog after a login step and passes the chosen share on to ShareWXUtils.
 * onShare checks its arguments and posts the work to the UI thread. onShareImpl then registers a
 * callback with LoginManager, and only its onSucess continues, calling the private onShare with
 * miniProgram false. That method shows OrderShareDialog with the order and a share callback.
 * onDestory resets both the singleton and QMTipUtils.
 */
package com.jalvadex.app.mrjx.util.wm;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.widget.action.OrderShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;

public class WMShare {
    private static WMShare mInstance;

    private WMShare() {

    }

    /**
     * Lazy singleton: the outer null test avoids locking once the instance exists, and the inner
     * test stops two threads that both passed the outer one from creating two instances.
     */
    public static WMShare getInstance() {
        if (mInstance == null) {
            synchronized (WMShare.class) {
                if (mInstance == null) {
                    mInstance = new WMShare();
                }
            }
        }
        return mInstance;
    }

    /**
     * 分享
     */
    public void onShare(FragmentActivity activity, OrderInfo order) {
        // A null activity or order ends the call with no dialog and no callback.
        if (activity == null)
            return;
        if (order == null)
            return;
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise, so callers on any thread can start a share.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onShareImpl(activity, order);
            }
        });
    }

    private void onShareImpl(FragmentActivity activity, OrderInfo order) {
        // The flow continues only from onSucess; onFailed does nothing, so in that case no dialog
        // is shown.
        LoginManager.setLoginCallback(activity, new IBindCallback() {
            @Override
            public void onSucess() {
                // Calls the three-argument overload with miniProgram false.
                onShare(activity, false, order);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void onShare(FragmentActivity activity, boolean miniProgram, OrderInfo order) {
        IShareCallback shareCallback = new IShareCallback() {
            @Override
            public void share(String title, LinkResult result) {
                // A share needs both a non-empty title and a non-null link result; otherwise
                // neither the loading tip nor the share happens.
                if (TextUtils.isEmpty(title))
                    return;
                if (result == null)
                    return;
                QMTipUtils.getInstance().showLoadingInfo(activity, null);
                // ShareWXUtils.share receives the title and order; result is only checked for null
                // and is not passed on.
                if (!miniProgram) {
                    ShareWXUtils.share(activity, title, order);
                }
            }
        };
        // shareCallback captures activity, order and miniProgram, so its later share call uses the
        // values from this call.
        DialogFragmentManager.getInstance().show(activity, OrderShareDialog.class, order, shareCallback);
    }


    /**
     * Also calls QMTipUtils.onDestory, the helper that the share callback uses for its loading
     * info.
     */
    public static void onDestory() {
        if (mInstance != null) {
            mInstance = null;
        }
        QMTipUtils.onDestory();
    }
}
