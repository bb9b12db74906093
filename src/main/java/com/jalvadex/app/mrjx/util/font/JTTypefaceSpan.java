package com.jalvadex.app.mrjx.util.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws and measures the spanned text in the given typeface (or font family), keeping the bold or
 * italic style already on the paint.
 */
public class JTTypefaceSpan extends MetricAffectingSpan {

    private final Typeface mTypeface;

    public JTTypefaceSpan(Typeface typeface) {
        this.mTypeface = typeface;
    }

    public JTTypefaceSpan(String family) {
        this(Typeface.create(family, Typeface.NORMAL));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(Paint paint) {
        if (mTypeface == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        int oldStyle = old != null ? old.getStyle() : Typeface.NORMAL;
        Typeface tf = oldStyle != Typeface.NORMAL ? Typeface.create(mTypeface, oldStyle) : mTypeface;
        // Styles the face cannot carry are faked on the paint.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }
}
