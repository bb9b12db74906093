/*
 * Draws its text with an optional size and color of its own, centered vertically between the
 * line's top and bottom instead of sitting on the shared baseline. Width measurement and drawing
 * use the same adjusted copy of the paint.
 */
package com.jalvadex.app.mrjx.view.sidy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class SidyVerticalTextSpan extends ReplacementSpan {

    private int mFontSizePx = -1;
    private int mFontColor = -1;
    /**
     * A separate flag is needed because -1 is a valid color int (opaque white), unlike the -1 size
     * sentinel.
     */
    private boolean mHasFontColor = false;

    public SidyVerticalTextSpan(int fontSizePx) {
        super();
        mFontSizePx = fontSizePx;
    }

    public SidyVerticalTextSpan(int fontSizePx, int fontColor) {
        super();
        mFontSizePx = fontSizePx;
        mFontColor = fontColor;
        mHasFontColor = true;
    }

    /**
     * 返回span将占用的宽度(绘制区域)
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measuring at the adjusted size makes the width match what draw renders. The font metrics
        // are left unchanged, so line height still comes from the surrounding text.
        return (int) initTV(paint).measureText(text, start, end);
    }

    /**
     * 绘制span，文字在top与bottom之间垂直居中
     * <p>
     * canvas 画布
     * text 完整的文本，包括了其他的span
     * start span在整个text中的开始位置
     * end span在整个text中的结束位置
     * x span绘制的起始位置
     * top 行的顶部位置
     * y 基线位置
     * bottom 行的底部位置
     * paint 画笔
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = initTV(paint);
        Paint.FontMetricsInt fmInt = textPaint.getFontMetricsInt();
        // tvHeight is (y + ascent) + (y + descent), which is twice the glyph center, and rectH is
        // twice the line center, so s is the gap between the two centers. For y 40, ascent -30,
        // descent 8, top 0 and bottom 50: 29 - 25 = 4, and the text is drawn at baseline 36.
        int tvHeight = fmInt.ascent + y + y + fmInt.descent;
        int rectH = bottom + top;
        int s = tvHeight / 2 - rectH / 2;
        canvas.drawText(text,
                start,
                end, x, y - s, textPaint);
    }

    private TextPaint initTV(Paint paint) {
        // Working on a copy keeps the size and color changes off the paint the rest of the line
        // uses.
        TextPaint mTextPaint = new TextPaint(paint);
        if (mFontSizePx != -1) {
            mTextPaint.setTextSize(mFontSizePx);
        }
        if (mHasFontColor) {
            mTextPaint.setColor(mFontColor);
        }
        return mTextPaint;
    }

}
