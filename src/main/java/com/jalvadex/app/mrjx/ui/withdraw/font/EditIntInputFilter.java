/*
 * Filters edits to an integer field by one rule about a leading zero. When the field already
 * starts with "0", typed text that also starts with "0" is dropped. Other typed text is joined to
 * the replaced range, parsed as an int and inserted in its parsed form. Edits to a field that does
 * not start with "0" are accepted as typed.
 */
package com.jalvadex.app.mrjx.ui.withdraw.font;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class EditIntInputFilter implements InputFilter {
    public static final int MAX_VALUE = 1_410_065_408;
    private static final String POINTER = ".";
    private static final String ZERO = "0";
    Pattern pattern = Pattern.compile("[1-9]{1}[0-9]*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        Log.e("jt_edit_filter", "filter source: " + sourceText + " ,start: " + start + " ,end: " + end + " ,dest: " + destText + " ,dstart: " + dstart + " ,dend " + dend);

        boolean zero = false;
        if (!TextUtils.isEmpty(sourceText) && sourceText.startsWith(ZERO)) {
            zero = true;
        }


        if (!TextUtils.isEmpty(destText) && destText.startsWith(ZERO)) {
            if (zero) {
                return "";
            }
            try {
                // Example: with dest "0" fully selected (dstart 0, dend 1) and "7" typed, the text
                // "07" parses to 7, so "7" replaces the selection and the field reads "7".
                int i = Integer.parseInt(dest.subSequence(dstart, dend) + sourceText);
                Log.e("jt_edit_filter", "matches 0 filter  i: " + i);

                String s = String.valueOf(i);
                return s.subSequence(0, s.length());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("jt_edit_filter", "matches filter  e: ", e);
            }

        }
        Log.e("jt_edit_filter", "  matches filter  source: " + source + " ,start: " + start + " ,end: " + end + " ,dest: " + dest + " ,dstart: " + dstart + " ,dend: " + dend);
        return sourceText;
    }
}
