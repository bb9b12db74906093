/*
 * Shows a short toast by placing the message in the tv_hint view of the toast_luck_hint layout
 * through ToastUtil.
 */
package com.jalvadex.app.mrjx.util.toast;

import android.widget.Toast;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.ToastUtil;

public class JTToast {

    public static void showShort(String msg) {
        ToastUtil.showHintToast(R.layout.toast_luck_hint, R.id.tv_hint, msg, Toast.LENGTH_SHORT);
    }
}
