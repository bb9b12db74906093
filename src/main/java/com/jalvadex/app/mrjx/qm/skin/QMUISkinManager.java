package com.jalvadex.app.mrjx.qm.skin;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

/**
 * Supplies the colours the qm widgets paint with, taken from the app's theme, so popups match the
 * windows they open over.
 */
public class QMUISkinManager {

    private static QMUISkinManager sDefaultInstance;

    private final Context mContext;

    private QMUISkinManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * The app-wide manager, created on first use.
     */
    public static synchronized QMUISkinManager defaultInstance(Context context) {
        if (sDefaultInstance == null) {
            sDefaultInstance = new QMUISkinManager(context);
        }
        return sDefaultInstance;
    }

    /**
     * The theme's window background colour (android:colorBackground), white when the theme has
     * none.
     */
    public int getBackgroundColor() {
        TypedArray ta = mContext.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int color = ta.getColor(0, Color.WHITE);
        ta.recycle();
        return color;
    }
}
