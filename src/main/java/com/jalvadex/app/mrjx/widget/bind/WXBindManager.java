/*
 * Checks whether the user may take a path that needs a bound WeChat account. If logged in and
 * already bound, it reports success to the shared listener, and otherwise it goes to showOAuth.
 * The instance is created lazily, and onDestory clears the listener and drops the instance, so the
 * next getInstance builds a fresh one.
 */
package com.jalvadex.app.mrjx.widget.bind;

import androidx.fragment.app.FragmentActivity;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;

public class WXBindManager {

    private WXBindManager() {
    }

    private static WXBindManager mInstance = null;
    /**
     * Static, so setOnIBindCallback on any instance replaces the one listener that every check
     * reports to. If it is null, a successful check goes unreported.
     */
    public static IBindCallback mListener = null;

    public static WXBindManager getInstance() {
        if (mInstance == null) {
            synchronized (WXBindManager.class) {
                if (mInstance == null) {
                    mInstance = new WXBindManager();
                }
            }
        }
        return mInstance;
    }

    public void setOnIBindCallback(IBindCallback listener) {
        mListener = listener;
    }

    /**
     * Being logged out and being logged in but unbound both take the same showOAuth path.
     */
    public void checkOAuth(FragmentActivity mActivity) {
        if (UserConstant.isLogIn()) {
            if (UserConstant.isBindWechat()) {
                if (mListener != null) {
                    mListener.onSucess();
                }
            } else {
                showOAuth(mActivity);
            }
        } else {
            showOAuth(mActivity);
        }
    }

    private void onRelease() {
        mListener = null;
    }

    public static void onDestory() {
        if (mInstance != null){
            mInstance.onRelease();
            mInstance = null;
        }
    }

    private void showOAuth(FragmentActivity mActivity) {
    }
}
