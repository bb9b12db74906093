package com.jalvadex.app.mrjx.qm.custom;

import android.app.Activity;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.widget.jtdialog.LoadingDialog;

/**
 * 全局唯一的加载中提示, 由 onDestory 关闭
 */
public class QMTipUtils {

    public enum Type {
        LOADING
    }

    private static QMTipUtils instance;
    private LoadingDialog mDialog;

    private QMTipUtils() {
    }

    public static QMTipUtils getInstance() {
        if (instance == null) {
            synchronized (QMTipUtils.class) {
                if (instance == null) {
                    instance = new QMTipUtils();
                }
            }
        }
        return instance;
    }

    public void showNormal(Activity activity, Type type) {
        showNormal(activity, type, null);
    }

    /**
     * 显示加载中, msg为空时只显示进度圈
     */
    public void showNormal(final Activity activity, Type type, final String msg) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 换了界面则先关掉旧界面的提示
                if (mDialog != null && mDialog.getOwnerActivity() != activity) {
                    dismiss();
                }
                if (mDialog == null) {
                    mDialog = new LoadingDialog(activity, R.style.jtDialog);
                }
                mDialog.setMessage(msg);
                if (!mDialog.isShowing() && !activity.isFinishing()) {
                    try {
                        mDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 带文字的加载中, 文字为空时显示"加载中..."
     */
    public void showLoadingInfo(Activity activity, String msg) {
        showNormal(activity, Type.LOADING, TextUtils.isEmpty(msg) ? "加载中..." : msg);
    }

    private void dismiss() {
        if (mDialog != null) {
            try {
                mDialog.onDestory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mDialog = null;
        }
    }

    public static void onDestory() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }
}
