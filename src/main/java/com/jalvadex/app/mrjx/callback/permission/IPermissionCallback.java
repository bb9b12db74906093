/*
 * Reports a permission request's outcome, echoing the request code to granted or denied.
 */
package com.jalvadex.app.mrjx.callback.permission;

/**
 * 权限请求回调
 */
public interface IPermissionCallback {
    void granted(int requestCode);

    void denied(int requestCode);
}
