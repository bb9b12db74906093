/*
 * Renders a share poster for a Zhm item onto a 1242×2208 bitmap and hands the result to the
 * inherited callback. onDraw paints in fixed layers. First comes a blurred, tinted copy of the
 * item image as background, with a clear rounded card window. Then the avatar, nickname and
 * platform tag, then the white card with mark, title, thumbnail, price block and description, a
 * gradient coupon band, and finally the logo and a QR code for the item's share link. Helper
 * methods draw the mark pill and the ellipsized title and description with StaticLayout. The
 * finished bitmap goes through Tiny compression, and its callback reports success or failure.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.app.mrjx.util.share.ShareLinkUtils;
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.TimeUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ZhmShareFactory extends BaseShareAction<Zhm> {

    /**
     * Every size is a design unit times 3, so the poster is 414×3 = 1242 px wide and 736×3 = 2208
     * px tall; any new coordinate must also be multiplied by CANVAS_SCALE to stay in the same
     * layout.
     */
    private static final int CANVAS_SCALE = 3;
    private static final int CANVAS_WIDTH = 414 * CANVAS_SCALE;
    public static final int CANVAS_HEIGHT = 736 * CANVAS_SCALE;
    public static final int MARGIN = 18 * CANVAS_SCALE;
    /**
     * Side of the square avatar: 44×3 = 132 px.
     */
    public static final int AVATORWH = 44 * CANVAS_SCALE;
    /**
     * Side of the square product thumbnail: 136×3 = 408 px. The price block is vertically centred
     * against this height.
     */
    public static final int IMG_WIDTH = 136 * CANVAS_SCALE;
    /* ============================ */
    public static final int PRICE_LEFT = 34 * CANVAS_SCALE;

    /**
     * Corner radius of the card window, the white card top and the coupon band bottom: 8×3 = 24
     * px.
     */
    public static final int SKU_RADIUS = 8 * CANVAS_SCALE;

    private static ZhmShareFactory instance;

    private ZhmShareFactory() {
    }

    /**
     * Creates the single instance lazily. The second null check inside the lock keeps two threads
     * that both saw null from each creating an instance.
     */
    public static ZhmShareFactory getInstance() {
        if (instance == null) {
            synchronized (ZhmShareFactory.class) {
                if (instance == null) {
                    instance = new ZhmShareFactory();
                }
            }
        }
        return instance;
    }

    @Override
    void onDraw(Zhm article, String... args) {
        // The poster is built on one full-size ARGB_8888 bitmap. Every later draw call writes into
        // it through the canvas from initCanvas.
        Bitmap bitmap = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = initCanvas(bitmap);
        Paint paint = getPaint();
        // _bp is the item image. It is kept alive until it is scaled again for the sharp thumbnail
        // further down, so it must not be recycled before that point.
        Bitmap _bp = getGlideBitmap(article.img());
        // A missing background image aborts the whole poster with an exception instead of drawing
        // a partial one.
        if (_bp == null) throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
        // The blur works on a mutable copy, so _bp itself stays unblurred for the thumbnail.
        Bitmap bpc = _bp.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap bp = RenderScriptBlur.blur(UIUtils.getContext(), bpc, 1f, 25f);
        // The blurred image is stretched to the full 1242×2208 canvas and drawn at the origin.
        // Both intermediates are recycled right after drawing because only the canvas pixels are
        // needed.
        Bitmap bg = getStandardBitmap(bp, CANVAS_WIDTH, CANVAS_HEIGHT);
        canvas.drawBitmap(bg, 0, 0, paint);
        bitmapRecycler(bg);
        bitmapRecycler(bp);
        // Translucent dark tint (alpha 0x66) that darkens the blurred background everywhere except
        // the card window.
        paint.setColor(Color.parseColor("#66261A1A"));
        try {
            // drawDoubleRoundRect fills the area between an outer and an inner rounded rect. Here
            // the outer rect is the whole canvas with square corners and the inner one is the card
            // (54, 240)–(1188, 1890) with 24 px corners. It is looked up by reflection, so when
            // the method is absent or the call fails, control falls to the catch block.
            Method method = Canvas.class.getDeclaredMethod("drawDoubleRoundRect",
                    RectF.class, float[].class,
                    RectF.class, float[].class,
                    Paint.class);
            method.setAccessible(true);
            method.invoke(canvas,
                    new RectF(0f, 0f, CANVAS_WIDTH, CANVAS_HEIGHT), new float[]{0, 0, 0, 0, 0, 0, 0, 0}//定义外圆角度
                    , new RectF(MARGIN, 80 * CANVAS_SCALE, CANVAS_WIDTH - MARGIN, 630 * CANVAS_SCALE)
                    , new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS},
                    paint);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback fills the same ring with an even-odd path, leaving the card area out.
            drawOutside(canvas, CANVAS_WIDTH, CANVAS_HEIGHT, new RectF(MARGIN, 80 * CANVAS_SCALE, CANVAS_WIDTH - MARGIN, 630 * CANVAS_SCALE), SKU_RADIUS, paint);
        }

        paint.setColor(Color.WHITE);

        // The current user's avatar is required. A null result throws, so the poster cannot be
        // made without it.
        Bitmap _ava = getGlideBitmap(UserConstant.getAvatar());
        if (_ava == null) throw new UnsupportedOperationException(" 分享时 未登录异常 ");
        // The avatar is scaled to 132×132 px before the oval crop. _ava is then reused to hold the
        // cropped result, which is drawn at (54, 54).
        Bitmap ava = getStandardBitmap(_ava, AVATORWH, AVATORWH);
        _ava = getOvalBitmap(ava);
        canvas.drawBitmap(_ava, 18 * CANVAS_SCALE, 18 * CANVAS_SCALE, paint);
        bitmapRecycler(_ava);
        bitmapRecycler(ava);

        TextPaint titleTextPaint = getTextPaint();
        titleTextPaint.setColor(Color.WHITE);

        String nickname = UserConstant.getNickname();
        // x of the next header text, 210 px. It moves right past the nickname when one is drawn,
        // so the recommend label follows it.
        int left = 70 * CANVAS_SCALE;
        if (!TextUtils.isEmpty(nickname)) {
            // Nicknames longer than 8 characters keep their first 8 plus "..."; a 10-character
            // name becomes 11 characters.
            if (nickname.length() > 8) {
                nickname = nickname.substring(0, 8) + "...";
            }
            setFontType(titleTextPaint, FontType.BLOD, 16 * CANVAS_SCALE);
            Rect tb = getTextBounds(titleTextPaint, nickname, 16 * CANVAS_SCALE);
            canvas.drawText(nickname, left, 44 * CANVAS_SCALE, titleTextPaint);
            // Advances left by the nickname's measured width plus an 24 px gap. With a 300 px wide
            // name, the label starts at 210 + 300 + 24 = 534.
            left = left + tb.width() + 8 * CANVAS_SCALE;
        }
        // The stroke width is reset so the label after the nickname is not drawn with the bold
        // setting.
        titleTextPaint.setStrokeWidth(FontType.NOMAL.getValue());
        canvas.drawText("推荐给你", left, 46 * CANVAS_SCALE, titleTextPaint);

        // 平台标签
        int tagRes = R.drawable.jdtag_share;
        // tbItem is checked before pddGoods, so an item with both gets the tb tag. With neither,
        // the default tag stays.
        if (article.tbItem != null) {
            tagRes = R.drawable.tbtag_share;
        } else if (article.pddGoods != null) {
            tagRes = R.drawable.pddtag_share;
        }
        Bitmap icon = BitmapFactory.decodeResource(UIUtils.getResource(), tagRes);
        Bitmap ico = getStandardBitmap(icon, 95 * CANVAS_SCALE, 24 * CANVAS_SCALE);
        // The 285×72 px tag is right-aligned to the card edge: x = 1242 − 54 − 285 = 903.
        canvas.drawBitmap(ico, CANVAS_WIDTH - MARGIN - 95 * CANVAS_SCALE, 28 * CANVAS_SCALE, paint);
        bitmapRecycler(icon);
        bitmapRecycler(ico);
        /* =================== 商品信息 ==============================================*/

        Path path = new Path();
        // White card body from y 240 to 1710 with only the top corners rounded. The radii array
        // holds x/y pairs for top-left, top-right, bottom-right and bottom-left. The gradient band
        // below supplies the rounded bottom, and together they fill the window cut in the tint.
        path.addRoundRect(MARGIN, 80 * CANVAS_SCALE, CANVAS_WIDTH - MARGIN, 570 * CANVAS_SCALE,
                new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, 0, 0, 0, 0}
                , Path.Direction.CW);
        path.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);
        // The mark is drawn after the white card so it sits on top of it.
        drawMark(canvas, article);
        if (!TextUtils.isEmpty(article.title)) {
            // 标题
            setFontType(titleTextPaint, FontType.MEDIUM, 16 * CANVAS_SCALE);
            titleTextPaint.setColor(0xff242424);
            // Title text starts at y 354 and spans at most two lines.
            drawTitle(article.title, canvas, paint, titleTextPaint, 118 * CANVAS_SCALE);
        }

        // Sharp 408×408 thumbnail from the unblurred _bp with 12 px corners. It is placed at x =
        // 1242 − 408 − 102 = 732, y = 546, so it is right-aligned to the text column inset.
        Bitmap qpimg = getStandardBitmap(_bp, IMG_WIDTH, IMG_WIDTH);
        Bitmap sqpimg = createRoundBitmap(qpimg, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE);
        canvas.drawBitmap(sqpimg, CANVAS_WIDTH - IMG_WIDTH - PRICE_LEFT, 182 * CANVAS_SCALE, paint);
        bitmapRecycler(sqpimg);
        bitmapRecycler(qpimg);
        titleTextPaint.setColor(UIUtils.getColor(R.color.red));
        // Without an original price, the block is the price, the property text and an optional
        // second property line. With one, the plate name and struck-through original price are
        // inserted between price and property text.
        if (!article.hasOprice()) {
            setFontType(titleTextPaint, FontType.BLOD, 23 * CANVAS_SCALE);
            Rect prb = getTextBounds(titleTextPaint, NumFormatUtils.pointUP(2, article.payPrice()), 23 * CANVAS_SCALE);
            setFontType(titleTextPaint, FontType.MEDIUM, 13 * CANVAS_SCALE);
            Rect prb2 = getTextBounds(titleTextPaint, article.propertyText(), 13 * CANVAS_SCALE);
            String property2Text = article.propertyText2();
            Rect trb2 = null;
            if (!TextUtils.isEmpty(property2Text)) {
                trb2 = getTextBounds(titleTextPaint, property2Text, 13 * CANVAS_SCALE);
            }
            int top;
            if (trb2 != null) {
                // Centres the stacked text in the 408 px band beside the thumbnail, with 18 px of
                // gap per line break (12×3 for three lines, 6×3 for two). With heights 60, 40 and
                // 40, top = (408 − 60 − 40 − 40 − 36) / 2 = 116, then 116 + 546 = 662. The integer
                // division drops any half pixel.
                top = (IMG_WIDTH - prb.height() - prb2.height() - trb2.height() - 12 * CANVAS_SCALE) / 2;
            } else {
                top = (IMG_WIDTH - prb.height() - prb2.height() - 6 * CANVAS_SCALE) / 2;
            }
            top = top + 182 * CANVAS_SCALE;
            setFontType(titleTextPaint, FontType.BLOD, 13 * CANVAS_SCALE);
            // The currency sign and the price share the baseline top + 24. The price starts 24 px
            // to the right, at x 126, so the sign sits in front of it.
            canvas.drawText("¥", PRICE_LEFT, top + 8 * CANVAS_SCALE, titleTextPaint);

            // 优惠价
            setFontType(titleTextPaint, FontType.BLOD, 23 * CANVAS_SCALE);
            canvas.drawText(NumFormatUtils.pointUP(2, article.payPrice()), PRICE_LEFT + 8 * CANVAS_SCALE, top + 8 * CANVAS_SCALE, titleTextPaint);

            setFontType(titleTextPaint, FontType.MEDIUM, 13 * CANVAS_SCALE);
            canvas.drawText(article.propertyText(), PRICE_LEFT, top + prb.height() + 3 * CANVAS_SCALE + 2 * CANVAS_SCALE, titleTextPaint);
            if (!TextUtils.isEmpty(property2Text) && trb2 != null) {
                canvas.drawText(property2Text, PRICE_LEFT, top + prb.height() + prb2.height() + 7 * CANVAS_SCALE, titleTextPaint);
            }
        } else {
            setFontType(titleTextPaint, FontType.BLOD, 23 * CANVAS_SCALE);
            Rect prb = getTextBounds(titleTextPaint, NumFormatUtils.pointUP(2, article.payPrice()), 23 * CANVAS_SCALE);
            setFontType(titleTextPaint, FontType.NOMAL, 11.5f * CANVAS_SCALE);
            String plateName = article.plateName();
            Rect trb = getTextBounds(titleTextPaint, plateName, 11.5f * CANVAS_SCALE);

            setFontType(titleTextPaint, FontType.MEDIUM, 13 * CANVAS_SCALE);
            Rect prb2 = getTextBounds(titleTextPaint, article.propertyText(), 13 * CANVAS_SCALE);
            String property2Text = article.propertyText2();
            Rect trb2 = null;
            if (!TextUtils.isEmpty(property2Text)) {
                trb2 = getTextBounds(titleTextPaint, property2Text, 13 * CANVAS_SCALE);
            }
            int top;
            if (trb2 == null) {
                // Same centring as the other branch but with one more line, so the gaps become 36
                // px for four lines or 54 px for five.
                top = (IMG_WIDTH - prb.height() - trb.height() - prb2.height() - 12 * CANVAS_SCALE) / 2;
            } else {
                top = (IMG_WIDTH - prb.height() - trb.height() - prb2.height() - trb2.height() - 18 * CANVAS_SCALE) / 2;
            }
            top = top + 182 * CANVAS_SCALE;
            setFontType(titleTextPaint, FontType.BLOD, 13 * CANVAS_SCALE);
            canvas.drawText("¥", PRICE_LEFT, top + 8 * CANVAS_SCALE, titleTextPaint);
            // 优惠价
            setFontType(titleTextPaint, FontType.BLOD, 23 * CANVAS_SCALE);
            canvas.drawText(NumFormatUtils.pointUP(2, article.payPrice()), PRICE_LEFT + 8 * CANVAS_SCALE, top + 8 * CANVAS_SCALE, titleTextPaint);

            // 平台
            setFontType(titleTextPaint, FontType.NOMAL, 11.5f * CANVAS_SCALE);
            titleTextPaint.setColor(UIUtils.getColor(R.color.mid_gray));
            canvas.drawText(plateName, PRICE_LEFT, top + trb.height() + 11.5f * CANVAS_SCALE, titleTextPaint);

            // right is where the plate name ends. The original price follows 6 px after it on the
            // same baseline.
            int right = PRICE_LEFT + trb.width();
            String originPrice = "¥" + NumFormatUtils.pointUP(2, article.originPrice());
            Rect opb = getTextBounds(titleTextPaint, originPrice, 11.5f * CANVAS_SCALE);
            canvas.drawText(originPrice, right + 2 * CANVAS_SCALE, top + trb.height() + 11.5f * CANVAS_SCALE, titleTextPaint);
            // Strikes through the original price with a line from 6 px left of its start to 6 px
            // past its end. The line runs from y + 27 down-to-up to y + 22.5 relative to the
            // plate-name line top, using the same gray paint.
            canvas.drawLine(right + 2 * CANVAS_SCALE, top + trb.height() + 9 * CANVAS_SCALE, right + 4 * CANVAS_SCALE + opb.width(), top + trb.height() + 7.5f * CANVAS_SCALE, titleTextPaint);

            titleTextPaint.setColor(UIUtils.getColor(R.color.red));
            setFontType(titleTextPaint, FontType.MEDIUM, 13 * CANVAS_SCALE);

            canvas.drawText(article.propertyText(), PRICE_LEFT, top + prb.height() + opb.height() + 12 * CANVAS_SCALE, titleTextPaint);
            if (!TextUtils.isEmpty(property2Text) && trb2 != null) {
                canvas.drawText(property2Text, PRICE_LEFT, top + prb.height() + prb2.height() + opb.height() + 16 * CANVAS_SCALE, titleTextPaint);
            }
        }

        titleTextPaint.setColor(UIUtils.getColor(R.color.light_gray));
        // Divider across the text column at y 1011, from x 102 to 1140, separating the price block
        // from the description.
        canvas.drawLine(34 * CANVAS_SCALE, 337 * CANVAS_SCALE, 380 * CANVAS_SCALE, 337 * CANVAS_SCALE, titleTextPaint);

