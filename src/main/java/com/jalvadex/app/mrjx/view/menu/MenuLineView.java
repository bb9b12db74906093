/*
 * Draws a single translucent red bar with rounded corners. initWidth sets its width and redraws,
 * while its height and corner radius come from the qb_px_2 and qb_px_1 dimensions.
 */
package com.jalvadex.app.mrjx.view.menu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

/**
 * 菜单指示线
 */
public class MenuLineView extends View {

    /**
     * Stays 0 until initWidth is called, so the bar has no width and nothing shows.
     */
    private int mWidth;
    private Paint mPaint;

    public MenuLineView(Context context) {
        this(context, null);
    }

    public MenuLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        if (mPaint == null) mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(UIUtils.getColor(R.color.alpha_40_red));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Stroke width 0 with FILL_AND_STROKE means the shape's size comes from the fill alone.
        mPaint.setStrokeWidth(0);
    }

    public void initWidth(int mWidth) {
        this.mWidth = mWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn from the top-left corner. The bar's size depends on mWidth and the dimensions, not
        // on the view's measured size.
        canvas.drawRoundRect(0, 0, mWidth, UIUtils.getDimenPixel(R.dimen.qb_px_2), UIUtils.getDimenPixel(R.dimen.qb_px_1), UIUtils.getDimenPixel(R.dimen.qb_px_1), mPaint);
    }
}
