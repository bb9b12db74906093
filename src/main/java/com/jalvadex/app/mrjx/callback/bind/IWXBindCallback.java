/*
 * A success/failure callback whose onSucess also delivers a name string.
 */
package com.jalvadex.app.mrjx.callback.bind;

public interface IWXBindCallback {
    /**
     * 成功
     */
    void onSucess(String name);

    /**
     * 失败
     */
    void onFailed();
}
