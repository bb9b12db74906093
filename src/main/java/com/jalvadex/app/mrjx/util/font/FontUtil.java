/*
 * Sets a TextView color from a string that Color.parseColor accepts, such as "#RRGGBB". An empty
 * or null string leaves the color unchanged.
 */
package com.jalvadex.app.mrjx.util.font;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

public class FontUtil {

    /**
     * 设置字体颜色
     *
     * @param tv
     * @param color
     */
    public static void setTextColor(TextView tv, String color) {

        if (TextUtils.isEmpty(color)) {
            return;
        }

        tv.setTextColor(Color.parseColor(color));
    }
}
