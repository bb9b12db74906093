package com.jalvadex.app.mrjx.ui.recycler.typeface;

import android.graphics.Typeface;

import com.jalvadex.commonutils.UIUtils;

public class TextTypeFaceType extends TypeFaceType {

    // kept apart from the shared field so the number typeface is not returned here
    private static Typeface textTypeface;

    public static Typeface getInstace() {
        if (textTypeface == null) {
            // Locks on NumTypeFaceType.class, so the first loads of the two typefaces never run at
            // the same time.
            synchronized (NumTypeFaceType.class) {
                if (textTypeface == null) {
                    textTypeface = UIUtils.getTextTypeface();
                }
            }
        }
        return textTypeface;
    }

    @Override
    public Typeface creatTypeFace() {
        return getInstace();
    }
}
