/*
 * Draws a complete order share poster in one pass at three times the design size. A blurred copy
 * of a platform-specific background fills the canvas. The avatar, nickname and "推荐给你" text and a
 * platform tag sit across the top. A card with rounded top corners shows the unblurred background,
 * and the logo and a QR code of the order's share link sit at the bottom. The finished bitmap goes
 * to mCallback.onSuccess; reDraw does nothing.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.enums.OrderTypeEnum;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.util.share.ShareLinkUtils;
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;

/**
 * 平台订单 分享
 */

public class OrderShareFactory
        extends BaseShareAction<OrderInfo> {

    private static OrderShareFactory instance;
    /**
     * Layout is given in design units times 3, e.g. 414 x 736 becomes the 1242 x 2208 canvas.
     */
    private static final int CANVAS_SCALE = 3;

    private OrderShareFactory() {
    }

    /**
     * Double-checked locking creates the singleton once even when threads race.
     */
    public static OrderShareFactory getInstance() {
        if (instance == null) {
            synchronized (OrderShareFactory.class) {
                if (instance == null)
                    instance = new OrderShareFactory();
            }
        }
        return instance;
    }

    private static final int CANVAS_WIDTH = 414 * CANVAS_SCALE;
    public static final int CANVAS_HEIGHT = 736 * CANVAS_SCALE;
    public static final int MARGIN = 18 * CANVAS_SCALE;
    public static final int AVATORWH = 44 * CANVAS_SCALE;
    public static final int IMG_WIDTH = 378 * CANVAS_SCALE;
    public static final int IMG_HEIGHT = 550 * CANVAS_SCALE;
    public static final int SKU_RADIUS = 8 * CANVAS_SCALE;

    /**
     * Throws UnsupportedOperationException when the background cannot be decoded or no avatar
     * bitmap is fetched, before anything reaches the callback.
     */
    @Override
    void onDraw(OrderInfo t, String... keys) {
        Bitmap b = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        b.setHasAlpha(true);
        Canvas pcanvas = initCanvas(b);
        Paint paint = getPaint();

        // 背景图
        Bitmap bgBitmap = shareBG(t);
        if (bgBitmap == null) {
            throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
        }

        // 毛玻璃背景
        Bitmap scaleBitmap = bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap bfBitMap = RenderScriptBlur.blur(UIUtils.getContext(), scaleBitmap, 0.5f, 25);
        Bitmap bfBitCanvas = getStandardBitmap(bfBitMap, CANVAS_WIDTH, CANVAS_HEIGHT);
        pcanvas.drawBitmap(bfBitCanvas, 0, 0, paint);
        bitmapRecycler(bfBitMap);
        bitmapRecycler(bfBitCanvas);
        paint.setColor(Color.parseColor("#66261A1A"));

        paint.setColor(Color.WHITE);
        // User avators
        Bitmap userStandardcBit = getGlideBitmap(UserConstant.getAvatar());
        if (userStandardcBit == null) {
            throw new UnsupportedOperationException(" 分享时 未登录异常 ");
        }

        Bitmap userStandardBit = getStandardBitmap(userStandardcBit, AVATORWH, AVATORWH);

        Bitmap ovalBitmap = getOvalBitmap(userStandardBit);
        pcanvas.drawBitmap(ovalBitmap, MARGIN, MARGIN, paint);
        bitmapRecycler(userStandardBit);
        bitmapRecycler(ovalBitmap);

        // nick
        TextPaint textPaint = getTextPaint();
        textPaint.setColor(Color.WHITE);
        String nickName = UserConstant.getNickname();

        // Text starts right of the avatar at 54 + 132 + 24 = 210; after a nickname it moves on by
        // the nickname width plus 24.
        int text13x = MARGIN + AVATORWH + 8 * CANVAS_SCALE;
        if (!TextUtils.isEmpty(nickName)) {
            // Nicknames over 8 characters keep their first 8 plus an ellipsis.
            if (nickName.length() > 8) {
                nickName = nickName.substring(0, 8) + "...";
            }
            setFontType(textPaint, FontType.BLOD, 16 * CANVAS_SCALE);
            Rect rect = getTextBounds(textPaint, nickName, 16 * CANVAS_SCALE);
            pcanvas.drawText(nickName, text13x, MARGIN + 26 * CANVAS_SCALE, textPaint);
            text13x = text13x + rect.width() + 8 * CANVAS_SCALE;
        }
        // 推荐给你
        textPaint.setStrokeWidth(FontType.NOMAL.getValue());
        getTextBounds(textPaint, "推荐给你", 16 * CANVAS_SCALE);
        pcanvas.drawText("推荐给你", text13x, MARGIN + 28 * CANVAS_SCALE, textPaint);

        // tag
        Bitmap shareTagBitmap = shareTag(t);
        // Tag is scaled to 285x72 and drawn at (903, 84), so its right edge meets CANVAS_WIDTH -
        // MARGIN = 1188.
        Bitmap standardshareTagBitmap = getStandardBitmap(shareTagBitmap, 95 * CANVAS_SCALE, 24 * CANVAS_SCALE);
        pcanvas.drawBitmap(standardshareTagBitmap, 301 * CANVAS_SCALE, 28 * CANVAS_SCALE, paint);
        bitmapRecycler(shareTagBitmap);
        bitmapRecycler(standardshareTagBitmap);

        // 圆角 图片
        Path path = new Path();
        // Card spans x 54..1188 and y 240..1890; the radii array rounds only the top two corners
        // by 24, and the path is filled white and then used as a clip so the image gets the same
        // corners.
        path.addRoundRect(MARGIN, MARGIN + AVATORWH + MARGIN, CANVAS_WIDTH - MARGIN, MARGIN + AVATORWH + MARGIN + IMG_HEIGHT,
                new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS,
                        0, 0, 0, 0}, Path.Direction.CW);
        path.close();
        paint.setColor(Color.WHITE);
        pcanvas.drawPath(path, paint);
        // 商品图
        Bitmap skuBitmap = getStandardBitmap(bgBitmap, IMG_WIDTH, IMG_HEIGHT);
        // save/restore keep the clip to the product image, so the logo and QR code drawn later are
        // not clipped.
        pcanvas.save();
        pcanvas.clipPath(path);
        pcanvas.drawBitmap(skuBitmap, MARGIN, MARGIN + AVATORWH + MARGIN, paint);
        pcanvas.restore();
        bitmapRecycler(skuBitmap);
        bitmapRecycler(bgBitmap);

        // logo
        Bitmap logo = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logo_share);
        pcanvas.drawBitmap(logo, MARGIN, 650 * CANVAS_SCALE, paint);
        bitmapRecycler(logo);

        paint.setColor(Color.WHITE);
        // White 210px box at 978..1188 by 1944..2154 behind the QR code.
        pcanvas.drawRoundRect(978, 1944, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - MARGIN, 12, 12, paint);

        // 二维码
        int qrcodeSize = 66 * CANVAS_SCALE;
        Bitmap bm = ZxingUtils.createQRCodeBitmap(ShareLinkUtils.wm(t), qrcodeSize, qrcodeSize);
        // The 198px code sits 6px inside that box, at (984, 1950).
        pcanvas.drawBitmap(bm, CANVAS_WIDTH - MARGIN - qrcodeSize - 6, CANVAS_HEIGHT - MARGIN - qrcodeSize - 6, paint);

        bitmapRecycler(bm);
        paintRecycler(textPaint);
        paintRecycler(paint);
        pcanvas.save();
        if (mCallback != null) {
            mCallback.onSuccess(b);
        }
    }

    /**
     * Only ELM orders get the ELM tag; any other type and a null order get the other tag.
     */
    private Bitmap shareTag(OrderInfo t) {
        if (t != null) {
            if (t.orderType == OrderTypeEnum.ELM.getType()) {
                return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.elmtag_share);
            }
        }
        return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.mttag_share);
    }

    /**
     * ELMWM and ELMMC orders get their own backgrounds; every other case, including a null order
     * and isMTMC, uses share_mtwm_bg.
     */
    private Bitmap shareBG(OrderInfo t) {
        if (t != null) {
            if (t.isMTMC()) {
                // 美团超市
                return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mtwm_bg);
            } else if (t.isELMWM()) {
                // 饿了么外卖
                return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_elmwm_bg);
            } else if (t.isELMMC()) {
                // 饿了么超市
                return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_elmmc_bg);
            } else {
                // 默认美团外卖
                return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mtwm_bg);
            }
        }
        return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mtwm_bg);
    }

    /**
     * Clears the callback, then the singleton, so the next getInstance builds a fresh instance.
     */
    public static void onDestory() {
        if (instance != null) {
            instance.mCallback = null;
            instance = null;
        }
    }

    /**
     * Empty, so a call here draws nothing and never reaches mCallback.
     */
    @Override
    void reDraw(Bitmap bitmap, OrderInfo orderInfo, String... keys) {

    }
}
