/*
 * Draws a rounded track with a rounded slider bar on it, used as a scroll indicator. The bar's
 * length comes from slideProgress, or from 51% of the width after the first size change. Its
 * position comes from setProgress as a fraction of the free track. offset adds an over-scroll
 * shift, scaled by the ratio of bar length to the qb_px_414 size. onDraw clamps both ends of the
 * bar into the view, so an overshoot squeezes the bar against an edge instead of drawing it
 * outside.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class CateSliderView extends View {
    /**
     * Cached in onSizeChanged; used as the drawing bounds and, through the height, as the corner
     * radius. Both are 0 until the first layout.
     */
    private int mHeight, mWidth;
    private Paint mPaint;
    //滑块背景色
    private int mBGColor = UIUtils.getColor(R.color.light_gray);
    //滑块颜色
    private int mSliderColor = UIUtils.getColor(R.color.mid_gray);
    //滑块进度
    private float mProgress;
    //整块滑动长度
    private float mSliderWidth;
    //中心少移动间距
    private float mOffset;
    //滑块实际长度与标准值倍率
    private float mScale;

    public CateSliderView(Context context) {
        this(context, null);
    }

    public CateSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CateSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置滑块背景色
     */
    public void setBGColor(int color){
        mBGColor = color;
        invalidate();
    }

    /**
     * 设置滑块颜色
     */
    public void setSliderColor(int color){
        mSliderColor = color;
        invalidate();
    }

    //初始化画笔
    private void init() {
        if (mPaint == null) {
            mPaint = new Paint();
        }
        mPaint.setAntiAlias(true);
        mPaint.setColor(mBGColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setStrokeWidth(0);
    }

    /**
     * 根据进度滑动
     */
    public void setProgress(float progress) {
        // Clears any over-scroll shift, so a normal scroll position replaces a leftover overshoot.
        mProgress = progress;
        mOffset = 0;
        invalidate();
    }

    /**
     * 根据滑动块长度
     */
    public void slideProgress(float w) {
        // Values above 1 are capped, so the bar is never longer than the track. A zero result
        // makes offset ignore input.
        w = w < 1 ? w : 1;
        mSliderWidth = w * mWidth;
        // For example, w 0.6 on a 1000 px track gives a 600 px bar, and the scale is 600 divided
        // by the qb_px_414 pixel size.
        mScale = mSliderWidth * 1.0f / UIUtils.getDimenPixel(R.dimen.qb_px_414);
        invalidate();
    }

    /**
     * 根据路程来完成滑动块的移动
     */
    public void offset(float moveSpace) {
        if (mSliderWidth <= 0) {
            return;
        }

        // A positive move pins the bar to the start and a negative move pins it to the end, and
        // the offset then shifts it against the move. For example, move 30 at scale 0.5 gives left
        // -15; that clamps to 0, so the visible bar is 15 px shorter.
        if (moveSpace > 0) {
            mProgress = 0;
        } else if (moveSpace < 0) {
            mProgress = 1;
        }

        mOffset = -moveSpace * mScale;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getSuggestedMinimumWidth();
        int height = getSuggestedMinimumHeight();
        //测量宽度
        width = measureWidth(width, widthMeasureSpec);
        //测量高度
        height = measureWidth(height, heightMeasureSpec);

        //保存结果
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int defaultWidth, int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        //这个宽度是由父容器制定的，由外界决定，比如fill_parent,200dp
        int size = MeasureSpec.getSize(measureSpec);

        // AT_MOST 时只取内边距，UNSPECIFIED 时取较大值，EXACTLY 时取父容器给定的大小
        int result = defaultWidth;

        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultWidth, size);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        // A zero length is replaced by 51% of the new width; slideProgress also gives zero while
        // mWidth is still 0. A nonzero length is kept.
        if(mSliderWidth == 0){
            mSliderWidth = w * 0.51f;
            mScale = mSliderWidth * 1.0f / UIUtils.getDimenPixel(R.dimen.qb_px_414);
        }
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mPaint.setColor(mBGColor);
        // A corner radius of half the height gives fully rounded ends.
        canvas.drawRoundRect(0, 0, mWidth, mHeight, mHeight / 2, mHeight / 2, mPaint);
        mPaint.setColor(mSliderColor);
        // For example, width 1000, bar 510 and progress 0.5 give left = 0.5 × 490 = 245, so the
        // bar spans 245 to 755.
        float left = mProgress * scrollSpace() + mOffset;
        float start = adjustSize(left);
        float end = adjustSize(left + mSliderWidth);
        canvas.drawRoundRect(start, 0, end, mHeight, mHeight / 2, mHeight / 2, mPaint);
    }

    /**
     * 可以移动的路程
     */
    private float scrollSpace() {
        // The distance the bar's left edge can travel; it is 0 when the bar fills the view.
        return mWidth - mSliderWidth;
    }

    //校正尺寸
    private float adjustSize(float temp) {
        // Clamps x into the range 0 to mWidth.
        temp = temp < 0 ? 0 : temp;
        temp = temp > mWidth ? mWidth : temp;
        return temp;
    }
}