// 描述
        titleTextPaint.setColor(UIUtils.getColor(R.color.dark_gray));
        if (!TextUtils.isEmpty(article.content)) {
            setFontType(titleTextPaint, FontType.NOMAL, 16 * CANVAS_SCALE);
            // The description starts at y 1038, below the divider, and is capped at ten lines.
            drawDesc(article.content, canvas, titleTextPaint, 346 * CANVAS_SCALE);
        }
        Paint paintj = getPaint();

        // The band's gradient runs from x 0 to 1134 in canvas coordinates, while the band spans 54
        // to 1188. With CLAMP, the last 54 px repeat the end colour.
        paintj.setShader(new LinearGradient(0, 0, CANVAS_WIDTH - 2 * MARGIN, 0
                , UIUtils.parseColor("#FFFF6666"), UIUtils.parseColor("#FFFF4848"), Shader.TileMode.CLAMP));
        Path pathj = new Path();
        // Coupon band from y 1710 to 1890 with only the bottom corners rounded. It meets the white
        // card's bottom edge exactly.
        pathj.addRoundRect(MARGIN, 570 * CANVAS_SCALE, CANVAS_WIDTH - MARGIN, 630 * CANVAS_SCALE
                , new float[]{0, 0, 0, 0, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS}
                , Path.Direction.CW);
        pathj.close();
        canvas.drawPath(pathj, paintj);
        paintRecycler(paintj);

        titleTextPaint.setColor(UIUtils.getColor(R.color.mid_gray));
        setFontType(titleTextPaint, FontType.NOMAL, 10 * CANVAS_SCALE);
        // The publish date sits on the white card at y 1656, just above the band.
        canvas.drawText(TimeUtil.chineseDate(article.publishDate), PRICE_LEFT, 552 * CANVAS_SCALE, titleTextPaint);
        Bitmap gicon = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.conp_go);
        Bitmap go = getStandardBitmap(gicon, 16 * CANVAS_SCALE, 16 * CANVAS_SCALE);
        // 48×48 px arrow drawn inside the band near its right end, at (1092, 1776).
        canvas.drawBitmap(go, 364 * CANVAS_SCALE, 592 * CANVAS_SCALE, paint);
        bitmapRecycler(go);
        bitmapRecycler(gicon);

        // 优惠券
        titleTextPaint.setColor(0xFFFFFFFF);
        String endDate = article.endDate();
        // With an end date, the band shows the expiry text on the left and a claim label with the
        // discount on the right. Without one, it shows only the buy label.
        if (!TextUtils.isEmpty(endDate)) {

            setFontType(titleTextPaint, FontType.NOMAL, 11.5f * CANVAS_SCALE);

            String endText = "优惠券将在" + endDate + "日过期";

            Rect trb = getTextBounds(titleTextPaint, endText, 11.5f * CANVAS_SCALE);
            canvas.drawText(endText, PRICE_LEFT, 592 * CANVAS_SCALE + 2 * CANVAS_SCALE
                    + trb.height(), titleTextPaint);

            setFontType(titleTextPaint, FontType.MEDIUM, 17 * CANVAS_SCALE);
            Rect btRectYq = getTextBounds(titleTextPaint, "元券", 17 * CANVAS_SCALE);

            // Right-aligns the unit label so it ends at x 1074. The amount and the claim character
            // are then placed right to left from it, so the whole group ends at the same point
            // whatever the amount's width.
            int btRectYqLeft = 358 * CANVAS_SCALE - btRectYq.width();
            canvas.drawText("元券", btRectYqLeft, 588 * CANVAS_SCALE + 4 * CANVAS_SCALE
                    + btRectYq.height(), titleTextPaint);

            setFontType(titleTextPaint, FontType.BLOD, 21 * CANVAS_SCALE);
            // The amount shown is the coupon's discount formatted to 2 decimals.
            String ym = NumFormatUtils.pointUP(2, article.discount());
            Rect ymRect = getTextBounds(titleTextPaint, ym, 21 * CANVAS_SCALE);
            // The amount ends 6 px before the unit label. Each piece's baseline is 1776 plus its
            // own height, so the different font sizes share a bottom edge only approximately.
            canvas.drawText(ym, btRectYqLeft - ymRect.width() - 2 * CANVAS_SCALE
                    , 588 * CANVAS_SCALE + 4 * CANVAS_SCALE
                            + ymRect.height(), titleTextPaint);

            setFontType(titleTextPaint, FontType.MEDIUM, 17 * CANVAS_SCALE);
            Rect btRect = getTextBounds(titleTextPaint, "领", 17 * CANVAS_SCALE);
            canvas.drawText("领", btRectYqLeft - ymRect.width() - 2 * CANVAS_SCALE - btRect.width()
                    , 588 * CANVAS_SCALE + 4 * CANVAS_SCALE
                            + btRect.height()
                    , titleTextPaint);
        } else {
            setFontType(titleTextPaint, FontType.MEDIUM, 17 * CANVAS_SCALE);
            Rect btRectYq = getTextBounds(titleTextPaint, "去购买", 17 * CANVAS_SCALE);
            // The buy label ends at the same x 1074 as the coupon group, so both band variants
            // line up on the right.
            canvas.drawText("去购买", 358 * CANVAS_SCALE - btRectYq.width()
                    , 588 * CANVAS_SCALE + 4 * CANVAS_SCALE
                            + btRectYq.height(), titleTextPaint);
        }

        // logo
        int logoRes = R.drawable.logo_share;
        // Same precedence as the platform tag: tbItem, then pddGoods, then the default logo.
        if (article.tbItem != null) {
            logoRes = R.drawable.logotb_share;
        } else if (article.pddGoods != null) {
            logoRes = R.drawable.logopdd_share;
        }
        Bitmap ilogo = BitmapFactory.decodeResource(UIUtils.getResource(), logoRes);
        // The logo is drawn at its decoded size with no scaling, at (54, 1950).
        canvas.drawBitmap(ilogo, MARGIN, 650 * CANVAS_SCALE, paint);
        bitmapRecycler(ilogo);

        paint.setColor(Color.WHITE);
        // White backing box for the QR code, from (978, 1944) to (1188, 2154), 210 px square with
        // 12 px corners.
        canvas.drawRoundRect(
                CANVAS_WIDTH - MARGIN - 70 * CANVAS_SCALE, 648 * CANVAS_SCALE,
                CANVAS_WIDTH - MARGIN, 718 * CANVAS_SCALE,
                4 * CANVAS_SCALE, 4 * CANVAS_SCALE, paint);

        // 二维码
        Bitmap qqrcode = ZxingUtils.createQRCodeBitmap(ShareLinkUtils.zhm(article), 62 * CANVAS_SCALE, 62 * CANVAS_SCALE);
        canvas.drawBitmap(qqrcode, 330 * CANVAS_SCALE
                , 652 * CANVAS_SCALE, paint);
        bitmapRecycler(qqrcode);

        paintRecycler(titleTextPaint);
        paintRecycler(paint);
        canvas.save();
        // The finished poster goes through Tiny as ARGB_8888. The result arrives later in the
        // callback, not as a return value of onDraw.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        Tiny.getInstance().source(bitmap).asBitmap().withOptions(options).compress(new BitmapCallback() {
            @Override
            public void callback(boolean b, Bitmap bp, Throwable throwable) {
                // A non-null bitmap counts as success whatever the boolean flag says. Otherwise
                // the throwable is turned into a message for onFailed. Both paths do nothing when
                // no callback is set.
                if (bp != null) {
                    if (mCallback != null) {
                        mCallback.onSuccess(bp);
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onFailed(ThrowableMessageUtil.getMessage(throwable));
                    }
                }
            }
        });
    }

    /**
     * Chooses the mark text and optional sub-label. sku is checked before tbItem and pddGoods, and
     * the first present source wins. A seckill sku gets the seckill label as sub, and an ordinary
     * sku gets a sub only when isJdSale is true. With no source at all, the default mark with no
     * sub is drawn.
     */
    private void drawMark(Canvas canvas, Zhm article) {
        if (article.sku != null) {
            if (article.sku.isSeckill()) {
                drawMark(canvas, article.sku.isJdSale() ? "自营" : "京东", "秒杀中");
            } else {
                drawMark(canvas, "京东", article.sku.isJdSale() ? "自营" : null);
            }
            return;
        }
        if (article.tbItem != null) {
            drawMark(canvas, article.tbItem.plateName(), null);
            return;
        }
        if (article.pddGoods != null) {
            drawMark(canvas, article.pddGoods.plateName(), null);
            return;
        }
        drawMark(canvas, "京东", null);
    }

    /**
     * Draws a pill at x 102, y 288 holding the mark. Its bottom is the mark's text height plus
     * 306, so the pill grows with the font. Three shapes are possible: a filled left half with an
     * outlined right half for the seckill label, one filled pill covering both texts for any other
     * sub, or a single pill around the mark alone.
     */
    private void drawMark(Canvas canvas, String mark, String sub) {
        TextPaint paint = getTextPaint();
        paint.setColor(Color.WHITE);
        setFontType(paint, FontType.BLOD, 11 * CANVAS_SCALE);
        Rect jdRect = getTextBounds(paint, mark, 11 * CANVAS_SCALE);
        Rect jzrect = null;
        if (!TextUtils.isEmpty(sub)) {
            jzrect = getTextBounds(paint, sub, 11 * CANVAS_SCALE);
        }
        Paint paintx = null;
        int markTopY = 96 * CANVAS_SCALE;
        // With a 30 px text height, markBottomY = 30 + 306 = 336, so the pill is 48 px tall.
        int markBottomY = jdRect.height() + 102 * CANVAS_SCALE;
        if (jzrect != null) {
            if (TextUtils.equals("秒杀中", sub)) {
                Paint seckillPaint = getPaint();
                seckillPaint.setStrokeWidth(1);
                seckillPaint.setShader(new LinearGradient(0, 0
                        , jdRect.width() + 8 * CANVAS_SCALE, 0
                        , UIUtils.getColor(R.color.light_red), UIUtils.getColor(R.color.red), Shader.TileMode.CLAMP));
                Path path = new Path();
                // Filled left segment, 24 px wider than the mark, with only the left corners
                // rounded (the radii array is top-left, top-right, bottom-right, bottom-left).
                path.addRoundRect(PRICE_LEFT, markTopY
                        , PRICE_LEFT + 8 * CANVAS_SCALE + jdRect.width()
                        , markBottomY
                        , new float[]{4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 0, 0, 0, 0, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE}, Path.Direction.CW);
                path.close();
                canvas.drawPath(path, seckillPaint);
                Path pathx = new Path();
                // Right segment starting where the left one ends, 24 px wider than the sub text,
                // with only the right corners rounded. It is stroked in red rather than filled, so
                // the red sub text reads on the white card.
                pathx.addRoundRect(PRICE_LEFT + 8 * CANVAS_SCALE + jdRect.width(), markTopY
                        , PRICE_LEFT + 8 * CANVAS_SCALE + jdRect.width() + 8 * CANVAS_SCALE + jzrect.width()
                        , markBottomY
                        , new float[]{0, 0, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 0, 0}, Path.Direction.CW);
                seckillPaint.setStyle(Paint.Style.STROKE);
                seckillPaint.setColor(UIUtils.getColor(R.color.red));
                pathx.close();
                canvas.drawPath(pathx, seckillPaint);
            } else {
                paintx = getPaint();
                paintx.setStrokeWidth(1);
                paintx.setShader(new LinearGradient(0, 0
                        , 8 * CANVAS_SCALE + jdRect.width() + 8 * CANVAS_SCALE + jzrect.width(), 0
                        , UIUtils.getColor(R.color.light_red), UIUtils.getColor(R.color.red), Shader.TileMode.CLAMP));
                Path path = new Path();
                // One filled pill wide enough for both texts plus 24 px of padding for each.
                path.addRoundRect(PRICE_LEFT, markTopY
                        , PRICE_LEFT + 8 * CANVAS_SCALE + jdRect.width() + 8 * CANVAS_SCALE + jzrect.width()
                        , markBottomY
                        , new float[]{4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE,
                                4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE}
                        , Path.Direction.CW);
                path.close();
                canvas.drawPath(path, paintx);
            }
            // The mark is drawn 12 px inside the pill, with its baseline at 324, 36 px below the
            // pill top.
            canvas.drawText(mark, PRICE_LEFT + 4 * CANVAS_SCALE
                    , markTopY + 12 * CANVAS_SCALE, paint);

            // The seckill sub text is switched to red to show on the outlined segment. Other sub
            // text stays white on the filled pill.
            if (TextUtils.equals("秒杀中", sub)) {
                paint.setColor(UIUtils.getColor(R.color.red));
                canvas.drawText(sub, PRICE_LEFT + jdRect.width() + 12 * CANVAS_SCALE, markTopY + 12 * CANVAS_SCALE, paint);
            } else {
                canvas.drawText(sub, PRICE_LEFT + jdRect.width() + 10 * CANVAS_SCALE, markTopY + 12 * CANVAS_SCALE, paint);
            }
        } else {
            paintx = getPaint();
            paintx.setStrokeWidth(1);
            paintx.setShader(new LinearGradient(0, 0
                    , jdRect.width() + 8 * CANVAS_SCALE, 0
                    , UIUtils.getColor(R.color.light_red), UIUtils.getColor(R.color.red), Shader.TileMode.CLAMP));
            Path path = new Path();
            path.addRoundRect(PRICE_LEFT, markTopY, PRICE_LEFT + 8 * CANVAS_SCALE + jdRect.width()
                    , markBottomY
                    , new float[]{4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE,
                            4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE, 4 * CANVAS_SCALE}
                    , Path.Direction.CW);
            path.close();
            canvas.drawPath(path, paintx);
            canvas.drawText(mark, PRICE_LEFT + 11, markTopY + 12 * CANVAS_SCALE, paint);
        }
        paintRecycler(paintx);
        paintRecycler(paint);
    }

    private void drawTitle(String title, Canvas canvas, Paint paint, TextPaint textPaint, int top) {
        StaticLayout layout;
        // Text width is the canvas minus the column inset on both sides: 1242 − 204 = 1038 px.
        int width = CANVAS_WIDTH - 2 * PRICE_LEFT;
        int line = 2;
        // From API 23, the builder caps lines at two and ellipsizes the end. Older versions have
        // no public max-lines option, so the cap is written into StaticLayout's private fields by
        // reflection. If the fields are missing, the full layout is drawn unclipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(title
                    , 0
                    , title.length()
                    , textPaint
                    , width)
                    .setMaxLines(line)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setEllipsizedWidth(width)
                    .build();
        } else {
            layout = new StaticLayout(title, 0, title.length(), textPaint, width,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 2.0F, false, TextUtils.TruncateAt.END, width);
            try {
                Field ellipsize = StaticLayout.class.getDeclaredField("mMaximumVisibleLineCount");
                Field mValue = StaticLayout.class.getDeclaredField("mLineCount");
                ellipsize.setAccessible(true);
                ellipsize.set(layout, line);
                mValue.setAccessible(true);
                // mLineCount is lowered to at most two so draw stops after the capped lines. A
                // one-line title keeps its count of 1.
                mValue.set(layout, Math.min(line, layout.getLineCount()));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        canvas.save();
        // StaticLayout draws from the origin, so the canvas is moved to (102, top) first. restore
        // undoes the move for later draws.
        canvas.translate(PRICE_LEFT, top);
        paint.setTextAlign(Paint.Align.LEFT);
        layout.draw(canvas);
        canvas.translate(0, 0);
        canvas.restore();
    }

    private void drawDesc(String title, Canvas canvas, TextPaint textPaint, int top) {
        StaticLayout layout;
        int width = CANVAS_WIDTH - 2 * PRICE_LEFT;
        int line = 10;
        // Same layout path as drawTitle but capped at ten lines. Lines past the tenth are cut,
        // with an ellipsis at the end of the last line shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(title
                    , 0
                    , title.length()
                    , textPaint
                    , width)
                    .setMaxLines(line)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setEllipsizedWidth(width)
                    .build();
        } else {
            layout = new StaticLayout(title, 0, title.length(), textPaint, width,
                    Layout.Alignment.ALIGN_NORMAL, 1.0F, 2.0F, false, TextUtils.TruncateAt.END, width);
            try {
                Field ellipsize = StaticLayout.class.getDeclaredField("mMaximumVisibleLineCount");
                Field mValue = StaticLayout.class.getDeclaredField("mLineCount");
                ellipsize.setAccessible(true);
                ellipsize.set(layout, line);
                mValue.setAccessible(true);
                mValue.set(layout, Math.min(line, layout.getLineCount()));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        canvas.save();
        canvas.translate(PRICE_LEFT, top);
        layout.draw(canvas);
        canvas.translate(0, 0);
        canvas.restore();
    }

    private void drawSubTitle(Goods article, Canvas canvas, TextPaint textPaint) {
        String title = article.title;
        // article.title must be non-null, since its length is read directly. Titles over 26
        // characters keep the first 26 plus "...".
        if (article.title.length() > 26) {
            title = article.title.substring(0, 26) + "...";
        }
        Rect counsrect = getTextBounds(textPaint, title, 13 * CANVAS_SCALE);
        // Centres the text horizontally: with a 600 px wide title, x = (1242 − 600) / 2 = 321. The
        // baseline is half the text height below y 1500.
        canvas.drawText(title, (CANVAS_WIDTH - counsrect.width()) / 2, counsrect.height() / 2 + 500 * CANVAS_SCALE, textPaint);
    }

    @Override
    void reDraw(Bitmap bitmap, Zhm bean, String... args) {

    }
}
