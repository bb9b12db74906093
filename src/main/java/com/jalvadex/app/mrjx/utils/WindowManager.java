/*
 * Copies a non-empty card number to the system clipboard using the app context from UIUtils, then
 * confirms with a short toast; empty input does nothing.
 */
package com.jalvadex.app.mrjx.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

public class WindowManager {

    public static void onClickCopy(String cardNum) {
        if (TextUtils.isEmpty(cardNum)) return;
        ClipboardManager clipboard = (ClipboardManager) UIUtils.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(cardNum);
        ToastUtil.showShort("卡号已复制");
    }
}
