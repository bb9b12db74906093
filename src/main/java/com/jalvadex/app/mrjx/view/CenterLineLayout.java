/*
 * Lays its children in one row, left to right with no gaps, each centred vertically within the
 * tallest child. A horizontal line is drawn across the middle behind them. onMeasure stores the
 * summed child width and the largest child height in mMaxWidth and mMaxHeight, and onLayout and
 * onDraw reuse those values. The line can be toggled with isShow and recoloured with setColor.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class CenterLineLayout extends LinearLayout {
    private Paint mPaint;
    private int mMaxWidth, mMaxHeight;
    private boolean mIsShowLine;

    public CenterLineLayout(Context context) {
        this(context, null);
    }

    public CenterLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // ViewGroups skip onDraw by default; clearing this flag lets the centre line be drawn.
        setWillNotDraw(false);
    }

    private void init(Context context) {
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setStrokeWidth(1);
            mPaint.setColor(UIUtils.getColor(R.color.mid_gray));
            mIsShowLine = true;
        }
    }

    public void isShow(boolean isShow) {
        mIsShowLine = isShow;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = 0;
        int height = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // A spec of 0 is UNSPECIFIED, so each child reports its own desired size whatever its
            // layout params say.
            childView.measure(0, 0);
            width += childView.getMeasuredWidth();

            if (height < childView.getMeasuredHeight()) {
                height = childView.getMeasuredHeight();
            }
        }

        mMaxWidth = width;
        mMaxHeight = height;
        setMeasuredDimension(mMaxWidth, mMaxHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int left = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            int h = childView.getMeasuredHeight();
            // For example, a max height of 40 and a child height of 20 give top 10 and bottom 30.
            childView.layout(left, (mMaxHeight - h) / 2, left + childView.getMeasuredWidth(), (mMaxHeight + h) / 2);
            left += childView.getMeasuredWidth();
        }
    }

    public void setColor(int color){
        if(mPaint != null){
            mPaint.setColor(color);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsShowLine) {
            canvas.drawLine(0, mMaxHeight / 2f, mMaxWidth, mMaxHeight / 2f, mPaint);
        }
    }

    /**
     * Drops the paint; after this, setColor does nothing.
     */
    public void onDestory() {
        mPaint = null;
    }
}
