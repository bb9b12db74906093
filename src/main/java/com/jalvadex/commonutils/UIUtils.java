package com.jalvadex.commonutils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.jalvadex.baseapp.BaseApplication;

/**
 * 全局Context、资源、尺寸、颜色、字符串和字体的工具类。Context取自BaseApplication，必须在其onCreate之后使用。
 */
public class UIUtils {

    public static Application getContext() {
        return BaseApplication.getAppContext();
    }

    public static Resources getResource() {
        return getContext().getResources();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * dimen资源的像素值
     */
    public static int getDimenPixel(int id) {
        return getResource().getDimensionPixelSize(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    public static String getString(int id) {
        return getResource().getString(id);
    }

    /**
     * "#RRGGBB" 或 "#AARRGGBB"
     */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }

    public static int dip2Px(float dip) {
        return (int) (dip * getResource().getDisplayMetrics().density + 0.5f);
    }

    public static float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResource().getDisplayMetrics());
    }

    public static int getScreenWidth() {
        return getResource().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getResource().getDisplayMetrics().heightPixels;
    }

    /**
     * 数字(价格、数量)字体：系统的窄体粗体
     */
    public static Typeface getNUMTypeface() {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    /**
     * 正文字体：系统的中等字重
     */
    public static Typeface getTextTypeface() {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }
}
