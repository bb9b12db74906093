/*
 * Base for typeface providers; its static cache is shared by every subclass.
 */
package com.jalvadex.app.mrjx.ui.recycler.typeface;

import android.graphics.Typeface;

public abstract class TypeFaceType {

    protected static Typeface cachedTypeface;

    public abstract Typeface creatTypeFace();
}
