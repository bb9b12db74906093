/*
 * Keeps one LoadingDialog behind a lazily created singleton. The dialog is built with the first
 * Activity passed to show or showMain and reused until onDestory dismisses it and drops both
 * dialog and singleton.
 */
package com.jalvadex.app.mrjx.util.share;

import android.app.Activity;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.widget.jtdialog.LoadingDialog;

public class LoadingUtils {
    private static LoadingUtils instance;
    private LoadingDialog mLoadingDialog;
    private LoadingUtils(){}
    public static LoadingUtils getInstance() {
        if (instance == null) {
            synchronized (LoadingUtils.class){
                if(instance == null){
                    instance = new LoadingUtils();
                }
            }
        }
        return instance;
    }

    public void show(Activity activity) {
        if(mLoadingDialog == null){
            synchronized (LoadingUtils.class){
                if(mLoadingDialog == null){
                    // An activity passed while a dialog already exists is ignored, so the dialog
                    // stays bound to the activity it was created with.
                    mLoadingDialog = new LoadingDialog(activity, R.style.jtDialog);
                }
            }
        }
        // The isShowing check prevents a second show. Exceptions from show, such as when the
        // activity's window is gone, are swallowed and no dialog appears.
        if (!mLoadingDialog.isShowing()) {
            try{
                mLoadingDialog.show();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public void showMain(Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mLoadingDialog == null){
                    synchronized (LoadingUtils.class){
                        if(mLoadingDialog == null){
                            mLoadingDialog = new LoadingDialog(activity, R.style.jtDialog);
                        }
                    }
                }
                if (!mLoadingDialog.isShowing()) {
                    try{
                        mLoadingDialog.show();
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });
    }

    public void dis() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog.onDestory();
            mLoadingDialog = null;
        }
    }
    /**
     * Nulling instance after dis makes getInstance create a fresh holder, so the next show can
     * bind a new activity.
     */
    public static void onDestory() {
        if(instance != null){
            instance.dis();
            instance = null;
        }
    }
}
