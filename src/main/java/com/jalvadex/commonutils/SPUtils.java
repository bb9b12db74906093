package com.jalvadex.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类。除getString(key, defValue)外，第一个参数都是偏好文件名，第二个是键。
 */
public class SPUtils {

    private static SharedPreferences sp(String fileName) {
        return UIUtils.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 从应用默认的偏好文件读取，未保存时返回defValue
     */
    public static String getString(String key, String defValue) {
        return sp(UIUtils.getPackageName() + "_preferences").getString(key, defValue);
    }

    public static String getString(String fileName, String key, String defValue) {
        return sp(fileName).getString(key, defValue);
    }

    public static void putString(String fileName, String key, String value) {
        sp(fileName).edit().putString(key, value).apply();
    }

    public static int getInt(String fileName, String key) {
        return getInt(fileName, key, 0);
    }

    public static int getInt(String fileName, String key, int defValue) {
        return sp(fileName).getInt(key, defValue);
    }

    public static void putInt(String fileName, String key, int value) {
        sp(fileName).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(String fileName, String key) {
        return getInt(fileName, key, 0);
    }

    public static void setSharedIntData(String fileName, String key, int value) {
        putInt(fileName, key, value);
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        return sp(fileName).getBoolean(key, defValue);
    }

    public static void setSharedBooleanData(String fileName, String key, boolean value) {
        sp(fileName).edit().putBoolean(key, value).apply();
    }

    public static void remove(String fileName, String key) {
        sp(fileName).edit().remove(key).apply();
    }
}
