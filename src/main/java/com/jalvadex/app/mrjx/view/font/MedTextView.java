/*
 * Text view whose glyph weight comes from a stroke width. The fontstyle attribute picks 0.9 or 1.7
 * for codes 1 and 2, and setScale can replace it with a FontType value at run time. A width of 0
 * draws fill only; any other width fills and strokes, thickening the glyphs. Exceptions thrown
 * while drawing are caught inside onDraw.
 */
package com.jalvadex.app.mrjx.view.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;

public class MedTextView extends AppCompatTextView {
    /**
     * Stroke width applied by init; 0 means fill only.
     */
    private float mScale;

    public MedTextView(Context context) {
        this(context, null);
    }

    public MedTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MedTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttr(context, attributeSet);
        init();
    }

    private void initAttr(Context context, AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.MedTextView);
        int code = ta.getInt(R.styleable.MedTextView_fontstyle, 0);
        switch (code) {
            case 1:
                mScale = 0.9F;
                break;
            case 2:
                mScale = 1.7F;
                break;
            default:
                mScale = 0.0F;
                break;

        }
        ta.recycle();
    }

    /**
     * 设置字体
     */
    public void setScale(FontType fontType) {
        // A null type leaves the current weight unchanged; otherwise the new width is applied to
        // the paint straight away.
        if (fontType != null) {
            mScale = fontType.getValue();
            init();
        }
    }

    /**
     * 设置颜色
     */
    public void setColor(int color) {
        TextPaint paint = this.getPaint();
        if (paint != null) {
            // The paint takes the text colour on every draw, so the colour is set as the text colour.
            setTextColor(color);
        }
    }

    private void init() {
        TextPaint paint = this.getPaint();
        if (mScale == 0.0F) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
        paint.setStrokeWidth(mScale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception from the platform draw is printed and not rethrown.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
