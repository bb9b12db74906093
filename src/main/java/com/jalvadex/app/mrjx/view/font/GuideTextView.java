/*
 * Text view whose glyph weight comes from the fontstyle attribute. Styles 1 and 2 draw text filled
 * and stroked with widths 0.9 and 1.7; any other value draws it filled only. It reports itself
 * focused at all times. Used as a touch listener, it keeps its parent from intercepting a gesture
 * until the finger lifts.
 */
package com.jalvadex.app.mrjx.view.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvadex.app.mrjx.R;

public class GuideTextView extends AppCompatTextView implements View.OnTouchListener {
    /**
     * Stroke width for the paint; 0 selects plain FILL in init.
     */
    private float mScale;

    public GuideTextView(Context context) {
        this(context, null);
    }

    public GuideTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public GuideTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttr(context, attributeSet);
        init();
    }

    private void initAttr(Context context, AttributeSet attributeSet) {
        // Reads from the MedTextView styleable, so both classes accept the same fontstyle codes;
        // the code defaults to 0 when unset.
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
        super.onDraw(canvas);
    }


    /**
     * Returning true unconditionally makes focus-dependent TextView behaviour, such as marquee
     * scrolling, act as if the view held focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    /**
     * Blocks parent interception on down and move and releases it on up. Returning false lets the
     * view still handle the event normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
