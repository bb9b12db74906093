/*
 * Draws a single string centred in the view, with a settable size, colour and asset font. The
 * constructor sets up an anti-aliased, centre-aligned paint with a default size from sw2px and
 * black text. setTarget stores the text and measures its height from the first character, and
 * drawSelf uses that height to place the baseline. onMeasure sizes the view to a "0" glyph under
 * non-exact specs and records the horizontal centre used by drawSelf.
 */
package com.jalvadex.app.mrjx.view.num;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.app.mrjx.util.SWConvertUtil;

class ScrollString extends View {
    public static final String TAG = "ScrollString";

    // 文本的颜色
    private int mTextColor;
    // 文本的大小
    private int mTextSize;
    // 文本的x中心坐标
    private float mTextCenterX;
    // 文本的高度
    private int mTextHeight;
    // 画笔
    private Paint mPaint;

    private float mOffset;
    // 字体文件
    private Typeface mTypeface;

    private Context mContext;

    /**
     * Text drawn by drawSelf; it stays null until setTarget is called.
     */
    private String mCurContent;

    /**
     * Shared by every getTextBounds call here, so measuring and drawing reuse one Rect instead of
     * allocating.
     */
    private Rect mTextBounds = new Rect();


    public ScrollString(Context context) {
        this(context, null);
    }

    public ScrollString(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollString(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mTextSize = sw2px(34);
        mTextColor = Color.BLACK;
        initPaint();
        if (mTypeface != null) {
            mPaint.setTypeface(mTypeface);
        }
    }

    private void initPaint() {
        if (mPaint == null) {
            // 初始化画笔
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        // 将画笔的锚点设置为CENTER, 即 文本中心点 位于 (x,y) ; 默认为 文本左下角 位于 (x,y)
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Size and colour come from the fields, so the constructor must assign them before calling
        // initPaint.
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
        // The paint size feeds both measureWidth and measureHeight, which is why a layout pass is
        // requested as well as a redraw.
        mPaint.setTextSize(mTextSize);
        // 重新测量文本高度
        measureTextHeight();
        requestLayout();
        invalidate();
    }

    public void setTextFont(String fontName) {
        if (TextUtils.isEmpty(fontName)) {
            throw new IllegalArgumentException("please check file name end with '.ttf' or '.otf'");
        }
        mTypeface = Typeface.createFromAsset(mContext.getAssets(), fontName);
        if (mTypeface == null) {
            throw new RuntimeException("please check your font!");
        }
        mPaint.setTypeface(mTypeface);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        mPaint.setColor(mTextColor);
        invalidate();
    }

    /**
     * 测量文本高度（以首个字符为准）
     */
    private void measureTextHeight() {
        // With null or empty content the previous mTextHeight is kept unchanged.
        if (TextUtils.isEmpty(mCurContent)) {
            return;
        }
        // Only the first character is measured, so for "7a" the height is that of "7" alone.
        mPaint.getTextBounds(mCurContent, 0, 1, mTextBounds);
        mTextHeight = mTextBounds.height();
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
        // 初始化 X 轴中心
        mTextCenterX = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) >>> 1;
    }

    private int measureHeight(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                // The size is based on a "0" glyph rather than the current text, so changing the
                // text does not alter the measured size.
                mPaint.getTextBounds("0", 0, 1, mTextBounds);
                result = mTextBounds.height();
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        // 但最大值要参考specMode
        result = specMode == MeasureSpec.AT_MOST ? Math.min(result, specSize) : result;

        return result + getPaddingTop() + getPaddingBottom()
                + sw2px(0);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                mPaint.getTextBounds("0", 0, 1, mTextBounds);
                result = mTextBounds.width();
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        // 但最大值要参考specMode
        result = specMode == MeasureSpec.AT_MOST ? Math.min(result, specSize) : result;

        // Same rule as measureHeight: glyph width under non-exact specs, capped for AT_MOST, then
        // horizontal padding added.
        return result + getPaddingLeft() + getPaddingRight() + 0;
    }

    @Override protected void onDraw(Canvas canvas) {
        drawSelf(canvas);
    }

    /**
     * 绘制自己
     *
     * @param canvas canvas
     */
    private void drawSelf(Canvas canvas) {
        int halfScrollViewHeight = (getMeasuredHeight() >> 1);

        // The baseline sits half the text height below the view's middle, e.g. view height 100 and
        // text height 40 put the baseline at y = 70.
        canvas.drawText(mCurContent, mTextCenterX, halfScrollViewHeight + (mTextHeight / 2), mPaint);
    }

    public void setTarget(String target) {
        this.mCurContent = target;
        measureTextHeight();
        invalidate();
    }

    /**
     * sw to px value
     *
     * @return SWConvertUtil.dimen(valueSw)
     */
    private int sw2px(int valueSw) {
        // Converts the value by delegating to SWConvertUtil.dimen and returns its result
        // unchanged.
        return SWConvertUtil.dimen(valueSw);
    }
}
