/*
 * A text field for fixed-length codes that draws one stroke box per allowed character and centres
 * each typed character in its box. onDraw does not call super, so this painting replaces the
 * normal text-field look. Box size, spacing, count and drawable come from CodeInputEdit
 * attributes, and the count also sets a length filter. The context menu, long click, cursor and
 * background are turned off. When the text reaches the maximum length, the registered listener
 * receives the full code.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalvadex.app.mrjx.R;

import java.util.Objects;

public class CodeInputEdit extends AppCompatEditText {
    private final Rect mRect = new Rect();
    //最大输入数量
    private int mMaxLength = 5;
    //笔画画宽
    private int mStrokeWidth;
    //笔画高
    private int mStrokeHeight;
    //笔画间间距
    private int mStrokePadding = 20;
    //边框
    private Drawable mStrokeDrawable;
    private TextPaint mTextPaint;
    private OnTextFinishListener mOnInputFinishListener;

    @Override
    public boolean onTextContextMenuItem(int id) {

        // Returning false for every item blocks cut, copy, paste and select-all.
        return false;
    }

    /**
     * Receives the full text and the maximum length once the field is filled.
     */
    public interface OnTextFinishListener {
        void onTextFinish(CharSequence sequence, int length);
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mOnInputFinishListener = listener;
    }

    public CodeInputEdit(Context context) {
        this(context, null);
    }

    public CodeInputEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeInputEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    public void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeInputEdit);
        mStrokeHeight = (int) typedArray.getDimension(R.styleable.CodeInputEdit_stroke_height, 60f);
        mStrokeWidth = (int) typedArray.getDimension(R.styleable.CodeInputEdit_stroke_width, 60f);
        mStrokePadding = (int) typedArray.getDimension(R.styleable.CodeInputEdit_stroke_padding, 20f);
        mMaxLength = typedArray.getInteger(R.styleable.CodeInputEdit_stroke_max_length, 5);
        mStrokeDrawable = typedArray.getDrawable(R.styleable.CodeInputEdit_stroke_background);
        typedArray.recycle();

        // Construction throws NullPointerException when stroke_background is not set.
        Objects.requireNonNull(mStrokeDrawable, "stroke drawable not allowed to be null!");

        initTextPaint();
        setMaxLength(mMaxLength);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
    }

    private void setMaxLength(int maxLength) {
        // A negative length removes all filters and leaves input unbounded.
        if (maxLength >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        } else {
            setFilters(new InputFilter[0]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (height < mStrokeHeight) {
            height = mStrokeHeight;
        }

        // For example, 5 boxes of 60 px with 20 px gaps need 5 × 60 + 4 × 20 = 380 px.
        int showWidth = mStrokeWidth * mMaxLength + (mMaxLength - 1) * mStrokePadding;
        if (width < showWidth) {
            width = showWidth;
        }

        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //绘制边框背景
        drawStrokeBackground(canvas);
        //绘制文字
        drawText(canvas);
    }

    private void drawStrokeBackground(Canvas canvas) {
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = mStrokeWidth;
        mRect.bottom = mStrokeHeight;

        // Each iteration saves and shifts the canvas right by one box plus the padding, so the
        // shifts add up. restoreToCount then undoes all of them at once.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        for (int i = 0; i < mMaxLength; i++) {
            mStrokeDrawable.setBounds(mRect);
            mStrokeDrawable.draw(canvas);
            float offsetY = 0;
            float offsetX = mRect.right + mStrokePadding;
            canvas.save();
            canvas.translate(offsetX, offsetY);
        }
        canvas.restoreToCount(saveCount);
        canvas.translate(0, 0);
    }

    private void drawText(Canvas canvas) {
        int saveCount = canvas.getSaveCount();
        canvas.translate(0, 0);
        int length = getEditableText().length();
        for (int i = 0; i < length; i++) {
            String c = String.valueOf(getEditableText().charAt(i));
            mTextPaint.getTextBounds(c, 0, 1, mRect);
            // For example, width 60, padding 20 and i = 2 give 30 + 160 - centerX, which puts the
            // glyph centre at x = 190, the middle of the third box.
            float startX = mStrokeWidth / 2 + (mStrokeWidth + mStrokePadding) * i - mRect.centerX();
            // The baseline is half the canvas height plus half the glyph height, which centres the
            // glyph's bounds vertically.
            float startY = canvas.getHeight() / 2 + mRect.height() / 2;
            canvas.drawText(c, startX, startY, mTextPaint);
        }
        canvas.restoreToCount(saveCount);
    }

    private void initTextPaint() {
        if (mTextPaint == null) {
            // Uses the view's own paint, so text size and typeface follow the field's attributes.
            mTextPaint = getPaint();
        }

        mTextPaint.setColor(getCurrentTextColor());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires whenever a change leaves exactly mMaxLength characters.
        if (getEditableText().length() == mMaxLength) {
            if (mOnInputFinishListener != null) {
                mOnInputFinishListener.onTextFinish(getEditableText().toString(), mMaxLength);
            }
        }
    }

    public void clearText() {
        // This sends one delete press for each character currently in the field.
        for (int i = getEditableText().length(); i > 0; i--) {//逐位删除
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
            onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
        }
    }
}
