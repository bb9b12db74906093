// Replacement for the XXPermissions library com.hjq.permissions (not served by any registry): Android version checks.
package com.hjq.permissions;

import android.os.Build;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
