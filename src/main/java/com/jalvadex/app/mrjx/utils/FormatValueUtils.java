/*
 * Rounds doubles and formats numbers as text with one or two decimal places. The ...Standard
 * methods truncate toward zero with BigDecimal.ROUND_DOWN. The DecimalFormat methods round with
 * that class's default HALF_EVEN mode. The two TextView setters write only zero or positive
 * results.
 */
package com.jalvadex.app.mrjx.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * @category 数学计算工具类
 */

public class FormatValueUtils {

    /**
     * @param value
     * @return 保留两位（多余位数舍去） 非0即可
     */
    public static double formtdouble2PonitStandard(double value) {
        double dv;
        // BigDecimal.valueOf(double) uses the shortest decimal form, and ROUND_DOWN truncates toward
        // zero. Example: 1.239 becomes 1.23, and -1.239 becomes -1.23.
        BigDecimal b = BigDecimal.valueOf(value);
        dv = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        // Example: 0.009 truncates to 0.00, so the result is 0.
        if (dv != 0) {
            return dv;
        }
        return 0;
    }

    /**
     * 保留两位（多余位数舍去）显示，负数不显示
     *
     * @param view
     * @param value
     */
    public static void formt2doubleStandard(TextView view, double value) {
        if (view == null) {
            return;
        }
        double dv;
        BigDecimal b = BigDecimal.valueOf(value);
        dv = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
        // The string keeps exactly two digits: 3.5 shows as "3.50" and 3.999 as "3.99".
        String sValue = b.setScale(2, BigDecimal.ROUND_DOWN).toString();
        // A negative result leaves the view's current text unchanged.
        if (dv == 0) {
            view.setText("0");
        } else if (dv > 0) {
            view.setText(sValue);
        }
    }

    /**
     * @param value
     * @return 保留一位（多余位数舍去） 非0即可
     */
    public static double formtdouble1PonitStandard(double value) {
        double dv;
        BigDecimal b = BigDecimal.valueOf(value);
        dv = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        if (dv != 0) {
            return dv;
        }
        return 0;
    }

    /**
     * 保留一位（多余位数舍去）显示，负数不显示
     *
     * @param view
     * @param value
     */
    public static void formt1doubleStandard(TextView view, double value) {
        if (view == null) {
            return;
        }
        double dv;
        BigDecimal b = BigDecimal.valueOf(value);
        dv = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        if (dv == 0) {
            view.setText("0");
        } else if (dv > 0) {
            // Double.toString prints at least one fraction digit, so 3 shows as "3.0"; values of
            // 10^7 or more print in exponent form.
            view.setText(Double.toString(dv));
        }
    }


    /**
     * @param value
     * @return 保留一位小数
     */
    public static double formtdoublePonit(double value) {
        // Locale.US fixes the decimal separator as '.', so parseDouble can read the text back.
        // Rounding is HALF_EVEN: 0.25 gives 0.2 and 0.75 gives 0.8.
        return Double.parseDouble(new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }

    /**
     * @param value
     * @return 保留一位小数，多余位数舍去
     */
    public static double formtdoublePonitStandard(double value) {
        double db = 0.0;
        BigDecimal b = BigDecimal.valueOf(value);
        db = b.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        return db;
    }

    /**
     * @param value
     * @return 保留一位小数
     */
    public static String doublePonit1String(double value) {
        // Uses the default locale's symbols, so the separator can be a comma; the text is returned
        // without being parsed back.
        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(value);
    }

    /**
     * @param value
     * @return 保留两位数点
     */
    public static String formatDoubleString(double value) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    /**
     * @param value
     * @return 保留两位数点
     */
    public static String formatDoubleString(String value) {
        // Null or empty input returns null. Non-numeric text makes Double.parseDouble throw
        // NumberFormatException.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(Double.parseDouble(value));
    }

    /**
     * @param value
     * @return 保留两位数点
     */
    public static String formatIntegerString(int value) {
        // An int always gets ".00" appended, for example 5 becomes "5.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    /**
     * @param value
     * @return 保留两位数点
     */
    public static String formatIntegerString(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        // Integer.parseInt rejects decimal text such as "5.5" with NumberFormatException.
        return df.format(Integer.parseInt(value));
    }

    /**
     * @param value
     * @return 保留一位小数
     */
    public static String integerPonit1String(int value) {
        // For example, 7 becomes "7.0".
        DecimalFormat df = new DecimalFormat("#0.0");
        return df.format(value);
    }
}
