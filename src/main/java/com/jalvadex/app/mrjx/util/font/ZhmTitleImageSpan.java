/*
 * Image span for titles that adds left and right margins and aligns its drawable vertically with
 * the surrounding text. getSize reports the width. When given font metrics, it enlarges them
 * around a tall image or sets them to the image height for a short one, and records which case
 * applied in mIsSmallImage. draw reads that flag to choose the vertical offset, so getSize must
 * run before draw for a given layout.
 */
package com.jalvadex.app.mrjx.util.font;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

/**
 * 标题 图标
 */
public class ZhmTitleImageSpan extends ImageSpan {

    /**
     * State shared between getSize, which sets it, and draw, which reads it.
     */
    private  boolean
            mIsSmallImage = false;
    private WeakReference<Drawable>
            mDrawableRef;
    private final int
            mMarginRight;
    private final int
            mMarginLeft;

    public ZhmTitleImageSpan(Context context, int resourceId, int marginleft, int marginRight) {
        super(context,resourceId);
        this.mMarginLeft = marginleft;
        this.mMarginRight = marginRight;
    }

    public ZhmTitleImageSpan(Context context, int resourceId) {
        this(context, resourceId, 0, 0);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // 获取包装框
        Rect rect = getDrawable().getBounds();
        // 获取字体 头尾
        //字体范围分为：ascent与descent, top与bottom
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            // 字体高度为：ascent的绝对值加上descent
            float fontHeight = fmPaint.descent - fmPaint.ascent;
            // 图片的高度
            float drHeight = rect.bottom - rect.top;
            if(drHeight > fontHeight){
                mIsSmallImage = false;
                //上边距和下边距都为：图片高度与文字高度的差值的一半
                float centerY = fmPaint.ascent;
                // Example: an image 60 tall with text ascent -40 and descent 10 (height 50) gives
                // distanY 5. That yields top and ascent -45, descent and bottom 15, so the extra
                // height is split evenly above and below.
                float distanY = (drHeight - fontHeight) / 2;

                fm.top = (int) (centerY - distanY);
                fm.ascent = (int) (fmPaint.ascent - distanY);
                fm.descent = (int) (fmPaint.descent + distanY);
                fm.bottom = (int) (fmPaint.descent + distanY);
            }else{
                mIsSmallImage = true;
                //保证正盖在字上，显示完全
                fm.ascent = -rect.bottom;
                fm.descent = 0;

                fm.top = fm.ascent;
                fm.bottom = 0;
            }
        }
        // Null metrics are passed to the parent so its own alignment doesn't overwrite the values
        // set above. The margins widen the span only horizontally.
        return mMarginLeft + super.getSize(paint, text, start, end, null) + mMarginRight;
    }

    /**
     * 在页面中绘制图片
     * @param canvas
     * @param text
     * @param start
     * @param end
     * @param x
     * @param top
     * @param y
     * @param bottom
     * @param paint
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // This base offset puts the drawable's bottom on the line bottom.
        int transY = bottom - b.getBounds().bottom;
        if (mIsSmallImage) {
            //图片本身大小小于文本大小时，有一半下对齐，一半中对齐
            int textHeight = bottom - top;
            // Example: top 0, bottom 50, y 40 and an image height of 20 give a base of 30. The
            // adjustment is 25 - 10 - 10 = 5, so the image is drawn at 25.
            transY -= textHeight / 2 - b.getBounds().height() / 2 - (y - b.getBounds().height()) / 2;
        }

        // The left margin shifts the drawing. The right margin only adds width in getSize.
        canvas.translate(x + mMarginLeft, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;

        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<Drawable>(d);
        }

        return d;
    }
}
