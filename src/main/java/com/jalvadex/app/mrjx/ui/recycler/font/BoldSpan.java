/*
 * A StyleSpan that also turns on fake bold in both the draw and the measure pass, so the width
 * used for layout matches the bolded drawing; the style value is passed on to StyleSpan.
 */
package com.jalvadex.app.mrjx.ui.recycler.font;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.text.style.StyleSpan;

@SuppressLint("ParcelCreator")
public class BoldSpan extends StyleSpan {
    public BoldSpan(int style) {
        super(style);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true);
        super.updateDrawState(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setFakeBoldText(true);
        super.updateMeasureState(paint);
    }

}
