/*
 * Extends ILoginStatusCallback, adding a status method that delivers a Tlj object.
 */
package com.jalvadex.app.mrjx.callback.lj;

import com.jalvadex.app.mrjx.bean.svo.Tlj;
import com.jalvadex.app.mrjx.callback.login.ILoginStatusCallback;

public interface ITLJCallback extends ILoginStatusCallback {
    void status(Tlj tlj);
}
