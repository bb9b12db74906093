package com.jalvadex.app.mrjx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round thumb that slides to the right when opened. A tap
 * flips the state first and then runs the click listener, so the listener reads the new state from
 * {@link #isOpened()}.
 */
public class SwitchView extends View {

    private static final int ANIM_DURATION = 200;

    private boolean mOpened;
    /**
     * 0 = thumb at the closed end, 1 = at the opened end.
     */
    private float mFraction;
    private ValueAnimator mAnimator;

    private int mColorPrimary = Color.parseColor("#FF4CD864");
    private int mColorPrimaryDark = Color.parseColor("#FF3AB54F");
    private final int mColorOff = Color.parseColor("#FFE3E3E3");
    private final int mColorOffDark = Color.parseColor("#FFBFBFBF");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDefaultWidth;
    private final float mDefaultHeight;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mDefaultWidth = 51 * density;
        mDefaultHeight = 31 * density;
        setClickable(true);
    }

    public boolean isOpened() {
        return mOpened;
    }

    /**
     * Sets the state without animation and without calling the click listener.
     */
    public void setOpened(boolean opened) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mOpened = opened;
        mFraction = opened ? 1f : 0f;
        invalidate();
    }

    /**
     * Colours of the opened state: the track's fill and its border.
     */
    public void setColor(int colorPrimary, int colorPrimaryDark) {
        mColorPrimary = colorPrimary;
        mColorPrimaryDark = colorPrimaryDark;
        invalidate();
    }

    @Override
    public boolean performClick() {
        toggleAnimated();
        return super.performClick();
    }

    private void toggleAnimated() {
        mOpened = !mOpened;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mFraction, mOpened ? 1f : 0f);
        mAnimator.setDuration(ANIM_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) mDefaultWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) mDefaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        float radius = height / 2f;
        float border = Math.max(1f, height / 20f);

        mRect.set(left, top, right, bottom);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(blend(mColorOff, mColorPrimary, mFraction));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(border);
        mPaint.setColor(blend(mColorOffDark, mColorPrimaryDark, mFraction));
        mRect.inset(border / 2f, border / 2f);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        float thumbRadius = radius - 2 * border;
        float cx = left + radius + (right - left - 2 * radius) * mFraction;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(blend(mColorOffDark, mColorPrimaryDark, mFraction));
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }
}
