/*
 * Limits an amount field to digits and a decimal point with at most two decimals, and refuses
 * edits whose result would exceed MAX_VALUE. Returning "" drops the typed text, another string is
 * inserted in its place, and returning the source accepts it.
 */
package com.jalvadex.app.mrjx.ui.withdraw.font;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.jalvadex.commonutils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditInputFilter implements InputFilter {
    public static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    public static final int MAX_VALUE = 1_410_065_408;
    Pattern pattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        if (TextUtils.isEmpty(sourceText)) {
            // When a deletion removes the leading digit of text like "5.3", returning "0" replaces
            // the deleted character, so the field becomes "0.3" instead of ".3".
            if (dstart == 0 && destText.indexOf(POINTER) == 1) {
                return "0";
            }
            return "";
        }

        Matcher matcher = pattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if ((POINTER).equals(sourceText)) {
                    return "";
                }
            }
            // 限制小数位数
            int index = destText.indexOf(POINTER);
            int length = destText.trim().length() - index;
            // Example: with dest "12.34" the point is at index 2 and length is 3, so an insertion
            // after the point is dropped, while an insertion before it is still allowed.
            if (length > POINTER_LENGTH && dstart > index) {
                return "";
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                // Typing "." or "0" as the first character inserts "0." instead; an empty field
                // then reads "0.".
                if ((POINTER).equals(sourceText) && dstart == 0) {
                    return "0.";
                } else if ("0".equals(sourceText) && dstart == 0) {
                    return "0.";
                }
            }
        }

        // The text as it would read after the edit, so the whole value is range checked, not only
        // the typed part.
        String text = destText.substring(0, dstart) + sourceText + destText.substring(dend);
        Double aDouble;
        try {
            aDouble = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return "";
        }
        if (aDouble > MAX_VALUE) {
            ToastUtil.showShort("提现金额过大, 请分批次提取");
            // Returning the replaced range of dest leaves the old text unchanged.
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }
}
