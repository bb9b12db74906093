package com.jalvadex.app.mrjx.view.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * FrameLayout that can sweep a bright band across its children, left to right, over and over, to
 * draw the eye to them. The band lights only pixels the children drew, so transparent corners stay
 * transparent.
 */
public class JTShimmerFrameLayout extends FrameLayout {

    private static final int DURATION = 1200;
    /**
     * Band width as a fraction of the view's width.
     */
    private static final float BAND_WIDTH = 0.4f;

    private final Paint mShimmerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private final ValueAnimator mAnimator;
    /**
     * Whether the band is drawn at all.
     */
    private boolean mShowShimmer;
    /**
     * Whether the band should be moving; kept across detach so it resumes on attach.
     */
    private boolean mStarted;
    private float mProgress;

    public JTShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public JTShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShimmerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /**
     * Shows the band; startShimmer also sets it moving.
     */
    public void showShimmer(boolean startShimmer) {
        mShowShimmer = true;
        if (startShimmer) {
            mStarted = true;
            if (!mAnimator.isStarted()) {
                mAnimator.start();
            }
        }
        invalidate();
    }

    /**
     * Stops and removes the band.
     */
    public void hideShimmer() {
        mShowShimmer = false;
        mStarted = false;
        mAnimator.cancel();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float band = w * BAND_WIDTH;
        int highlight = Color.argb(0x99, 0xFF, 0xFF, 0xFF);
        mShimmerPaint.setShader(new LinearGradient(0, 0, band, 0,
                new int[]{Color.TRANSPARENT, highlight, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!mShowShimmer || getWidth() == 0 || getHeight() == 0 || mShimmerPaint.getShader() == null) {
            super.dispatchDraw(canvas);
            return;
        }
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        float band = getWidth() * BAND_WIDTH;
        // The band travels from fully left of the view to fully right of it.
        mShaderMatrix.setTranslate(-band + (getWidth() + band) * mProgress, 0);
        mShimmerPaint.getShader().setLocalMatrix(mShaderMatrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mShimmerPaint);
        canvas.restoreToCount(layer);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted && !mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mAnimator.cancel();
        super.onDetachedFromWindow();
    }
}
