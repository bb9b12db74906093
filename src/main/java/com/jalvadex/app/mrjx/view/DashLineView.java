/*
 * Draws a single horizontal dashed line across the middle of the view. Attributes are read first
 * for colour, dash length, gap and stroke width. A stroke paint with a dash path effect is then
 * built from them, and onDraw strokes a path from the left edge to the right edge at half the view
 * height.
 */
package com.jalvadex.app.mrjx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.commonutils.UIUtils;

public class DashLineView extends View {

    private Paint mPaint;
    /**
     * Kept as a field and reset on every draw, so onDraw does not allocate a new path per frame.
     */
    private Path mPath;
    //颜色
    private int colorInt;
    //线高
    private float height;
    //虚线长度
    private float width;
    //虚线间距
    private float dashwidth;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context,attrs);
        initPaint();
    }

    /**
     * Must run before initPaint, which reads these fields. Any attribute missing from the XML
     * falls back to dark_gray for the colour and the qb_px_2 dimension for the three sizes.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        // The declared order in R.styleable.DashLineView is 0 for colour, 1 for gap, 2 for stroke
        // width and 3 for dash length.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);

        colorInt = ta.getColor(R.styleable.DashLineView_color,UIUtils.getColor(R.color.dark_gray));
        //虚线长度
        width =ta.getDimension(R.styleable.DashLineView_width,UIUtils.getDimenPixel(R.dimen.qb_px_2));
        //线宽
        height = ta.getDimension(R.styleable.DashLineView_line_height, UIUtils.getDimenPixel(R.dimen.qb_px_2));
        //虚线间距
        dashwidth = ta.getDimension(R.styleable.DashLineView_dashwidth,UIUtils.getDimenPixel(R.dimen.qb_px_2));
        // The TypedArray is recycled only after every value has been copied into fields.
        ta.recycle();
    }

    private void initPaint() {
        if(mPaint==null){
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        // 创建一条虚线
        mPaint.setColor(colorInt);
        mPaint.setStyle(Paint.Style.STROKE); // 设置paint的style为STROKE：空心
        mPaint.setStrokeWidth(height); // 设置paint的外框宽度
        // The interval array alternates a dash of width pixels with a gap of dashwidth pixels,
        // starting with a dash because the phase is 0. For example, 6 and 3 draw 6 on, 3 off,
        // repeating.
        mPaint.setPathEffect(new DashPathEffect(new float[]{width, dashwidth}, 0)); // 设置为虚线

        mPath = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division puts the line at the vertical centre. For a view 5 pixels high, y is 2.
        int h = getHeight()/2;
        // Clearing the path first stops segments from earlier draws from piling up.
        mPath.reset();
        mPath.moveTo(0, h);
        mPath.lineTo(getWidth(), h);
        canvas.drawPath(mPath, mPaint);
    }
}
