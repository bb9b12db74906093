/*
 * Builds a storage-group permission request only below Android 10, returning null on Android 10
 * and later or if building throws, so callers must null-check.
 */
package com.jalvadex.app.mrjx.util.permission;

import android.app.Activity;

import com.hjq.permissions.Permission;
import com.hjq.permissions.PermissionUtils;
import com.hjq.permissions.XXPermissions;

public class PermissionManager {


    /**
     * 仅在 Android 10 以下申请存储权限组，否则返回 null
     */
    public static XXPermissions req(Activity activity) {
        XXPermissions permissions = null;
        try {
            boolean belowAndroid10 = !PermissionUtils.isAndroid10();
            if (belowAndroid10) {
                permissions = XXPermissions.with(activity);
                // The builder is returned without a request being started.
                permissions.permission(Permission.Group.STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return permissions;
    }


}
