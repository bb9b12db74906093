/*
 * Turns numbers into display strings. It can drop a zero fraction, limit fraction digits using the
 * default locale's number format, or produce percentages with the Chinese locale's percent format.
 */
package com.jalvadex.app.mrjx.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class NumFormatUtils {

    public NumFormatUtils() {
        super();
    }
 
    public static String format(float f){
        BigDecimal bg = new BigDecimal(Float.toString(f));
        // Whole values print without ".0": 5.0f gives "5" and 5.5f gives "5.5". intValue truncates
        // toward zero.
        if (bg.intValue() - bg.floatValue() == 0) {
            return String.valueOf(bg.intValue());
        }else{
            return String.valueOf(bg.floatValue());
        }
    }
    public static String format(double f){
        BigDecimal bg = new BigDecimal(Double.toString(f));
        if (bg.intValue() - bg.doubleValue() == 0) {
            return String.valueOf(bg.intValue());
        }else{
            return String.valueOf(bg.doubleValue());
        }
    }
    /**
     * 
     * @param v
     *            eg:12.345
     * @param scale
     *            eg:2
     * @return eg:12.35元券
     */
    public static String pointYQ(int scale, double v) {
        // Uses the default-locale format, so grouping separators and the decimal mark follow the
        // device; the suffix is appended afterward.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(scale);
        return nf.format(v) + "元券";

    }


    public static String pointUP(int scale, double v) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(scale);
        return nf.format(v);

    }

    /**
     * v is a fraction, so 0.25f gives "25%".
     */
    public static String percentUP(int scale, float v) {
        NumberFormat percent = NumberFormat.getPercentInstance(Locale.CHINA);
        percent.setMaximumFractionDigits(scale);
        return percent.format(v);// 70.00%
    }
    
    public static String percent100UP(int scale, float v) {
        NumberFormat percent = NumberFormat.getPercentInstance(Locale.CHINA);
        percent.setMaximumFractionDigits(scale);
        // Takes a value that is already in percent and divides it by 100 first, so 25 gives "25%".
        return percent.format(v/100);// 70.00%
    }
}
