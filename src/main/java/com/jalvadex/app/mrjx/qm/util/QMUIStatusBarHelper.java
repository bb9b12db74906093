package com.jalvadex.app.mrjx.qm.util;

import android.content.Context;

/**
 * Status bar helpers.
 */
public class QMUIStatusBarHelper {

    /**
     * Status bar height in pixels, or 0 when the system has none.
     */
    public static int getStatusbarHeight(Context context) {
        return QMUIDisplayHelper.getStatusBarHeight(context);
    }
}
