/*
 * Formats numbers with thousands grouping, showing up to two decimals only when the value has a
 * fractional part. Each call builds a new DecimalFormat that uses the default locale's symbols.
 */
package com.jalvadex.app.mrjx.util;

import java.text.DecimalFormat;

public class NumUtils {

    public static DecimalFormat kDecimal() {
        return new DecimalFormat("#,###");
    }

    public static DecimalFormat kDDecimal() {
        return new DecimalFormat("#,###.##");
    }

    public static String kFormat(int v) {
        return kDecimal().format(v);
    }

    public static String kFormat(long v) {
        return kDecimal().format(v);
    }

    public static String kDFormat(float v) {
        // The int cast decides whether a value is whole: with comma grouping, 1234.0 gives "1,234"
        // and 1234.567 gives "1,234.57".
        if (v - (int) v == 0) {
            // 是整数
            return kDecimal().format(v);
        } else {
            return kDDecimal().format(v);
        }
    }

    public static String kDFormat(double v) {
        if (v - (int) v == 0) {
            // 是整数
            return kDecimal().format(v);
        } else {
            return kDDecimal().format(v);
        }
    }
}
