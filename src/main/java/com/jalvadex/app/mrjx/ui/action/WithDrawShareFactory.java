/*
 * Draws a 1242x2208 withdrawal poster for a Double amount and delivers it through mCallback after
 * compression. onDraw layers a white fill, a background resource, the circular avatar with the
 * nickname and a label, a centred headline, the amount and its unit as one centred group, and a
 * white box holding a QR code generated from the app_link string. The finished bitmap goes to Tiny
 * for compression, and Tiny's callback reports onSuccess with the output bitmap or onFailed with a
 * message taken from the throwable. drawTitle and drawSubTitle centre a Goods title on the same
 * 1242-wide layout. getInstance and onDestory manage one shared instance.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.graphics.Bitmap;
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
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

public class WithDrawShareFactory extends BaseShareAction<Double> {

    private static final int CANVAS_SCALE = 3;

    private static final int CANVAS_WIDTH = 414 * CANVAS_SCALE;
    public static final int CANVAS_HEIGHT = 736 * CANVAS_SCALE;
    public static final int MARGIN = 18 * CANVAS_SCALE;
    public static final int AVATORWH = 44 * CANVAS_SCALE;

    private static WithDrawShareFactory instance;

    private WithDrawShareFactory() {}

    public static WithDrawShareFactory getInstance() {
        if (instance == null) {
            synchronized (WithDrawShareFactory.class) {
                if (instance == null) {
                    instance = new WithDrawShareFactory();
                }
            }
        }
        return instance;
    }

    @Override
    void reDraw(Bitmap existbp, Double value, String... urls) {

    }

    @Override
    void onDraw(Double value, String... urlsQrcode) {

        Bitmap bitmap = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = initCanvas(bitmap);

        // The background is requested at full canvas size; a null result stops the draw before any
        // avatar or text work.
        Bitmap bg = getBitmapFromResId(R.drawable.withdraw_share_bg, CANVAS_WIDTH, CANVAS_HEIGHT);
        if (bg == null) {
            throw new UnsupportedOperationException(" 分享时 背景图初始化异常 ");
        }

        Paint paint = getPaint();
        paint.setColor(Color.WHITE);
        // The white fill sits under the background, so any transparent areas of the background
        // show white.
        canvas.drawRect(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT, paint);
        canvas.drawBitmap(bg, 0, 0, paint);
        bitmapRecycler(bg);

        //绘制头像
        Bitmap headBM = getBitmap(UserConstant.getAvatar(),
                AVATORWH, AVATORWH);
        // The avatar is requested as a 132 px square; without it, the poster is abandoned with an
        // exception.
        if (headBM == null) {
            throw new UnsupportedOperationException(" 分享图片异常 ");
        } else {
            Bitmap ovalBitmap = getOvalBitmap(headBM);
            canvas.drawBitmap(ovalBitmap, MARGIN, MARGIN, paint);
            bitmapRecycler(ovalBitmap);
            bitmapRecycler(headBM);
        }

        //绘制文字
        TextPaint textPaint = getTextPaint();
        {
            textPaint.setColor(Color.WHITE);
            String nickname = UserConstant.getNickname();
            int move = 0;
            if (!TextUtils.isEmpty(nickname)) {
                // Names longer than 8 characters keep their first 8 plus "..."; the label then
                // starts 24 px after the name, or at x 210 when there is no name.
                if (nickname.length() > 8) nickname = nickname.substring(0, 8) + "...";
                setFontType(textPaint, FontType.BLOD, 16 * CANVAS_SCALE);
                Rect bounds = getTextBounds(textPaint, nickname, 16 * CANVAS_SCALE);
                canvas.drawText(nickname, MARGIN + AVATORWH + 8 * CANVAS_SCALE, 44 * CANVAS_SCALE,
                        textPaint);
                move = bounds.width() + 8 * CANVAS_SCALE;
            }

            textPaint.setStrokeWidth(FontType.NOMAL.getValue());
            String ttReco = "推荐给你";
            canvas.drawText(ttReco, MARGIN + AVATORWH + 8 * CANVAS_SCALE + move, 46 * CANVAS_SCALE,
                    textPaint);
        }

        //文案 “我在京淘提现成功!”
        {
            textPaint.setColor(Color.WHITE);
            String text = "我在京淘提现成功!";
            setFontType(textPaint, FontType.MEDIUM, 20 * WithDrawShareFactory.CANVAS_SCALE);
            Rect ret = getTextBounds(textPaint, text, 20 * WithDrawShareFactory.CANVAS_SCALE);
            // Centres the headline at x = (1242 - text width) / 2, with baseline 1287.
            canvas.drawText(text, (CANVAS_WIDTH - ret.width()) / 2,
                    429 * WithDrawShareFactory.CANVAS_SCALE, textPaint);
        }
        //文案 30000.00 元
        {
            textPaint.setColor(Color.parseColor("#FFFFFF00"));
            setFontType(textPaint, FontType.NOMAL, 34 * CANVAS_SCALE);
            String total = null;
            // A null amount prints "0"; any other amount is formatted by NumFormatUtils.pointUP
            // with 2 as its first argument.
            if (value != null) {
                total = NumFormatUtils.pointUP(2, value);
            } else {
                total = "0";
            }

            // An empty formatted value becomes "", and a value longer than 16 characters keeps
            // only its first 16.
            if (TextUtils.isEmpty(total)) total = "";
            else if(total.length() > 16) {
                total = total.substring(0, 16);
            }
            // Each measurement uses the paint state later used for drawing: the number in the
            // numeric typeface at 102 px, then the unit in the default typeface at 60 px. The
            // numeric state is restored before the number is drawn.
            textPaint.setTypeface(UIUtils.getNUMTypeface());
            Rect rtnum = getTextBounds(textPaint, total, 34 * CANVAS_SCALE);
            textPaint.setTypeface(null);
            setFontType(textPaint, FontType.NOMAL, 20 * WithDrawShareFactory.CANVAS_SCALE);
            Rect ret = getTextBounds(textPaint, "元", 20 * WithDrawShareFactory.CANVAS_SCALE);
            textPaint.setTypeface(UIUtils.getNUMTypeface());
            setFontType(textPaint, FontType.NOMAL, 34 * WithDrawShareFactory.CANVAS_SCALE);
            // Centres the number, a 12 px gap and the unit as one group; for a 400 px number and a
            // 60 px unit, numx = (1242 - 400 - 60 - 12) / 2 = 385, using integer division.
            float numx = (CANVAS_WIDTH - rtnum.width() - ret.width() - 4 * WithDrawShareFactory.CANVAS_SCALE) / 2;
            canvas.drawText(total, numx,
                    469 * WithDrawShareFactory.CANVAS_SCALE, textPaint);

            textPaint.setTypeface(null);
            setFontType(textPaint, FontType.NOMAL, 20 * WithDrawShareFactory.CANVAS_SCALE);
            // This equals numx + number width + 12; with the same widths, (400 + 1242 - 60 + 12) /
            // 2 = 797 = 385 + 400 + 12.
            canvas.drawText("元", (rtnum.width() + CANVAS_WIDTH - ret.width() + 4 * WithDrawShareFactory.CANVAS_SCALE) / 2,
                    468 * WithDrawShareFactory.CANVAS_SCALE, textPaint);
        }


        // White now fills the QR backing box, a 210 px square spanning 978..1188 by 1944..2154
        // with 12 px corner radii.
        paint.setColor(Color.WHITE);
        //绘制二维码Rect
        canvas.drawRoundRect(326 * WithDrawShareFactory.CANVAS_SCALE, 648 * WithDrawShareFactory.CANVAS_SCALE,
                396 * CANVAS_SCALE, 718 * CANVAS_SCALE,
                4 * WithDrawShareFactory.CANVAS_SCALE, 4 * WithDrawShareFactory.CANVAS_SCALE, paint);
        String app_link = UIUtils.getString(R.string.app_link);
        // The 180 px QR is drawn at 993,1959, which leaves a 15 px white border on every side of
        // the box.
        Bitmap qrBitmap = ZxingUtils.createQRCodeBitmap(app_link, 60 * WithDrawShareFactory.CANVAS_SCALE, 60 * WithDrawShareFactory.CANVAS_SCALE);
        canvas.drawBitmap(qrBitmap, 331 * WithDrawShareFactory.CANVAS_SCALE, 653 * WithDrawShareFactory.CANVAS_SCALE, paint);
        bitmapRecycler(qrBitmap);


        paintRecycler(textPaint);
        paintRecycler(paint);
        canvas.save();
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        // Success is judged by outBitmap being non-null rather than by isSuccess; the uncompressed
        // bitmap is not recycled here.
        Tiny.getInstance().source(bitmap).asBitmap().withOptions(options).compress(new BitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap outBitmap, Throwable t) {
                if (outBitmap != null) {
                    if (mCallback != null)
                        mCallback.onSuccess(outBitmap);
                } else {
                    if (mCallback != null)
                        mCallback.onFailed(ThrowableMessageUtil.getMessage(t));
                }
            }
        });
    }


    /**
     * Lays out goods.title on one line at most 1038 px wide, with an ending ellipsis if it
     * overflows. API 23 and up use StaticLayout.Builder; older versions use the constructor with
     * spacing multiplier 1 and extra spacing 2.
     */
    private void drawTitle(Goods goods, Canvas canvas, Paint paint, TextPaint textPaint) {

        StaticLayout myStaticLayout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            myStaticLayout = StaticLayout.Builder.obtain(goods.title, 0, goods.title.length(), textPaint, 1038)
                    .setMaxLines(1)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setEllipsizedWidth(1038)
                    .build();
        } else {
            myStaticLayout = new StaticLayout(goods.title, 0, goods.title.length(), textPaint, 1038, Layout.Alignment.ALIGN_NORMAL, 1f, 2f, false, TextUtils.TruncateAt.END, 1038);
        }
        // save and restore keep the translation to this draw; a 1038 px layout lands at x (1242 -
        // 1038) / 2 = 102, y 1407.
        canvas.save();
        canvas.translate((1242 - myStaticLayout.getWidth()) / 2, 1407);
        paint.setTextAlign(Paint.Align.CENTER);
        myStaticLayout.draw(canvas);
        canvas.translate(0, 0);
        canvas.restore();
    }

    private void drawSubTitle(Goods goods, Canvas canvas, TextPaint paint) {

        // Titles longer than 26 characters keep their first 26 plus "..."; goods.title must not be
        // null.
        String text = goods.title;
        if (goods.title.length() > 26) {
            text = goods.title.substring(0, 26) + "...";
        }
        // The text is measured at size 39, then drawn centred horizontally with its baseline at
        // 1500 plus half the text height.
        Rect rect = getTextBounds(paint, text, 39);
        canvas.drawText(text, (1242 - rect.width()) / 2, 1500 + rect.height() / 2, paint);
    }

    /**
     * Clears the callback before dropping the instance, so a later getInstance starts without one.
     */
    public static void onDestory() {
        WithDrawShareFactory commodityShair = WithDrawShareFactory.instance;
        if (commodityShair != null) {
            commodityShair.mCallback = null;
            WithDrawShareFactory.instance = null;
        }
    }
}
