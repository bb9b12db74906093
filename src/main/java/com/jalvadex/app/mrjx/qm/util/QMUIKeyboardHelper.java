package com.jalvadex.app.mrjx.qm.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows and hides the soft keyboard for an EditText.
 */
public class QMUIKeyboardHelper {

    /**
     * Delay for a delayed show, long enough for a view that just took focus to be ready for input.
     */
    private static final int SHOW_KEYBOARD_DELAY_TIME = 200;

    /**
     * Focuses editText and shows the keyboard for it, at once or after a short delay (use the
     * delay right after a window or view appears, when an immediate request is often ignored).
     */
    public static void showKeyboard(final EditText editText, boolean delay) {
        if (editText == null) {
            return;
        }
        if (!editText.requestFocus()) {
            return;
        }
        if (delay) {
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInput(editText);
                }
            }, SHOW_KEYBOARD_DELAY_TIME);
        } else {
            showSoftInput(editText);
        }
    }

    /**
     * Hides the keyboard of the window editText belongs to.
     */
    public static boolean hideKeyboard(View editText) {
        if (editText == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
