package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Horizontal progress bar with the percentage written at the head of the reached part:
 * a red reached line, the "NN%" text, then a grey line for the rest.
 */
public class NumberProgressBar extends View {

    private long mMax = 100;
    private float mProgress;

    private final float mReachedHeight;
    private final float mUnreachedHeight;
    /**
     * Gap on each side of the percentage text.
     */
    private final float mTextOffset;
    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mReachedHeight = 2 * density;
        mUnreachedHeight = density;
        mTextOffset = 3 * density;
        int reachedColor = Color.parseColor("#FFE72E2E");
        mReachedPaint.setColor(reachedColor);
        mUnreachedPaint.setColor(Color.parseColor("#FFCCCCCC"));
        mTextPaint.setColor(reachedColor);
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public long getMax() {
        return mMax;
    }

    /**
     * Values of 0 or less are ignored.
     */
    public void setMax(long max) {
        if (max > 0) {
            mMax = max;
            mProgress = Math.min(mProgress, mMax);
            invalidate();
        }
    }

    /**
     * Clamped to 0..max.
     */
    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textHeight = (int) (mTextPaint.descent() - mTextPaint.ascent());
        int wanted = Math.max(textHeight, (int) Math.max(mReachedHeight, mUnreachedHeight))
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = String.format(Locale.US, "%d%%", (int) (mProgress * 100 / mMax));
        float textWidth = mTextPaint.measureText(text);

        float reachedEnd = left + (right - left - textWidth - 2 * mTextOffset) * mProgress / mMax;
        if (reachedEnd > left) {
            canvas.drawRect(left, centerY - mReachedHeight / 2f, reachedEnd, centerY + mReachedHeight / 2f, mReachedPaint);
        }
        float textStart = mProgress > 0 ? reachedEnd + mTextOffset : left;
        float textBaseline = centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        canvas.drawText(text, textStart, textBaseline, mTextPaint);
        float unreachedStart = textStart + textWidth + mTextOffset;
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - mUnreachedHeight / 2f, right, centerY + mUnreachedHeight / 2f, mUnreachedPaint);
        }
    }
}
