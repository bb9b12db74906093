/*
 * Static shortcuts returning the cached number and text typefaces from their type classes.
 */
package com.jalvadex.app.mrjx.ui.recycler.typeface;

import android.graphics.Typeface;

public class TypeFaceFactory {

    public static Typeface getNum(){
        return NumTypeFaceType.getInstace();
    }

    public static Typeface getText(){
        return TextTypeFaceType.getInstace();
    }


}
