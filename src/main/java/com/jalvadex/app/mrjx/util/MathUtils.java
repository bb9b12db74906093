/*
 * Arithmetic helpers for ratios, differences, sums and discount labels. Division results are
 * rounded by formatting with a DecimalFormat pinned to US symbols, so the separator is always a
 * dot and the text parses back. A zero divisor returns 0. Subtraction and addition go through
 * BigDecimal built from each number's decimal string, which keeps binary-fraction artifacts out of
 * the result.
 */
package com.jalvadex.app.mrjx.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MathUtils {

    /**
     * Rounds the quotient to three decimals, so 1/3 gives 0.333; DecimalFormat's default half-even
     * rounding applies.
     */
    public static float division(int personNumber, int totalNumber){
        if (totalNumber == 0) {
            return 0;
        }
        
        float tmp = 0;
        DecimalFormat df = new DecimalFormat("0.000");
        String doubleStr = "";
        
        // The cast happens before dividing, so the quotient keeps its fraction instead of being an
        // integer division.
        tmp = (float)personNumber/totalNumber;
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        doubleStr = df.format(tmp);
        try {
            tmp = Float.parseFloat(doubleStr);
        } catch (Exception e) {
            e.printStackTrace();
            tmp = 0;
        }
        return tmp;
    }
    
    public static double division(double child, int total){
        if (total == 0) {
            return 0.0d;
        }
        
        double tmp = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        String doubleStr = "";
        
        // The quotient is computed in float precision and then rounded to two decimals: 2.0/3
        // gives 0.67.
        tmp = (float)child/total;
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        doubleStr = df.format(tmp);
        // Unlike the int overload, a parse failure here is not caught.
        tmp = Double.parseDouble(doubleStr);
        return tmp;
    }
    
    public static double division(double fz, double fm){
        if (fm == 0.0d) {
            return 0.0d;
        }
        
        double tmp = 0;
        DecimalFormat df = new DecimalFormat("0.00");
        String doubleStr = "";
        
        // Half-even rounding to two decimals: 1.0/8 = 0.125 is formatted as "0.12" and parsed back
        // to 0.12.
        tmp = fz/fm;
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        doubleStr = df.format(tmp);
        tmp = Double.parseDouble(doubleStr);
        return tmp;
    }
    
    public static float division(float fz, float fm){
        if (fm == 0) {
            return 0.0f;
        }
        
        float tmp = 0;
        DecimalFormat df = new DecimalFormat("0.000");
        String doubleStr = "";
        
        tmp = fz/fm;
        df.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        doubleStr = df.format(tmp);
        tmp = Float.parseFloat(doubleStr);
        
        return tmp;
    }
    
    /**
     * valueOf takes the double's shortest decimal string; the product is rounded to the nearest
     * int with halves going up, so 1.5 times 3 = 4.5 gives 5.
     */
    public static int multiply(double value1, int value2) {
        BigDecimal bDecimal1 = BigDecimal.valueOf(value1);
        BigDecimal bDecimal2 = BigDecimal.valueOf(value2);
        return (int) Math.round(bDecimal1.multiply(bDecimal2).doubleValue());
    }
    
    public static String minusString(float fz, float fm) {
        BigDecimal bDecimal1 = new BigDecimal(Float.toString(fz));
        BigDecimal bDecimal2 = new BigDecimal(Float.toString(fm));
        // Subtracts the decimal forms, so "0.3" minus "0.1" is exactly 0.2 before the narrowing to
        // float.
        float fvalue = (bDecimal1.subtract(bDecimal2)).floatValue();

        return floatTrans2(fvalue);
    }
    
    
    public static float minus(float fz, float fm) {
        BigDecimal bDecimal1 = new BigDecimal(Float.toString(fz));
        BigDecimal bDecimal2 = new BigDecimal(Float.toString(fm));
        return (bDecimal1.subtract(bDecimal2)).floatValue();
    }
    
    public static String minusString(double fz,double fm)
    {
        BigDecimal bDecimal1 = new BigDecimal(Double.toString(fz));
        BigDecimal bDecimal2 = new BigDecimal(Double.toString(fm));
        // The difference is narrowed to float before formatting, so digits beyond float precision
        // are lost.
        float fvalue = (bDecimal1.subtract(bDecimal2)).floatValue();

        return floatTrans2(fvalue);
    }
    
    public static float minus(double fz,double fm)
    {
        BigDecimal bDecimal1 = new BigDecimal(Double.toString(fz));
        BigDecimal bDecimal2 = new BigDecimal(Double.toString(fm));
        return (bDecimal1.subtract(bDecimal2)).floatValue();
    }

    /**
     * Both branches return String.valueOf(f), so whole values keep their ".0": 5f gives "5.0".
     */
    public static String floatTrans2(float f) {
        int trans = Math.round(f);
        if (trans - f == 0) {
            return String.valueOf(f);
        } else
        {
            return String.valueOf(f);
        }
    }
    
    public static String olddiscount(float orginPrice, float futrueprice)
    {
        if (futrueprice <= 0) {
            return "1.0";
        }
        
        // Ten times the original price divided by the later price, rounded half-up to one decimal:
        // 8 and 10 give "8.0". A later price of zero or less returns "1.0" instead.
        String discount = new BigDecimal(String.valueOf(orginPrice*10)) .divide(new BigDecimal(String.valueOf(futrueprice)),1,BigDecimal.ROUND_HALF_UP).toString();
        
        return discount;
        
    }
    
    public static String discount(float orginPrice,float futrueprice)
    {
        if (orginPrice <= 0) {
            return null;
        }
        
        if (futrueprice <= 0) {
            return null;
        }
        // A label is produced only when the original price is below the later one; otherwise, and
        // for non-positive input, the result is null.
        if (orginPrice/futrueprice >= 1) {
            return null;
        }
        try{
        // The float quotient is truncated to one decimal: 2 and 3 give 6.6666665, so the label is
        // "6.6".
        return new BigDecimal(String.valueOf(orginPrice*10/futrueprice)).setScale(1,BigDecimal.ROUND_DOWN).toString();
        }catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }

    }
    
    public static double add(double v1,double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The plain sum is kept as a fallback in case parsing the exact decimal sum throws;
        // normally 0.1 + 0.2 returns 0.3, not 0.30000000000000004.
        double result = v1+v2;
        try {
            String ret = (b1.add(b2)).toString();
            result = Double.parseDouble(ret);
            return result;
        }catch (Exception e){
            e.printStackTrace();
            return result;
        }
    }
    
    public static float add(float v1,float v2) {
        BigDecimal b1 = new BigDecimal(Float.toString(v1));
        BigDecimal b2 = new BigDecimal(Float.toString(v2));
        float result = v1+v2;
        try {
            String ret = (b1.add(b2)).toString();
            result = Float.parseFloat(ret);
            return result;
        }catch (Exception e){
            e.printStackTrace();
            return result;
        }
    }
   

}
