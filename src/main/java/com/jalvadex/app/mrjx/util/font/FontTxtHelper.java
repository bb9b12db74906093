/*
 * Holds one lazily created, anti-aliased TextPaint. The paint is configured with a FontType stroke
 * width, size, color and typeface, and is used to measure text bounds. Every public method calls
 * initPaint first, so the paint exists before use. onDestory resets the paint to defaults but
 * keeps the object.
 */
package com.jalvadex.app.mrjx.util.font;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.commonutils.UIUtils;

/**
 * 字体绘制
 */
public class FontTxtHelper {

    private TextPaint mTxtPaint;

    public FontTxtHelper(){
        initPaint();
    }

    private void initPaint(){
        if(mTxtPaint == null){
            mTxtPaint = getTextPaint();
        }
    }
    private TextPaint getTextPaint(){
        TextPaint textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);
        return textPaint;
    }

    public void setFontType(FontType fontType, float textSize){
        initPaint();
        setFontType(fontType,textSize,0);
    }

    /**
     * 设置页面文字效果
     * @param fontType  细：FontType.NOMAL  粗：FontType.BLOD
     * @param textSize
     * @param textColor
     */
    public void setFontType(FontType fontType, float textSize, long textColor){
        initPaint();
        mTxtPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The stroke width comes from the FontType value, giving the same simulated weight as
        // FakeBoldSpan.
        mTxtPaint.setStrokeWidth(fontType.getValue());

        // A non-positive size leaves the current size unchanged.
        if (textSize > 0) {
            mTxtPaint.setTextSize(textSize);
        }

        // A color of 0 leaves the current color, so fully transparent black can't be set here. The
        // long is narrowed to an int ARGB value.
        if(textColor != 0){
            mTxtPaint.setColor((int) textColor);
        }
    }

    public void setTypeface(Typeface typeface){
        initPaint();
        mTxtPaint.setTypeface(typeface);
    }

    public void setNumTypeface(){
        initPaint();
        mTxtPaint.setTypeface(UIUtils.getNUMTypeface());
    }

    public int width(String text,int textSize){
        initPaint();
        Rect bounds = getTextBounds(mTxtPaint, text, textSize);
        return bounds.width();
    }

    /**
     * 相同的绘笔下：文本绘制对象 获取最小字符的外部包装矩形
     *
     * @return
     */
    public Rect getTextBounds(Paint paint, String text, float textSize) {
        // Measuring changes the passed paint's text size as a side effect, so width() leaves
        // mTxtPaint at the given size.
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    void paintRecycler(Paint paint) {
        if (paint != null) {
            // Reset drops the FILL_AND_STROKE style and anti-aliasing set at creation. Because the
            // field stays non-null, initPaint won't rebuild the paint.
            paint.reset();
        }
    }

    public void onDestory() {
        // 文本对象释放
        paintRecycler(mTxtPaint);
    }
}
