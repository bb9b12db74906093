/*
 * Truncates text to a display-width budget and caps counts for display. CJK-range characters count
 * as two units and all others as one. Both format overloads double num, so num is measured in wide
 * characters, and then delegate to localFormat. localFormat builds the kept prefix in a
 * StringBuffer, which callers may supply and later clear with releaseSB.
 */
package com.jalvadex.app.mrjx.util.font;

import android.text.TextUtils;

/**
 * 字体工具类
 */
public class FontCountManager {

    public static String format(String source, int num) {
        if (TextUtils.isEmpty(source)) return "";
        return localFormat(source, num * 2, null);
    }

    public static String format(String source, int num, StringBuffer sb) {
        if (TextUtils.isEmpty(source)) return "";
        return localFormat(source, num * 2, sb);
    }

    /**
     * Example: value(120, 99) returns "99+", while value(99, 99) returns "99".
     */
    public static String value(int value, int lmitValue) {
        if (value <= lmitValue) {
            return String.valueOf(value);
        } else {
            return lmitValue + "+";
        }
    }

    public static void releaseSB(StringBuffer sb){
        if (sb != null) {
            sb.delete(0, sb.length());
        }
    }

    /**
     * 按显示宽度截取文字，超出部分以省略号结尾
     *
     * @param source
     * @param defaultValue
     * @param sb
     * @return
     */
    private static String localFormat(String source, int defaultValue, StringBuffer sb) {
        if (source == null || "".equals(source)) return "";
        if (sb == null) {
            sb = new StringBuffer();
        } else {
            // A supplied buffer is cleared first so its old contents don't enter the result. The
            // caller keeps ownership of that buffer.
            sb.delete(0, sb.length());
        }
        // 中日韩字符按2个宽度计算，其余按1个
        int num = 0;
        int sourceLen = 0;
        char charAt;
        for (int i = 0; i < source.length(); i++) {
            charAt = source.charAt(i);
            sb.append(charAt);
            if (isChineseChar(charAt) || isKoreanChar(charAt) || isJapaneseChar(charAt)) {
                sourceLen = 2;
            } else {
                sourceLen = 1;
            }
            num += sourceLen;
            // Trace: format("ab中文x", 2) gives a budget of 4. The running widths are a=1, b=2, 中=4,
            // which reaches the limit at index 2, so "ab中..." is returned. A wide character that
            // overshoots the budget is still kept. The ellipsis is added only when characters
            // remain.
            if (num >= defaultValue) {
                if (i < source.length() - 1) return sb.toString() + "...";
                return sb.toString();
            }
        }
        return sb.toString();
    }

    /**
     * 判断是否是汉字
     *
     * @param c
     * @return
     */
    private static boolean isChineseChar(char c) {
        return String.valueOf(c).matches("[\u4E00-\u9FA5]");
    }

    /**
     * 判断是否是韩语
     *
     * @param c
     * @return
     */
    private static boolean isKoreanChar(char c) {
        return String.valueOf(c).matches("[\\u3130-\\u318F]");
    }

    /**
     * 判断是否是日语平假名字符
     *
     * @param c
     * @return
     */
    private static boolean isJapaneseChar(char c) {
        return String.valueOf(c).matches("[\\u0800-\\u4e00]");
    }

}
