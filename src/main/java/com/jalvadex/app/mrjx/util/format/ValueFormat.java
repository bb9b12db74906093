/*
 * Unboxes wrapper values to primitives, returning false for a null Boolean and zero for a null
 * number.
 */
package com.jalvadex.app.mrjx.util.format;

public class ValueFormat {
    public static boolean value(Boolean isOk){
      return isOk!=null?isOk:false;
    }
    public static int value(Integer i){
        return i!=null?i:0;
    }   public static long value(Long i){
        return i!=null?i:0;
    }public static float value(Float i){
        return i!=null?i:0;
    }public static double value(Double i){
        return i!=null?i:0;
    }
}
