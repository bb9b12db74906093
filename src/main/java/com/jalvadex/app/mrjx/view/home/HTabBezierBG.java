/*
 * Draws a fixed quadratic Bezier stroke across the view, then paints filled rectangles in the
 * background colour over it, laid out by the progress in mFloat. onSizeChanged builds the curve
 * path once from the view size. startAnim animates mFloat from 0 to 1 over 250 ms, and endAnim
 * either snaps it to 0 or animates it back, each frame invalidating so onDraw redraws the curve
 * and then the rectangles on top. The rectangle layout switches at mFloat = 0.5.
 */
package com.jalvadex.app.mrjx.view.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

/**
 * 绘制贝塞尔曲线，并用长方形展开背景
 */

public class HTabBezierBG extends View {
    /**
     * 贝塞尔曲线颜色
     */
    private int mBezierColor = Color.RED;
    private int mBezierSize = UIUtils.getDimenPixel(R.dimen.qb_px_2);
    private Paint mBezierPaint;
    /**
     * 贝塞尔曲线路径
     */
    private Path mBezierPath = new Path();
    /**
     * 长方形背景颜色
     */
    private int mRectColor = Color.parseColor("#FFFAFAFA");
    /**
     * Inset taken from the right and bottom edges of every rectangle, and also the stroke width of
     * the rectangle paint.
     */
    private int mRectSize = UIUtils.getDimenPixel(R.dimen.qb_px_0);
    private Paint mRectPaint;

    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * 贝塞尔曲线的起始点,结束点，控制点
     */
    private PointF mStartPoint = null;
    private PointF mEndPoint = null;
    private PointF mControlPoint = null;

    private float mFloat = 0;

    /**
     * Kept only so endAnim can cancel an expansion still running.
     */
    private ValueAnimator mStartAnimator = null;

    public HTabBezierBG(Context context) {
        this(context, null);
    }

    public HTabBezierBG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTabBezierBG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private void initPaint() {
        if (mBezierPaint == null) {
            mBezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        mBezierPaint.setStrokeWidth(mBezierSize);
        mBezierPaint.setStyle(Paint.Style.STROKE);
        mBezierPaint.setColor(mBezierColor);

        if (mRectPaint == null) {
            mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        mRectPaint.setStrokeWidth(mRectSize);
        mRectPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mRectPaint.setColor(mRectColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;

        mStartPoint = new PointF(0, h - mBezierSize);
        mEndPoint = new PointF(w - mBezierSize, 0);
        // The control sits at 90% of the inset bottom-right corner, so the curve bows toward that
        // corner without reaching it; with w = 100, h = 50 and a 2 px stroke it is (88.2, 43.2).
        mControlPoint = new PointF((w - mBezierSize) * 0.9f, (h - mBezierSize) * 0.9f);

        if (mBezierPath == null) {
            mBezierPath = new Path();
        }

        // The path depends only on size, so it is built here once per size change instead of on
        // each draw.
        mBezierPath.reset();
        mBezierPath.moveTo(mStartPoint.x, mStartPoint.y);
        mBezierPath.quadTo(mControlPoint.x, mControlPoint.y, mEndPoint.x, mEndPoint.y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制曲线
        canvas.drawPath(mBezierPath, mBezierPaint);
        //绘制长方形
        if (mFloat <= 0.5f) {
            // First half: a band from mid-height down to h*(1 - mFloat) minus the inset, shrinking
            // as mFloat rises; with h = 100 and mFloat = 0.25 it reaches y = 75 minus mRectSize,
            // while the next rectangle keeps the right half covered at full height.
            canvas.drawRect(0, mHeight * 0.5f, mWidth - mRectSize, mHeight * (1 - mFloat) - mRectSize, mRectPaint);
            canvas.drawRect(mWidth * 0.5f, 0, mWidth - mRectSize, mHeight - mRectSize, mRectPaint);
        } else {
            // Second half: one rectangle from x = (w - mRectSize)*mFloat to the right edge,
            // narrowing toward the right as mFloat goes to 1; at 0.8 it starts at 80% of that
            // width.
            canvas.drawRect((mWidth - mRectSize) * mFloat, 0, mWidth - mRectSize, mHeight - mRectSize, mRectPaint);
        }
    }

    /**
     * 开始展开动画
     */
    public void startAnim() {
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        mStartAnimator = va;
        va.setDuration(250).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFloat = (float) animation.getAnimatedValue();
                invalidate();
            }
        });

        va.setInterpolator(new LinearInterpolator());
        va.start();
    }


    /**
     * 结束展开动画
     */
    public void endAnim() {
        if (mStartAnimator != null) {
            mStartAnimator.cancel();
        }

        // Below the midpoint the state drops straight to 0 and is redrawn at once rather than
        // animated.
        if (mFloat < 0.5f) {
            mFloat = 0;
            invalidate();
            return;
        }

        // Replays from the value mFloat holds now.
        ValueAnimator va = ValueAnimator.ofFloat(mFloat, 0);
        va.setDuration(250).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFloat = (float) animation.getAnimatedValue();
                mFloat = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        va.setInterpolator(new LinearInterpolator());
        va.start();
    }
}
