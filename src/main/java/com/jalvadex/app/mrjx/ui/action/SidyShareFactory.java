/*
 * Renders a fixed 960×1128 subsidy share card and reports it through the inherited callback after
 * a Tiny compression pass. onDraw lays a background resource over white, centres a title image and
 * a subtitle, and then builds one centred row of label, amount and label. The amount comes from
 * SidyTBCaller's share amount, and its font shrinks when the text runs past five characters. A
 * logo and a QR code for the subsidy link finish the card. The result reaches mCallback only
 * inside Tiny's compress callback.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.app.mrjx.util.ali.SidyTBCaller;
import com.jalvadex.app.mrjx.util.share.ShareLinkUtils;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

public class SidyShareFactory extends BaseShareAction<Double> {

    private static SidyShareFactory instance = null;

    private SidyShareFactory() {

    }

    /**
     * Same lazy double-checked singleton as the goods renderer; the inner check keeps racing
     * threads from building two instances.
     */
    public static SidyShareFactory getInstance() {
        if (instance == null) {
            synchronized (SidyShareFactory.class) {
                if (instance == null) {
                    instance = new SidyShareFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Fixed pixel layout; IMG_TOP / 4 = 30 also serves as the edge inset of the logo and the QR
     * box.
     */
    public static final int CANVAS_HEIGHT = 1128;
    public static final int IMG_TOP = 120;
    public static final int IMG_WIDTH = 567;
    public static final int IMG_HEIGHT = 222;
    public static final int SIDY_SIZE = 180;
    public static final int DISCOUNT_TOP = 597;
    private static final int CANVAS_WIDTH = 960;
    public static final int MAX_LENGTH = 5;
    private static final int CANVAS_SCALE = 3;

    @Override
    void onDraw(Double data, String... param) {
        Bitmap bitmap = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = initCanvas(bitmap);
        Paint paint = getPaint();
        // The background resource is scaled to the canvas; a null result throws before anything
        // reaches the callback.
        Bitmap cache = getBitmapFromResId(R.drawable.sidy_share_bg, CANVAS_WIDTH, CANVAS_HEIGHT);
        if (cache == null) throw new UnsupportedOperationException(" 分享时 背景图初始化异常 ");
        paint.setColor(Color.WHITE);
        // The white fill goes down first so that transparent pixels in the background come out
        // white rather than transparent.
        canvas.drawRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT, paint);
        canvas.drawBitmap(cache, 0, 0, paint);
        bitmapRecycler(cache);
        TextPaint textPaint = getTextPaint();
        textPaint.setColor(Color.WHITE);
        Bitmap title = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.sidy_title);
        // The title image keeps its natural size, centred horizontally with its top at y 120.
        canvas.drawBitmap(title, (CANVAS_WIDTH - title.getWidth()) / 2, IMG_TOP, paint);
        bitmapRecycler(title);

        String sub = "每日整点开抢，前10分钟";
        setFontType(textPaint, FontType.MEDIUM, 48);
        Rect bounds = getTextBounds(textPaint, sub, 48);
        // The subtitle is centred with its baseline at 597 - 69 = 528.
        int subLeft = (CANVAS_WIDTH - bounds.width()) / 2;

        canvas.drawText(sub, subLeft, DISCOUNT_TOP - 69, textPaint);

        setFontType(textPaint, FontType.MEDIUM, 48);
        String y = "用户可得";
        Rect y_bounds = getTextBounds(textPaint, y, 48);
        String d = "元大额补贴!";
        Rect d_bounds = getTextBounds(textPaint, d, 48);
        String proFit = NumFormatUtils.pointUP(2, SidyTBCaller.getInstance().shareAmount());
        TextPaint timerPaint = getTextPaint();
        timerPaint.setColor(UIUtils.getColor(R.color.sidy_yellow));
        timerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        timerPaint.setStrokeWidth(FontType.NOMAL.getValue());
        int proFitSize = SIDY_SIZE;
        // 金额过长时缩小字号
        if (proFit.length() > MAX_LENGTH) {
            proFitSize = (int) (SIDY_SIZE * MAX_LENGTH * 1f / proFit.length());
        }
        timerPaint.setTextSize(proFitSize);
        timerPaint.setTypeface(UIUtils.getNUMTypeface());
        Rect nomalRect = getTextBounds(timerPaint, proFit, proFitSize);

        int splace = 12;
        // Row width is both labels plus the amount plus two 12-px gaps, and leftVal centres it;
        // for example, widths 192, 300 and 264 give 780, so the row starts at (960 - 780) / 2 =
        // 90.
        int totalWidth = y_bounds.width() + d_bounds.width() + nomalRect.width() + splace * 2;
        int hight = nomalRect.height() - y_bounds.height();
        int leftVal = (CANVAS_WIDTH - totalWidth) / 2;
        int tval = hight / 2;
        int spalceTop = DISCOUNT_TOP;
        // centerOffset is half the amount's font size, plus 6 only at full size: 96 at 180, 75 at
        // 150. The labels sit at baseline 597 + tval + centerOffset, while the amount's baseline
        // is 597 + size (777 at full size).
        int centerOffset = (int) (proFitSize * 1f / 2) + (proFitSize == SIDY_SIZE ? 6 : 0);
        canvas.drawText(y, leftVal, spalceTop + tval + centerOffset, textPaint);
        leftVal = leftVal + (y_bounds.width() + splace);
        int topVal = spalceTop + proFitSize + 0;
        canvas.drawText(proFit, leftVal, topVal, timerPaint);
        leftVal = leftVal + (nomalRect.width() + splace);
        paintRecycler(timerPaint);
        canvas.drawText(d, leftVal, spalceTop + tval + centerOffset, textPaint);
        paintRecycler(textPaint);
        Bitmap buitmapLogo = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logotb_share);
        // The logo is drawn at its natural size at (30, 891).
        canvas.drawBitmap(buitmapLogo, IMG_TOP / 4, CANVAS_HEIGHT - 237, paint);
        bitmapRecycler(buitmapLogo);
        paint.setColor(Color.WHITE);
        // White box 210 px square at (720,888)-(930,1098); the 186-px QR code at (732,900) leaves
        // 12 px on each side (12 + 186 + 12 = 210).
        canvas.drawRoundRect(CANVAS_WIDTH - 240, CANVAS_HEIGHT - 240,
                CANVAS_WIDTH - IMG_TOP / 4, CANVAS_HEIGHT - IMG_TOP / 4,
                12, 12, paint);
        Bitmap qrCode = ZxingUtils.createQRCodeBitmap(ShareLinkUtils.sidy(), 180 + 6, 180 + 6);
        canvas.drawBitmap(qrCode, CANVAS_WIDTH - 228, CANVAS_HEIGHT - 228, paint);
        bitmapRecycler(qrCode);
        paintRecycler(textPaint);
        paintRecycler(paint);
        canvas.save();//保存
        // Tiny compresses the drawn bitmap with ARGB_8888. In the callback, the outcome depends on
        // whether the returned bitmap is null, not on isSuccess; a failure passes the throwable's
        // message through ThrowableMessageUtil.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        Tiny
                .getInstance()
                .source(bitmap)
                .asBitmap()
                .withOptions(options)
                .compress(new BitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
                        if (bitmap != null) {
                            if (mCallback != null) mCallback.onSuccess(bitmap);
                        } else {
                            if (mCallback != null) mCallback.onFailed(ThrowableMessageUtil.getMessage(t));
                        }
                    }
                });
    }

    @Override
    void reDraw(Bitmap cache, Double data, String... param) {

    }

    private void drawTitle(Goods data, Canvas canvas, Paint paint, TextPaint textPaint) {
        StaticLayout layout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(data.title, 0, data.title.length(), textPaint, 1038)
                    .setMaxLines(1)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setEllipsizedWidth(1038)
                    .build();
        } else {
            layout = new StaticLayout(data.title, 0, data.title.length(), textPaint, 1038, Layout.Alignment.ALIGN_NORMAL, 1.0F, 2.0F, false, TextUtils.TruncateAt.END, 1038);
        }
        canvas.save();
        canvas.translate((CANVAS_WIDTH - layout.getWidth()) / 2, 1407);
        paint.setTextAlign(Paint.Align.CENTER);
        layout.draw(canvas);
        canvas.translate(0, 0);
        canvas.restore();
    }

    /**
     * Cuts the title to 26 characters plus "...", centres it horizontally, and places its baseline
     * at height/2 + 1500.
     */
    private void drawSubTitle(Goods data, Canvas canvas, TextPaint textPaint) {
        String title = data.title;
        if (data.title.length() > 26) {
            title = data.title.substring(0, 26) + "...";
        }
        Rect bounds1 = getTextBounds(textPaint, title, 39);
        canvas.drawText(title,
                (CANVAS_WIDTH - bounds1.width()) / 2,
                bounds1.height() / 2 + 1500, textPaint);
    }

    /**
     * Clears the callback and drops the singleton, so the next getInstance starts fresh.
     */
    public static void onDestory() {
        if (instance != null) {
            instance.mCallback = null;
            instance = null;
        }
    }
}
