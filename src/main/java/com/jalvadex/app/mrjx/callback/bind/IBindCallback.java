/*
 * An outcome callback that carries no data: onSucess reports success and onFailed reports failure.
 */
package com.jalvadex.app.mrjx.callback.bind;

public interface IBindCallback {
    /**
     * 成功
     */
    void onSucess();

    /**
     * 失败
     */
    void onFailed();
}
