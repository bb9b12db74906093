/*
 * Adds a boolean status result to the loginOut hook inherited from ILoginStatusCallback.
 */
package com.jalvadex.app.mrjx.callback.lj;

import com.jalvadex.app.mrjx.callback.login.ILoginStatusCallback;

/**
 * 本地劵弹窗回调
 */
public interface ILJCallback extends ILoginStatusCallback {
    void status(boolean ok);
}
