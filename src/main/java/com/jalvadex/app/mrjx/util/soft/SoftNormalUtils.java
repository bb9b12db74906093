/*
 * Shows or hides the soft keyboard for an EditText through QMUIKeyboardHelper. A null field does
 * nothing, and any exception is printed and swallowed so the caller never sees it.
 */
package com.jalvadex.app.mrjx.util.soft;

import android.app.Activity;
import android.widget.EditText;

import com.jalvadex.app.mrjx.qm.util.QMUIKeyboardHelper;

public class SoftNormalUtils {
    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText et) {
        if (et == null)
            return;
        try {
            // The field is made focusable and given focus first because the keyboard is shown for
            // the focused field.
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            //显示软键盘
            QMUIKeyboardHelper.showKeyboard(et, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity, EditText et) {
        if (et == null)
            return;
        try {
            QMUIKeyboardHelper.hideKeyboard(et);
            // Focus is cleared only after hiding, so the field stops being focused once the
            // keyboard has gone.
            et.clearFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
