/*
 * Builds the lottery share poster in two passes on a shared singleton. onDraw takes the top 1560px
 * of the lottery background and draws onto it the user's oval avatar, the nickname, and a title
 * chosen from the lottery status. It also draws a gray card holding the prize image, label, name,
 * value and price, then passes the strip to mCallback. reDraw places a given upper image, such as
 * that strip, over a full 1242x2208 canvas. It adds the background below 1560 and a QR code of the
 * share link, uploads the result and reports through mCallback. onDestory clears both the callback
 * and the singleton.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.LotteryStatus;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.ui.album.helper.TinyCompressFiles;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.app.mrjx.util.share.ShareLinkUtils;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;
import com.zxy.tiny.callback.BitmapCallback;

/**
 * 中奖 分享
 */

public class LuckSuccessFactory
        extends BaseShareAction<LotteryActive> {

    /**
     * Shared singleton, created lazily by getInstance and cleared by onDestory; being public,
     * other code can also read or reset it directly.
     */
    public static LuckSuccessFactory instance;

    private LuckSuccessFactory() {
    }

    /**
     * Double-checked locking: the outer null test skips the lock once an instance exists, and the
     * inner test under the class lock stops two racing threads from each creating one.
     */
    public static LuckSuccessFactory getInstance() {
        if (instance == null) {
            synchronized (LuckSuccessFactory.class) {
                if (instance == null) {
                    instance = new LuckSuccessFactory();
                }
            }
        }
        return instance;
    }

    // 宽
    private static final int canvasWidth = 1242;
    // 长
    private static final int canvasHeight = 2208;
    // 上半部分高度
    private static final int canvasTOP = 1560;


    //  头像边长
    private static final int avator_wh = 240;
    // 头像距离 上方坐标点
    private static final int avator_top = 534;

    // 昵称字号
    private static final int nick = 51;
    /**
     * Top of the nickname line; the text baseline is drawn at nick_top + nick = 780 + 51 = 831.
     */
    private static final int nick_top = 780;
    // title font size
    private static final int titleSize = 51;
    // title 距离 上方坐标
    private static final int titleTop = 1188;

    /**
     * Gray prize card 1098 wide and 432 tall from y 1056; on a 1242-wide poster it spans x
     * 72..1170 and y 1056..1488, inside the 1560 upper part.
     */
    private static final int graybg_h = 432;
    private static final int graybg_w = 1098;
    private static final int graybg_top = 1056;

    private static final int good_w = 408;
    /**
     * Prize image sits 12px inside the card: left = (1242 - 1098) / 2 + 12 = 84, top = 1056 + 12 =
     * 1068, so it covers x 84..492.
     */
    private static final int good_left = (canvasWidth - graybg_w) / 2 + 12;
    private static final int good_top = graybg_top + 12;
    private static final int good_radius = 6;

    private static final int mark = 408;
    private static final int mark_padding = 9;
    private static final int mark_top = good_top + 24;
    /**
     * Label and the text column start 36px right of the prize image: 84 + 408 + 36 = 528; label
     * top is 1068 + 24 = 1092.
     */
    private static final int mark_left = good_left + good_w + 36;
    private static final int mark_radius = 12;

    // 价值
    private static final int price_size = 60;
    private static final int price_font_size = 45;

    private static final String RED = "#FFFF4B4B";
    private static final String BLACK = "#FF242424";


    // 二维码
    private static final int qrcodeSize = 276;
    /**
     * White QR backing square, 12px larger than the 276px code so the code can be inset 6px on
     * each side.
     */
    private static final int qrcodebg = 288;
    private static final int qrcodebg_top = 1584;
    private static final int qrcodebg_radius = 24;


    /**
     * Draws only the upper 1560px of the poster; the avatar and gray card are centred on the
     * background's actual width, other positions are fixed for the 1242 layout.
     */
    @Override
    void onDraw(LotteryActive t, String... keys) {
        if (t == null && mCallback != null) {
            mCallback.onFailed("初始化异常");
            return;
        }
        // 尺寸
        Bitmap newPoster = defaultLuckBGBitmap();
        int twdith = newPoster.getWidth();
        // The canvas is cut to canvasTOP height, so the background below 1560 is dropped here and
        // only added back in reDraw.
        Bitmap bgBitmap = Bitmap.createBitmap(twdith, canvasTOP, Bitmap.Config.ARGB_8888);
        Canvas pcanvas = new Canvas(bgBitmap);
        pcanvas.drawBitmap(newPoster, 0, 0, null);
        // The source background is recycled right after being copied; it must not be used again
        // below.
        bitmapRecycler(newPoster);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);

        // 用户头像
        if (!TextUtils.isEmpty(UserConstant.getAvatar())) {
            // Avatar is fetched at 240x240, made oval and drawn into a centred 240px square, x
            // 501..741 and y 534..774 at width 1242; if loading fails the poster continues without
            // it.
            Bitmap bitmap = getBitmap(UserConstant.getAvatar(), avator_wh, avator_wh);
            Bitmap newBitmap = null;
            Rect avatorRt = null;
            if (bitmap != null) {
                newBitmap = getNewOvalBitmap(bitmap);
                avatorRt = new Rect((twdith - avator_wh) / 2, avator_top, (twdith + avator_wh) / 2, avator_top + avator_wh);
            }
            if (newBitmap != null && avatorRt != null) {
                pcanvas.drawBitmap(newBitmap, null, avatorRt, null);
            }
            bitmapRecycler(bitmap);
            bitmapRecycler(newBitmap);
        }

        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor(BLACK));

        // nick
        setFontType(textPaint, FontType.MEDIUM, nick);
        String nickStr = UserConstant.getNickname();
        if (!TextUtils.isEmpty(nickStr)) {
            // Names over 20 characters keep their first 20 plus an ellipsis; the width is then
            // measured to centre the line.
            if (nickStr.length() > 20) {
                nickStr = nickStr.substring(0, 20) + "...";
            }
            int nickWidth = getTextBounds(textPaint, nickStr, nick).width();
            int nickLeft = (canvasWidth - nickWidth) / 2;
            pcanvas.drawText(nickStr, nickLeft, nick_top + nick, textPaint);
        }

        String title = "";
        setFontType(textPaint, FontType.MEDIUM, 99, Color.parseColor(RED));
        // A drawn lottery shows the win line when isWin() is true, otherwise the participated
        // line; any other status shows the taking-part line.
        if (t.lottery.status == LotteryStatus.DRAWED.getValue()) {
            if (t.isWin()) {
                title = "今天超幸运, 中奖啦!";
            } else {
                title = "参与过的抽奖";
            }
        } else {
            title = "正在参加抽奖";
        }

        textPaint.setColor(Color.parseColor(RED));
        int titleWidth = getTextBounds(textPaint, title, 99).width();
        int titleLeft = (canvasWidth - titleWidth) / 2;
        pcanvas.drawText(title, titleLeft, 972, textPaint);

        // bg
        paint.setColor(Color.parseColor("#FFF4F5F6"));
        pcanvas.drawRoundRect((twdith - graybg_w) / 2, graybg_top, (twdith + graybg_w) / 2, graybg_top + graybg_h, 12, 12, paint);

        // middle img
        if (!TextUtils.isEmpty(t.lottery.image)) {
            // Prize image gets corner radius 6 and fills the 408px square at (84, 1068); skipped
            // when it cannot be loaded.
            Bitmap bitmap = getBitmap(t.lottery.image, good_w, good_w);
            Bitmap newBitmap = null;
            Rect goodsRt = null;
            if (bitmap != null) {
                newBitmap = createRoundBitmap(bitmap, good_radius);
                goodsRt = new Rect(good_left, good_top, good_left + good_w, good_top + good_w);
            }
            if (newBitmap != null && goodsRt != null) {
                pcanvas.drawBitmap(newBitmap, null, goodsRt, null);
            }
            bitmapRecycler(bitmap);
            bitmapRecycler(newBitmap);
        }

        // 标签
        String mark_str = "本期奖品";
        setFontType(textPaint, FontType.MEDIUM, 48, Color.parseColor(RED));
        Rect markRect = getTextBounds(textPaint, mark_str, 48);
        int markWidth = markRect.width();
        paint.setColor(Color.WHITE);
        // Label box is the text width plus 4 * 9 = 36px wide and the text height plus 24 tall;
        // text starts 9px in on baseline 1092 + 51 = 1143.
        int markWord = markWidth + mark_padding * 4;
        pcanvas.drawRoundRect(mark_left, mark_top, mark_left + markWord, mark_top + markRect.height() + 24, 12, 12, paint);

        textPaint.setColor(Color.parseColor(RED));
        pcanvas.drawText(mark_str, mark_left + 9, mark_top + 51, textPaint);

        // 奖品名称
        setFontType(textPaint, FontType.MEDIUM, 54, UIUtils.getColor(R.color.dark_gray));
        textPaint.setColor(Color.parseColor(BLACK));
        if (!TextUtils.isEmpty(t.lottery.lotteryName)) {
            // Names over 12 characters split into two lines at x 528: the first 12 on baseline
            // 1242, the rest on 1302, cut to characters 12..23 plus an ellipsis when over 24. A
            // 30-character name shows 0-11, then 12-23 followed by "...".
            if (t.lottery.lotteryName.length() > 12) {
                pcanvas.drawText(t.lottery.lotteryName.substring(0, 12), 0, 12, good_left + good_w + 36, 1242, textPaint);

                String morestr;

                if (t.lottery.lotteryName.length() > 24) {
                    morestr = t.lottery.lotteryName.substring(12, 24) + "...";

                } else {
                    morestr = t.lottery.lotteryName.substring(12);
                }
                pcanvas.drawText(morestr, 0, morestr.length(), mark_left, 1302, textPaint);

            } else {

                pcanvas.drawText(t.lottery.lotteryName, 0, t.lottery.lotteryName.length(), mark_left, 1242, textPaint);
            }
        }

        // 价值 45px
        setFontType(textPaint, FontType.MEDIUM, price_font_size, Color.parseColor(RED));
        textPaint.setColor(Color.parseColor(RED));
        String price_str = "价值";
        Rect priceRect = getTextBounds(textPaint, price_str, price_font_size);
        // Value label, price and unit share baseline 1410 and run left to right from x 528; each
        // next start is the previous width plus a gap of 6px, then 3px.
        pcanvas.drawText(price_str, mark_left, 1410, textPaint);

        // 价格
        int priceStart = mark_left + priceRect.width() + 6;
        int py = 1410;
        setFontType(textPaint, FontType.BLOD, 60);
        String priceStr = NumFormatUtils.pointUP(2, t.lottery.price);
        Rect rect = getTextBounds(textPaint, priceStr, 60);
        pcanvas.drawText(priceStr, priceStart, py, textPaint);

        // 元
        priceStart = priceStart + rect.width() + 3;
        setFontType(textPaint, FontType.MEDIUM, 60);
        pcanvas.drawText("元", priceStart, py, textPaint);


        paintRecycler(textPaint);
        paintRecycler(paint);

        // Without a callback a finished drawing raises a RuntimeException instead of being dropped
        // silently.
        if (mCallback == null) throw new RuntimeException("回调设置异常");
        mCallback.onSuccess(bgBitmap);
    }

    /**
     * Lays oldBitmap over the top of a full 1242x2208 canvas, adds the background below canvasTOP
     * and a QR code, then uploads; the outcome reaches mCallback later, from the upload callback.
     */
    @Override
    void reDraw(Bitmap oldBitmap, LotteryActive lotteryActive, String... keys) {
        Bitmap newPoster = defaultLuckBGBitmap();
        // Crops the background from y 1560 to its bottom; with a 2208-tall background this is a
        // 648px strip, drawn back at y 1560.
        Bitmap grayBitmap = Bitmap.createBitmap(newPoster, 0, canvasTOP, newPoster.getWidth(), newPoster.getHeight() - canvasTOP);
        String content = ShareLinkUtils.luck(lotteryActive);

        // 创建画布大小的图, 方便绘制
        Bitmap standard = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);

        Canvas pcanvas = new Canvas(standard);
        // Clears the canvas to fully transparent, so any area covered by neither bitmap stays
        // transparent.
        pcanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        // 上半使用原图
        pcanvas.drawBitmap(oldBitmap, 0, 0, null);

        pcanvas.drawBitmap(grayBitmap, 0, canvasTOP, null);
        bitmapRecycler(grayBitmap);
        bitmapRecycler(newPoster);


        // 二维码背景
        paint.setColor(Color.WHITE);
        // White square x 477..765, y 1584..1872, radius 24; the code goes 6px inside it, at
        // 483..759 by 1590..1866, exactly 276px.
        drawRoundRect(pcanvas, paint, Color.WHITE, (canvasWidth - qrcodebg) / 2, qrcodebg_top, (canvasWidth + qrcodebg) / 2, qrcodebg_top + qrcodebg, qrcodebg_radius);

        qrcode(pcanvas, lotteryActive, content, qrcodeSize, (canvasWidth - qrcodebg) / 2 + 6, qrcodebg_top + 6, (canvasWidth + qrcodebg) / 2 - 6, qrcodebg_top + qrcodebg - 6);
        paintRecycler(paint);

        // 上传合成图
        TinyCompressFiles.upLoadBitmap(standard, new BitmapCallback() {
            @Override
            public void callback(boolean success, Bitmap bitmap, Throwable throwable) {
                if (mCallback != null) {
                    if (success) {
                        mCallback.onSuccess(bitmap);
                    } else {
                        mCallback.onFailed(ThrowableMessageUtil.getMessage(throwable));
                    }
                }
            }
        });
    }

    /**
     * Encodes qrcodeStr, or the lottery share link when it is empty, into a size x size QR bitmap
     * and scales it into the given rectangle; nothing is drawn if encoding gives null.
     */
    private void qrcode(Canvas pcanvas, LotteryActive t, String qrcodeStr, int size, int left, int top, int right, int bottom) {
        Bitmap qrImg = ZxingUtils.createQRCodeBitmap(TextUtils.isEmpty(qrcodeStr) ? ShareLinkUtils.luck(t) : qrcodeStr, size, size);
        Rect qRect = null;
        if (qrImg != null) {
            qRect = new Rect(left, top, right, bottom);
        }
        if (qrImg != null && qRect != null) {
            pcanvas.drawBitmap(qrImg, null, qRect, null);
        }
        bitmapRecycler(qrImg);
    }

    // 圆角矩形
    private void drawRoundRect(Canvas canvas, Paint paint, int color, int left, int top, int right, int bottom, int radius) {
        paint.setColor(color);
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }

    /**
     * Clears the callback before dropping the singleton, so pending uploads of the old instance
     * find no listener and the next getInstance builds a new one.
     */
    public static void onDestory() {
        if (instance != null) {
            instance.mCallback = null;
            instance = null;
        }
    }
}
