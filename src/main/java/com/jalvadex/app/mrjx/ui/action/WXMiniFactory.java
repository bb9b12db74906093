/*
 * Renders a 400x320 share card from an image URL and passes it to mCallback. The downloaded image
 * fills the canvas, a tag image sits at the top-left, and a red rounded button with a centered
 * label covers the bottom. The instance is a lazily created singleton that onDestory clears.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.commonutils.UIUtils;

/**
 * 微信 小程序 海报分享图片生成
 */
public class WXMiniFactory extends BaseShareAction<String> {

    /**
     * Design units times 1.6 give the pixel sizes, so 250x200 units become a 400x320 canvas.
     */
    private static final float CANVAS_SCALE = 1.6f;
    private static final int CANVAS_WIDTH = (int) (CANVAS_SCALE * 250);
    private static final int CANVAS_HEIGHT = (int) (CANVAS_SCALE * 200);

    /**
     * The (int) cast truncates 19.04 to 19 px.
     */
    private static final int TAG_MARGIN = (int) (CANVAS_SCALE * 11.9);//小程序标签边距
    /**
     * Plain pixels, not scaled by CANVAS_SCALE.
     */
    private static final int BUT_MARGIN = 9;//按钮边距
    private static final int SAVE_HEIGHT = 57;//保存区域


    public static WXMiniFactory instance;

    private WXMiniFactory() {
    }

    public static WXMiniFactory getInstance() {
        if (null == instance) {
            synchronized (WXMiniFactory.class) {
                if (null == instance) {
                    instance = new WXMiniFactory();
                }
            }
        }
        return instance;
    }

    @Override
    void onDraw(String goods, String... files) {
        // goods is the image URL, and empty input aborts before any bitmap is allocated.
        if (TextUtils.isEmpty(goods)) {
            throw new UnsupportedOperationException(" 分享时 链接不能为空失败异常 ");
        }

        final Bitmap bitmapWH = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.RGB_565);
        bitmapWH.setHasAlpha(true);
        final Canvas canvas = initCanvas(bitmapWH);

        final TextPaint paint = getTextPaint();

        //  背景布局 ↘︎↘︎↘︎↘︎↘︎

        final Bitmap bitmapBackGround = getGlideBitmap(goods);
        final Bitmap standardBitmap = getStandardBitmap(bitmapBackGround, CANVAS_WIDTH, CANVAS_HEIGHT);
        canvas.drawBitmap(standardBitmap, 0, 0, paint);
        bitmapRecycler(standardBitmap);

        //  家有券   ↘︎↘︎↘︎↘︎↘︎
        final Bitmap buysharetag = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.buyshare_tag);
        // The target size is 88x32 design units times 1.6, and the tag is drawn at (19, 19).
        final Bitmap buysharetag_s = getStandardBitmap(buysharetag, CANVAS_SCALE * 88, CANVAS_SCALE * 32);

        canvas.drawBitmap(buysharetag_s, TAG_MARGIN, TAG_MARGIN, paint);

        //  家有券   ↗︎↗︎↗︎↗︎↗︎
        bitmapRecycler(buysharetag);
        bitmapRecycler(buysharetag_s);

        // 帮TA省 按钮
        paint.setColor(UIUtils.getColor(R.color.red));
        // Button spans x 9..391, y 254..311, with 28-px corner radius.
        canvas.drawRoundRect(new RectF(BUT_MARGIN, CANVAS_HEIGHT - BUT_MARGIN - SAVE_HEIGHT, CANVAS_WIDTH - BUT_MARGIN, CANVAS_HEIGHT - BUT_MARGIN), 28, 28, paint);

        setFontType(paint, FontType.MEDIUM, 17.f * CANVAS_SCALE);
        paint.setColor(UIUtils.getColor(R.color.white));

        int spaceW;
        final String inbuts = "帮TA省";
        final Rect inBuyRect = getTextBounds(paint, inbuts, 17.f * CANVAS_SCALE);
        // Centers the label with x = (400 - width) / 2. spaceH is half the spare height in the
        // 57-px button, so a 40-px-high label gets spaceH 8 and a baseline at 311 - 8 = 303.
        spaceW = (CANVAS_WIDTH - inBuyRect.width()) / 2;
        final int spaceH = (SAVE_HEIGHT - inBuyRect.height()) / 2;
        canvas.drawText(inbuts, spaceW, CANVAS_HEIGHT - BUT_MARGIN - spaceH, paint);

        paintRecycler(paint);

        // The bitmap is handed over only when a callback is set.
        if (null != mCallback) {
            mCallback.onSuccess(bitmapWH);
        }
    }

    /**
     * Clears the callback and drops the singleton, so getInstance builds a new one next time.
     */
    public static void onDestory() {
        if (null != instance) {
            instance.mCallback = null;
            instance = null;
        }
    }

    @Override
    void reDraw(Bitmap bitmap, String goods, String... files) {

    }

}
