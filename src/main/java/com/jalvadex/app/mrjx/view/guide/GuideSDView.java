/*
 * Full-screen guide overlay that darkens everything except a circular hole over a target view.
 * Below the hole it draws an arrow image and a two-line caption, and near the bottom a centred
 * finish label. The constructor sets up the scrim paint and the text paint and pre-measures both
 * caption lines so onDraw can centre them. toggleView makes the overlay visible, waits for the
 * target to be laid out, stores the hole's centre and radius, and requests a redraw. Nothing is
 * drawn until both the size from onSizeChanged and a positive radius are known.
 */
package com.jalvadex.app.mrjx.view.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.commonutils.UIUtils;

public class GuideSDView extends View {
    /**
     * This view's size and the hole geometry, all in pixels. The hole centre is in screen
     * coordinates taken from getGlobalVisibleRect.
     */
    private int mWidth, mHeight, mToggleRadius, mToggleCenterX, mToggleCenterY;
    private Paint mPaint;
    private TextPaint mTextPaint;

    private int txtSize1;
    private int txtSize2;

    public GuideSDView(Context context) {
        this(context, null);
    }

    public GuideSDView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideSDView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
        txtSize1 = UIUtils.getDimenPixel(R.dimen.qb_px_16);
        txtSize2 = UIUtils.getDimenPixel(R.dimen.qb_px_18);
        // The text sizes must be assigned before initTxtPaint, because it measures the caption
        // lines with them.
        initTxtPaint();
    }

    // 遮罩画笔属性初始化
    private void initPaint() {
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(0);
        // 画笔颜色
        mPaint.setColor(UIUtils.getColor(R.color.alpha_60_black));
    }

    private void initTxtPaint() {
        if (mTextPaint == null) {
            mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(0);
        // 画笔颜色
        mTextPaint.setColor(UIUtils.getColor(R.color.white));

        line1();
        line2();
    }

    /**
     * Summed width of the four first-line segments, each measured at its own size, used to centre
     * that line horizontally.
     */
    private int line1Width;

    private void line1() {
        mTextPaint.setStrokeWidth(FontType.NOMAL.getValue());
        mTextPaint.setTextSize(txtSize1);
        // Segments one and three are drawn at txtSize1 and segments two and four at txtSize2, so
        // they are measured in two groups and added. For example, 150 plus 130 gives a line1Width
        // of 280.
        Rect draw1Rect = getTextBounds(mTextPaint, line1_str1 + line1_str3, txtSize1);
        mTextPaint.setTextSize(txtSize2);
        Rect draw2Rect = getTextBounds(mTextPaint, line1_str2 + line1_str4, txtSize2);
        line1Width = draw1Rect.width() + draw2Rect.width();
    }

    private static final String line1_str1 = "新版本增加";
    private static final String line1_str2 = "“购物经验”";
    private static final String line1_str3 = "功能，点击";
    private static final String line1_str4 = "“我发布的”";

    private int line2Width;

    private void line2() {
        mTextPaint.setStrokeWidth(FontType.NOMAL.getValue());
        mTextPaint.setTextSize(txtSize1);
        Rect drawRect = getTextBounds(mTextPaint, line2_str, txtSize1);
        line2Width = drawRect.width();
    }

    private static final String line2_str = "即可查看我发布的购物经验";

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    /**
     * Returns early for a null target or when the overlay is already visible, so the hole geometry
     * is measured once per showing.
     */
    public void toggleView(View view) {
        if (view == null){
            return;
        }

        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(VISIBLE);

        Rect rect = new Rect();
        // Posting to the target defers the measurement until after its pending layout, so its size
        // and on-screen rectangle are current.
        view.post(new Runnable() {
            @Override
            public void run() {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // The radius is the target's shorter side less qb_px_48. If the shorter side is no
                // larger than qb_px_48, the radius is zero or negative and onDraw draws nothing.
                mToggleRadius = (Math.min(height, width)) - UIUtils.getDimenPixel(R.dimen.qb_px_48);

                boolean result = view.getGlobalVisibleRect(rect);
                if (result) {
                    mToggleCenterY = rect.centerY() + UIUtils.getDimenPixel(R.dimen.qb_px_6);
                    mToggleCenterX = rect.centerX();
                } else {
                    mToggleCenterY = rect.centerY() + UIUtils.getDimenPixel(R.dimen.qb_px_6);
                    mToggleCenterX = rect.centerX();
                }
                postInvalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mWidth > 0 && mHeight > 0 && mToggleRadius > 0) {
            // 设置图形混合
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            // 设置画笔颜色(半透明)
            mPaint.setColor(UIUtils.getColor(R.color.alpha_80_black));
            // 画一个覆盖全屏的矩形
            canvas.drawRect(0, 0, mWidth, mHeight, mPaint);
            // 设置画笔为透明色
            mPaint.setColor(Color.parseColor("#00000000"));
            // 设置混合模式
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // CLEAR wipes the scrim pixels inside the circle, leaving a transparent hole over the
            // target. This depends on the scrim rectangle having been drawn first on the same
            // canvas.
            canvas.drawCircle(mToggleCenterX, mToggleCenterY, mToggleRadius, mPaint);

            mPaint.setColor(UIUtils.getColor(R.color.white));
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            // The arrow is scaled to qb_px_119 by qb_px_109. Its top sits level with the hole
            // centre, and its left edge sits qb_px_131 further left than the hole's left edge.
            Bitmap arrBit = getBitmapFromResId(R.drawable.guide_mime_arr, UIUtils.getDimenPixel(R.dimen.qb_px_119), UIUtils.getDimenPixel(R.dimen.qb_px_109));
            canvas.drawBitmap(arrBit, mToggleCenterX - mToggleRadius - UIUtils.getDimenPixel(R.dimen.qb_px_131), mToggleCenterY, mPaint);

            // Each first-line segment starts where the previous one ended. The line starts at
            // (screen width − line1Width) / 2, and each measured segment width is added in turn.
            // For example, a 1080 screen and a line1Width of 280 start the line at 400.
            setFontType(mTextPaint, FontType.NOMAL, txtSize1);
            Rect draw1Rect = getTextBounds(mTextPaint, line1_str1, txtSize1);
            canvas.drawText(line1_str1, (UIUtils.getScreenWidth() - line1Width) / 2, mToggleCenterY + UIUtils.getDimenPixel(R.dimen.qb_px_109) + (txtSize1 + UIUtils.getDimenPixel(R.dimen.qb_px_24)) / 2, mTextPaint);

            setFontType(mTextPaint, FontType.MEDIUM, txtSize2);
            canvas.drawText(line1_str2, (UIUtils.getScreenWidth() - line1Width) / 2 + draw1Rect.width(), mToggleCenterY + UIUtils.getDimenPixel(R.dimen.qb_px_109) + (txtSize2 + UIUtils.getDimenPixel(R.dimen.qb_px_22)) / 2, mTextPaint);

            // getTextBounds also sets the paint's text size, so each segment is measured while the
            // paint still has that segment's size, before the next setFontType call changes it.
            Rect draw2Rect = getTextBounds(mTextPaint, line1_str2, txtSize2);
            setFontType(mTextPaint, FontType.NOMAL, txtSize1);
            canvas.drawText(line1_str3, (UIUtils.getScreenWidth() - line1Width) / 2 + draw1Rect.width() + draw2Rect.width(), mToggleCenterY + UIUtils.getDimenPixel(R.dimen.qb_px_109) + (txtSize2 + UIUtils.getDimenPixel(R.dimen.qb_px_24)) / 2, mTextPaint);

            Rect draw3Rect = getTextBounds(mTextPaint, line1_str3, txtSize1);
            setFontType(mTextPaint, FontType.MEDIUM, txtSize2);
            canvas.drawText(line1_str4, (UIUtils.getScreenWidth() - line1Width) / 2 + draw1Rect.width() + draw2Rect.width() + draw3Rect.width(), mToggleCenterY + UIUtils.getDimenPixel(R.dimen.qb_px_109) + (txtSize2 + UIUtils.getDimenPixel(R.dimen.qb_px_22)) / 2, mTextPaint);

            setFontType(mTextPaint, FontType.NOMAL, txtSize1);
            // The second line is centred on its own width, which line2 computed at construction.
            canvas.drawText(line2_str, (UIUtils.getScreenWidth() - line2Width) / 2, mToggleCenterY + UIUtils.getDimenPixel(R.dimen.qb_px_121) + (txtSize2 + UIUtils.getDimenPixel(R.dimen.qb_px_42)) / 2, mTextPaint);

            setFontType(mTextPaint, FontType.MEDIUM, txtSize1);
            // The finish label is centred horizontally, with its baseline qb_px_100 above the
            // bottom of this view.
            final Rect draw4Rect = getTextBounds(mTextPaint, "完成", txtSize1);
            canvas.drawText("完成", (UIUtils.getScreenWidth() - draw4Rect.width()) / 2,  mHeight - UIUtils.getDimenPixel(R.dimen.qb_px_100), mTextPaint);
        }
    }

    /**
     * FontType's value becomes the stroke width under FILL_AND_STROKE, which thickens the glyphs
     * to imitate a heavier weight. A size of zero or less keeps the current text size.
     */
    void setFontType(TextPaint tp, FontType type, float size) {
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(type.getValue());
        if (size > 0) {
            tp.setTextSize(size);
        }
    }

    /**
     * Sets the paint's text size as a side effect before measuring, and callers rely on the paint
     * being left at textSize.
     */
    Rect getTextBounds(Paint pt, String text, float textSize) {
        pt.setTextSize(textSize);
        Rect rect = new Rect();
        pt.getTextBounds(text, 0, text.length(), rect);
        return rect;
    }

    /**
     * decodeResource applies density scaling, and the result is then resized to exactly w by h
     * pixels.
     */
    Bitmap getBitmapFromResId(int resId, float w, float h){
        //获取原图成Bitmap
        Bitmap oldBitMap = BitmapFactory.decodeResource(UIUtils.getResource(), resId);
        //缩放大小
        return getStandardBitmap(oldBitMap, w, h);
    }

    // 按目标宽高计算缩放比例
    Bitmap getStandardBitmap(Bitmap b, float destWidth, float destHeight) {

        // A null bitmap, as decodeResource gives when decoding fails, yields null.
        if (b == null) {

            return null;
        }

        float scaleX, scaleY;

        int bitmapWidth = b.getWidth();
        int bitmapHeight = b.getHeight();

        // Both branches pass the target size first and the bitmap size second. Growing a 100 px
        // image to 119 passes (119, 100), and shrinking a 238 px image to 119 passes (119, 238).
        if (destWidth >= bitmapWidth) {

            scaleX = MathUtils.division(Math.max(bitmapWidth, destWidth), Math.min(bitmapWidth, destWidth));

        } else {

            scaleX = MathUtils.division(Math.min(bitmapWidth, destWidth), Math.max(bitmapWidth, destWidth));
        }


        if (destHeight >= bitmapHeight) {

            scaleY = MathUtils.division(Math.max(bitmapHeight, destHeight), Math.min(bitmapHeight, destHeight));

        } else {

            scaleY = MathUtils.division(Math.min(bitmapHeight, destHeight), Math.max(bitmapHeight, destHeight));
        }


        return scaleBitmap(b, scaleX, scaleY);
    }

    // 缩放Bitmap
    protected Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {

        Matrix m = new Matrix();
        m.postScale(scaleX, scaleY);
        // The scale matrix is applied to the whole source area, and filtering is enabled so the
        // scaled pixels are smoothed.
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), m, true);
        return resizeBmp;
    }
}
