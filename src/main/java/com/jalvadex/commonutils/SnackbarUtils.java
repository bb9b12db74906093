package com.jalvadex.commonutils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Snackbar工具
 */
public class SnackbarUtils {

    /**
     * 在view所在的界面底部短时间显示message
     */
    public static void shorts(View view, String message) {
        if (view == null) return;
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }
}
