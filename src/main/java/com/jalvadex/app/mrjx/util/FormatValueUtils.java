/*
 * Formats numbers as text with the "#0.00" pattern, taking strings or primitives, and writes
 * truncated or rounded values into TextViews. The string overloads return null for empty input and
 * throw NumberFormatException on text they cannot parse. For example, "3.456" gives "3.46" and
 * formatIntString("5") gives "5.00".
 */
package com.jalvadex.app.mrjx.util;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FormatValueUtils {


    public static String formatDoubleString(String value) {
        if (TextUtils.isEmpty(value)) return null;
        // Each call builds its own DecimalFormat, so no formatter instance is shared between
        // threads.
        DecimalFormat df = new DecimalFormat("#0.00");
        double i = Double.parseDouble(value);
        return df.format(i);
    }

    public static String formatFloatString(String value) {
        if (TextUtils.isEmpty(value)) return null;
        DecimalFormat df = new DecimalFormat("#0.00");
        float i = Float.parseFloat(value);
        return df.format(i);
    }

    public static String formatIntString(String value) {
        if (TextUtils.isEmpty(value)) return null;
        DecimalFormat df = new DecimalFormat("#0.00");
        int i = Integer.parseInt(value);
        return df.format(i);
    }

    public static String formatIntegerString(int value) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    public static String formatDoubleString(double value) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    public static String formatFloatString(float value) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    /**
     * Truncates toward zero to one decimal: 3.79 shows "3.7", and 0.05 becomes 0.0 and shows "0".
     * A negative result leaves the existing text unchanged.
     */
    public static void formt1doubleStandard(TextView editText, double value) {
        if (editText == null) {
            return;
        }
        BigDecimal bd = BigDecimal.valueOf(value).setScale(1, BigDecimal.ROUND_DOWN);
        double result = bd.doubleValue();
        if (result == 0.0d) {
            editText.setText("0");
        } else if (result > 0.00d) {
            editText.setText(Double.toString(result));
        }
    }


    /**
     * Rounds through the pattern and parses the result back to test its sign: 0.004 gives "0.00",
     * parsed as 0, so "0" is shown; 1.5 shows "1.50". A negative result leaves the text unchanged,
     * and parse errors are swallowed.
     */
    public static void formt2doubleStandard(TextView editText, double value) {
        if (editText == null) return;
        DecimalFormat df = new DecimalFormat("#0.00");
        try {
            String s = df.format(value);
            double result = df.parse(s).doubleValue();
            if (result == 0.0d) {
                editText.setText("0");
            } else if (result > 0.00d) {
                editText.setText(s);
            }
        } catch (Exception e) {

        }

    }

}
