// Replacement for the XXPermissions library com.hjq.permissions (not served by any registry): result of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** {@code permissions} were granted; {@code all} when that is every permission asked for. */
    void onGranted(List<String> permissions, boolean all);

    /** {@code permissions} were refused; {@code never} when one of them may no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
