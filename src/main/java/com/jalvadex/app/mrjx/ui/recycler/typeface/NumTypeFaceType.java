/*
 * Lazily loads the number typeface from UIUtils once, using double-checked locking, and keeps it
 * in the static field inherited from TypeFaceType.
 */
package com.jalvadex.app.mrjx.ui.recycler.typeface;

import android.graphics.Typeface;

import com.jalvadex.commonutils.UIUtils;

public class NumTypeFaceType extends TypeFaceType {

    /**
     * Private, so callers go through the static getInstace.
     */
    private NumTypeFaceType() {
    }

    public static Typeface getInstace() {
        if (cachedTypeface == null) {
            synchronized (NumTypeFaceType.class) {
                if (cachedTypeface == null) {
                    cachedTypeface = UIUtils.getNUMTypeface();
                }
            }
        }
        return cachedTypeface;
    }

    @Override
    public Typeface creatTypeFace() {
        return getInstace();
    }
}
