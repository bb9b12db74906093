// Replacement for the XXPermissions library com.hjq.permissions (not served by any registry): hook between a request's outcome and its callback.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/** Installed with {@link XXPermissions#setInterceptor}; the defaults pass the outcome straight on. */
public interface IPermissionInterceptor {

    default void grantedPermissions(Activity activity, List<String> allPermissions,
                                    List<String> grantedPermissions, boolean all, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    default void deniedPermissions(Activity activity, List<String> allPermissions,
                                   List<String> deniedPermissions, boolean never, OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}
