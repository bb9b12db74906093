/*
 * Draws a quadratic Bezier stroke from the bottom-left corner toward the top-right corner and
 * animates how much of it is shown. onSizeChanged fixes the start, control and end points from the
 * view size and seeds the moving copies. startAnim and endAnim run a 250 ms linear animator that
 * writes progress into mFloat, recomputes the moving points through
 * calculateBezierPointForQuadratic, and invalidates. onDraw then rebuilds the path from the fixed
 * start to the moving points, and every entry point returns early until the first size change has
 * created the points.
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
 * 使用二阶贝塞尔曲线实现
 */

public class HTabBezier extends View {
    /**
     * 贝塞尔曲线颜色
     */
    private int mBezierColor = Color.RED;
    /**
     * Stroke width in pixels; it is also inset from the right and bottom edges when the curve
     * points are placed.
     */
    private int mBezierSize = UIUtils.getDimenPixel(R.dimen.qb_px_2);
    private Paint mBezierPaint;

    /**
     * 贝塞尔曲线路径
     */
    private Path mBezierPath = null;

    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * 贝塞尔曲线的起始点,结束点，控制点
     */
    private PointF mStartPoint = null;
    private PointF mEndPoint = null;
    private PointF mControlPoint = null;

    /**
     * 动态结束点，控制点
     */
    private PointF mDynicEndPoint = null;
    /**
     * Moving copies, recomputed each frame; onDraw draws to these instead of the fixed end and
     * control points.
     */
    private PointF mDynicControlPoint = null;

    /**
     * Expansion progress, where 0 collapses the curve onto the start point and 1 shows all of it;
     * shared by the animators, setProgress and the point calculation.
     */
    private float mFloat = 0;

    /**
     * Kept so a new animation can cancel the one still running before taking over mFloat.
     */
    private ValueAnimator mAnimator = null;

    public HTabBezier(Context context) {
        this(context, null);
    }

    public HTabBezier(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTabBezier(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();

        if (mBezierPath == null) {
            mBezierPath = new Path();
        }
    }

    private void initPaint() {
        if (mBezierPaint == null) {
            mBezierPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        mBezierPaint.setStrokeWidth(mBezierSize);
        mBezierPaint.setStyle(Paint.Style.STROKE);
        mBezierPaint.setColor(mBezierColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;

        // Start at the bottom-left, end at the top-right, control at the bottom-right, all inset
        // by the stroke width; with w = 100, h = 50 and a 2 px stroke this gives start (0, 48),
        // control (98, 48), end (98, 0).
        mStartPoint = new PointF(0, h - mBezierSize);
        mEndPoint = new PointF(w - mBezierSize, 0);
        mControlPoint = new PointF(w - mBezierSize, h - mBezierSize);

        mDynicControlPoint = new PointF(mControlPoint.x, mControlPoint.y);
        mDynicEndPoint = new PointF(mEndPoint.x, mEndPoint.y);

        // Re-applies the current progress so a resize keeps the visible length instead of jumping.
        calculateBezierPointForQuadratic(mFloat, mStartPoint, mControlPoint, mEndPoint);
    }

    /**
     * 获取当前贝塞尔曲线上的点
     * <p>
     * B(t) = P0*(1-t)^2 + 2 *t*(1-t)*P1 + P2*t^2
     *
     * @param t             （当前百分比）t∈[0,1]
     * @param startPoint    （贝塞尔曲线的起始点）
     * @param controlPoint  （贝塞尔曲线的控制点）
     * @param endPoint      （贝塞尔曲线的结束点）
     */
    public void calculateBezierPointForQuadratic(float t, PointF startPoint, PointF controlPoint, PointF endPoint) {

        // The moving points exist only after onSizeChanged, so before that there is nothing to
        // update.
        if(mDynicControlPoint==null){
            return;
        }

        // Evaluates B(t) into the moving end point; with the example points and t = 0.5, x =
        // 0.25*0 + 0.5*98 + 0.25*98 = 73.5 and y = 0.25*48 + 0.5*48 + 0 = 36.
        mDynicEndPoint.x = (1 - t) * (1 - t) * startPoint.x + 2 * t * (1 - t) * controlPoint.x + t * t * endPoint.x;
        mDynicEndPoint.y = (1 - t) * (1 - t) * startPoint.y + 2 * t * (1 - t) * controlPoint.y + t * t * endPoint.y;

        // The control point slides along the bottom edge with progress, using mFloat and the field
        // mControlPoint rather than t and the parameter; at 0.5 its x is 49 in the example.
        mDynicControlPoint.x = mControlPoint.x * mFloat;
        mDynicControlPoint.y = mControlPoint.y;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBezierPath == null || mStartPoint == null || mDynicControlPoint == null || mDynicEndPoint == null) {
            return;
        }

        // Reset every frame so segments from earlier frames don't pile up in the reused path.
        mBezierPath.reset();
        mBezierPath.moveTo(mStartPoint.x, mStartPoint.y);
        mBezierPath.quadTo(mDynicControlPoint.x, mDynicControlPoint.y, mDynicEndPoint.x, mDynicEndPoint.y);

        canvas.drawPath(mBezierPath, mBezierPaint);
    }

    /**
     * Only stores the progress; the points are recomputed on the next size change or animation
     * frame, and no redraw is requested here.
     */
    public void setProgress(float radio) {
        this.mFloat = radio;
    }


    /**
     * 开始展开动画
     */
    public void startAnim() {
        // The animation needs the points created in onSizeChanged.
        if (mStartPoint == null) {
            return;
        }

        if (mControlPoint == null) {
            return;
        }

        if (mEndPoint == null) {
            return;
        }

        // Cancels a running expand or collapse so only one animator writes mFloat at a time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        ValueAnimator va = ValueAnimator.ofFloat(0, 1);
        mAnimator = va;
        va.setDuration(250).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFloat = (float) animation.getAnimatedValue();
                calculateBezierPointForQuadratic(mFloat, mStartPoint, mControlPoint, mEndPoint);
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

        if (mStartPoint == null) {
            return;
        }

        if (mControlPoint == null) {
            return;
        }

        if (mEndPoint == null) {
            return;
        }

        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Collapses from 1 to 0, always starting from the fully expanded state whatever mFloat
        // holds now.
        ValueAnimator va = ValueAnimator.ofFloat(1, 0);
        mAnimator = va;
        va.setDuration(250).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFloat = (float) animation.getAnimatedValue();
                calculateBezierPointForQuadratic(mFloat, mStartPoint, mControlPoint, mEndPoint);
                invalidate();
            }
        });

        va.setInterpolator(new LinearInterpolator());
        va.start();
    }
}
