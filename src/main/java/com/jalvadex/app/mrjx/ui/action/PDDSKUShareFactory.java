/*
 * Builds a 1242×2208 share poster for a PDD goods item and hands the compressed result to the
 * inherited mCallback. onDraw paints in layers: a blurred, stretched product image, a dark tint
 * over everything except a rounded card, and a header with the avatar, nickname and tag. Inside
 * the card go the product picture, title, price or coupon block and a red bottom bar, and at the
 * foot a logo and a QR code. Later layers cover earlier ones, so the drawing order matters. The
 * shared instance comes from getInstance, and onDestory clears it.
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
import com.jalvadex.app.mrjx.bean.svo.PDDCoupons;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.app.mrjx.util.share.ShareLinkUtils;
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.lang.reflect.Method;

public class PDDSKUShareFactory extends BaseShareAction<PDDGoods> {

    /**
     * Multiplies design sizes into canvas pixels, e.g. PRICE_LEFT = 34×3 = 102 and SKU_RADIUS =
     * 8×3 = 24.
     */
    private static final int CANVAS_SCALE = 3;
    /**
     * The card spans 54 to 1188, which is 1134 px wide. IMG_WIDTH 1122 leaves the 6 px inset on
     * each side that the +6 offset when drawing the product picture relies on.
     */
    private static final int CANVAS_WIDTH  = 1242;
    public static final int CANVAS_HEIGHT = 2208;
//    外层边距
    public static final int MARGIN = 54;

//    商品图尺寸
    public static final int IMG_WIDTH = 1122;

//    头像尺寸
    public static final int AVATORWH = 132;
//    自购文案左边距
    public static final int PRICE_LEFT = 34*CANVAS_SCALE;
//    圆角半径
    public static final int SKU_RADIUS = 8*CANVAS_SCALE;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private PDDSKUShareFactory() {
    }

    /**
     * Shared instance that onDestory sets back to null, so the next getInstance builds a new one.
     */
    private static PDDSKUShareFactory instance;

    /**
     * The unlocked check skips the lock once the instance exists. The second check inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static PDDSKUShareFactory getInstance(){
        if(instance ==null){
            synchronized (PDDSKUShareFactory.class){
                if (instance ==null){
                    instance = new PDDSKUShareFactory();
                }
            }
        }
        return instance;
    }

    @Override void reDraw(Bitmap bitmap, PDDGoods goods, String... obj) {
    }

    /**
     * Throws UnsupportedOperationException when the product image or avatar can't be loaded,
     * before mCallback hears anything. Success or failure is reported later and asynchronously by
     * the compression callback.
     */
    @Override
    void onDraw(PDDGoods goods, String... obj) {
        // 创建画布
        Bitmap bmp = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        bmp.setHasAlpha(true);
        Canvas canvas = initCanvas(bmp);
        // 创建画笔
        Paint p = getPaint();
        // 绘制背景图
        Bitmap tempBack = getGlideBitmap(goods.img());

        if (tempBack == null) {
            throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
        }
        // A mutable ARGB_8888 copy is blurred so that tempBack itself stays intact for the sharp
        // product picture drawn inside the card.
        Bitmap back = tempBack.copy(Bitmap.Config.ARGB_8888, true);

        Bitmap blur = RenderScriptBlur.blur(UIUtils.getContext(), back, 1f, 25);
        // The blurred image is stretched to the full canvas, and then both intermediate bitmaps
        // are recycled because the canvas already holds their pixels.
        Bitmap standardBlur = getStandardBitmap(blur, CANVAS_WIDTH, CANVAS_HEIGHT);
        canvas.drawBitmap(standardBlur, 0, 0, p);
        bitmapRecycler(blur);
        bitmapRecycler(standardBlur);
        // Alpha 0x66 is about 40% opacity, so the blurred background shows through the dark tint.
        p.setColor(Color.parseColor("#66261A1A"));

        // drawDoubleRoundRect fills the area between an outer and an inner rounded rect. Here the
        // outer rect is the whole canvas with square corners, and the inner one is the card
        // (54,240)–(1188,1890) with radius 24, so only the card stays undimmed. It is looked up by
        // reflection; where the lookup or call fails, the catch below runs.
        try {
            Method drawDoubleRoundRect =
                Canvas.class.getDeclaredMethod("drawDoubleRoundRect", RectF.class,
                    float[].class, RectF.class, float[].class, Paint.class);
            drawDoubleRoundRect.setAccessible(true);
            drawDoubleRoundRect.invoke(canvas,
                new RectF(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT),
                new float[] {0, 0, 0, 0, 0, 0, 0, 0},
                new RectF(54, 240 , CANVAS_WIDTH - 54, 1890 ),
                new float[] {SKU_RADIUS, SKU_RADIUS, SKU_RADIUS,
                    SKU_RADIUS, SKU_RADIUS, SKU_RADIUS,
                    SKU_RADIUS, SKU_RADIUS},
                p);
        } catch (Exception e) {
            e.printStackTrace();
            // If the reflective call throws, the same area outside the rounded card is filled with
            // the same translucent colour through an even-odd path instead.
            drawOutside(canvas, CANVAS_WIDTH, CANVAS_HEIGHT, new RectF(54 ,  240 , CANVAS_WIDTH - 54, 1890 ), SKU_RADIUS, p);
        }

        // 绘制头像
        p.setColor(Color.WHITE);
        // A missing avatar is treated as not logged in and aborts the whole poster.
        String avator = UserConstant.getAvatar();
        Bitmap tempBitmap = getGlideBitmap(avator);
        if (tempBitmap == null) {
            throw new UnsupportedOperationException(" 分享时 未登录异常 ");
        }
        // The avatar is scaled to 132×132, clipped to a circle and placed at (54,54). The nickname
        // therefore starts at x = 54 + 132 + 24 = 210.
        Bitmap avatorBitmap = getStandardBitmap(tempBitmap, AVATORWH, AVATORWH);
        Bitmap ovalBitmap = getOvalBitmap(avatorBitmap);
        canvas.drawBitmap(ovalBitmap, MARGIN, MARGIN, p);
        bitmapRecycler(ovalBitmap);
        bitmapRecycler(avatorBitmap);

        // 绘制昵称
        int textPosX = 54 + 156;
        TextPaint shareByText = getTextPaint();
        shareByText.setColor(Color.WHITE);
        String name = UserConstant.getNickname();
        if (!TextUtils.isEmpty(name)) {
            // Names longer than 8 characters keep their first 8 plus "...". For example, a
            // 10-character name becomes 11 characters.
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            setFontType(shareByText, FontType.BLOD, 48);
            Rect textRect = getTextBounds(shareByText, name, 48);

            // 登录用户昵称
            canvas.drawText(name, textPosX, 132, shareByText);
            // Moves "推荐给你" past the nickname plus a 24 px gap. With an empty nickname it starts at
            // 210.
            textPosX += textRect.width() + 24;
        }
        shareByText.setStrokeWidth(FontType.NOMAL.getValue());
        getTextBounds(shareByText, "推荐给你", 48);
        canvas.drawText("推荐给你", textPosX, 138, shareByText);

        // 绘制分享标签
        Bitmap tagTmp = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.pddtag_share);
        Bitmap tag = getStandardBitmap(tagTmp,  285, 72);
        // The tag is 285 px wide at x = 1242 − 339 = 903, so its right edge lands on the card edge
        // at 1188.
        canvas.drawBitmap(tag, CANVAS_WIDTH - 339, 78 + 6, p);
        bitmapRecycler(tagTmp);
        bitmapRecycler(tag);

        // 绘制其他
        Path roundPath = new Path();
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners of this white panel (240 to 1710) are rounded.
        float[] rids = {SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, 0, 0, 0, 0};
        roundPath.addRoundRect(new RectF(54,  240,
            CANVAS_WIDTH - 54,  1710),
                rids, Path.Direction.CW);
        roundPath.close();
        p.setColor(Color.WHITE);
        canvas.drawPath(roundPath, p);
        // The 1122 px square sits at (60,246), so it ends at y = 1368, just above the title drawn
        // at 1407.
        Bitmap skuBitmap = getStandardBitmap(tempBack, IMG_WIDTH, IMG_WIDTH);
        Bitmap roundSkuBitmap = createRoundBitmap(skuBitmap, SKU_RADIUS, SKU_RADIUS, 0, 0);
        bitmapRecycler(skuBitmap);
        canvas.drawBitmap(roundSkuBitmap, MARGIN + 6, 240 + 6, p);
        bitmapRecycler(roundSkuBitmap);

        // 绘制底图
        Paint bottomPaint = getPaint();
        // Only the bottom corners are rounded here. The bar from 1710 to 1890 meets the white
        // panel, so together they match the rounded hole left in the tint.
        rids = new float[] {0, 0, 0,  0, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS};
        // The gradient runs from x = 0 to 1134, but the bar spans 54 to 1188. CLAMP keeps the end
        // colour across the last 54 px.
        Shader bottomShader = new LinearGradient(0, 0, CANVAS_WIDTH - 2*54, 0, UIUtils.parseColor("#FFFF6666"), UIUtils.parseColor("#FFFF4848"), Shader.TileMode.CLAMP);
        bottomPaint.setShader(bottomShader);
        roundPath = new Path();
        roundPath.addRoundRect(new RectF(54,  1710,
            CANVAS_WIDTH - 54,  1890),
                rids, Path.Direction.CW);
        roundPath.close();
        canvas.drawPath(roundPath, bottomPaint);
        paintRecycler(bottomPaint);

        if (!TextUtils.isEmpty(goods.title()) ) {
            // 绘制标题
            setFontType(shareByText, FontType.MEDIUM, 39);
            shareByText.setColor(0xFF242424);
            drawTitle(goods, canvas, p, shareByText);
        }

        // 优惠券
        setFontType(shareByText, FontType.BLOD, 39);
        shareByText.setColor(UIUtils.getColor(R.color.red));
        // Whether a coupon exists picks both the price label ("券后价" or "现价") and the bottom bar
        // text ("领 N 元券" or "去购买").
        PDDCoupons coupon = goods.coupon;
        if (coupon != null) {
            // 绘制 优惠券
            Rect rect = getTextBounds(shareByText, "券后价", 39);
            // drawText's y is the baseline. Adding the text height puts the top of the label near
            // y = 1548 (1542 + 6).
            canvas.drawText("券后价", PRICE_LEFT, 1542 + rect.height() + 2*CANVAS_SCALE, shareByText);
            int padding = 4*CANVAS_SCALE;
            // 优惠券文案
            int textPointXBy8px = PRICE_LEFT + rect.width() + padding;
            if (!TextUtils.isEmpty(goods.discountStr())) {
                Bitmap counponTmp = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.off_red);
                Bitmap counpon = getStandardBitmap(counponTmp, 40 * CANVAS_SCALE,   16 * CANVAS_SCALE);
                canvas.drawBitmap(counpon, textPointXBy8px, 1545, p);
                bitmapRecycler(counponTmp);
                bitmapRecycler(counpon);
                setFontType(shareByText, FontType.BLOD, 36);
                shareByText.setColor(Color.WHITE);
                Rect discountStrRect = getTextBounds(shareByText, goods.discountStr(), 36);
                canvas.drawText(goods.discountStr(), textPointXBy8px + 6*CANVAS_SCALE, 1548 + discountStrRect.height() + 2*CANVAS_SCALE, shareByText);
            }
        } else {
            // 绘制现价
            Rect rect = getTextBounds(shareByText, "现价", 39);
            canvas.drawText("现价", PRICE_LEFT, 1542 + rect.height() + 2*CANVAS_SCALE, shareByText);
        }

        // 优惠价
        int lastX = PRICE_LEFT;
        setFontType(shareByText, FontType.BLOD, 39);
        shareByText.setColor(UIUtils.getColor(R.color.red));
        Rect rect = getTextBounds(shareByText, "¥",   39);
        canvas.drawText("¥", PRICE_LEFT, 1620+rect.height() + 5*CANVAS_SCALE, shareByText);
        // Each part of the price row advances lastX by its measured width, so "¥", the price, the
        // plate name and the original price follow one another without overlap.
        lastX += rect.width();
        String price = NumFormatUtils.pointUP(2, goods.price());
        setFontType(shareByText, FontType.BLOD, 69);
        Rect rect2 = getTextBounds(shareByText, price, 69);
        canvas.drawText(price, lastX, 1596 + rect2.height() + 5*CANVAS_SCALE, shareByText);
        lastX += rect2.width();
        // An original price is shown only when it differs from the current price, after a 30 px
        // gap.
        if (goods.price() != goods.originPrice()) {
            lastX+=10*CANVAS_SCALE;
            setFontType(shareByText, FontType.NOMAL, 39);
            shareByText.setColor(UIUtils.getColor(R.color.mid_gray));
            String plateName = goods.plateName();
            Rect rect3 = getTextBounds(shareByText, plateName, 39);
            canvas.drawText(plateName, lastX, 1617 + rect3.height() + 3*CANVAS_SCALE, shareByText);
            lastX += rect3.width();
            String originPrice = "¥" + NumFormatUtils.pointUP(2, goods.originPrice());
            Rect originPriceRect = getTextBounds(shareByText, originPrice, 39);
            canvas.drawText(originPrice, lastX, 1620 + originPriceRect.height() + 4*CANVAS_SCALE, shareByText);
            // Draws a strike-through line across the full width of the original price.
            canvas.drawLine(lastX, 1617 + originPriceRect.height(), lastX + originPriceRect.width(), 1617 + originPriceRect.height(), shareByText);
        }

        // 去领券折扣信息
        Bitmap goCoupon = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.conp_go);
        Bitmap bitmap = getStandardBitmap(goCoupon, 48, 48);
        // The arrow is 48 px wide at x = 1092, which leaves the right-aligned bar text ending at
        // 1074.
        canvas.drawBitmap(bitmap, CANVAS_WIDTH - 150, 1776, p);
        bitmapRecycler(bitmap);
        bitmapRecycler(goCoupon);
        shareByText.setColor(Color.WHITE);
        if(coupon!=null){
           // The expiry line is drawn only when the coupon has a non-empty endTime.
           if(!TextUtils.isEmpty(coupon.endTime)){
               setFontType(shareByText, FontType.NOMAL, 34.5f);
               String endStr = "优惠券将在"+coupon.endDate()+"日过期";

               Rect endStrRect = getTextBounds(shareByText, endStr, 34.5f);
               canvas.drawText(endStr, PRICE_LEFT, 1776 + endStrRect.height() + 2*CANVAS_SCALE, shareByText);
           }

            setFontType(shareByText, FontType.MEDIUM, 51);
            Rect YJrect = getTextBounds(shareByText, "元券", 51);
            // Text is laid out right to left from x = 1074. If "元券" is 100 px wide it starts at
            // 974. A 60 px amount then starts at 974 − 66 = 908, and a 50 px "领" starts at 858.
            int rightPadding = CANVAS_WIDTH - 168;
            int yjRightX = rightPadding - YJrect.width();
            canvas.drawText("元券", yjRightX, 1764 + YJrect.height() + 4*CANVAS_SCALE, shareByText);
            setFontType(shareByText, FontType.BLOD, 63);
            String centString = NumFormatUtils.format(coupon.discount);
            Rect cent = getTextBounds(shareByText,centString, 63);
            int centRightX = yjRightX - (cent.width() + 2*CANVAS_SCALE);
            canvas.drawText(centString, centRightX, 1764 + cent.height() + 4*CANVAS_SCALE, shareByText);
            setFontType(shareByText, FontType.MEDIUM, 51);
            Rect linRect = getTextBounds(shareByText, "领", 51);
            int linRightX = centRightX - linRect.width();
            canvas.drawText("领", linRightX, 1764 + linRect.height() + 4*CANVAS_SCALE, shareByText);
        } else {
            setFontType(shareByText, FontType.MEDIUM, 51);
            String goBuyStr = "去购买";
            Rect goBuyRect = getTextBounds(shareByText, goBuyStr, 51);
            int rightPadding = CANVAS_WIDTH - 168;
            canvas.drawText(goBuyStr, rightPadding - goBuyRect.width() , 1764 + goBuyRect.height() + 4*CANVAS_SCALE, shareByText);
        }

        // 绘制pdd logo
        Bitmap pddLogoTmp = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logopdd_share);
        canvas.drawBitmap(pddLogoTmp, 54, 1950, p);
        bitmapRecycler(pddLogoTmp);
        p.setColor(Color.WHITE);
        // The white square runs from 978 to 1188 and from 1944 to 2154 (210 px). The 180 px QR
        // code at (993,1959) leaves a 15 px border on every side.
        canvas.drawRoundRect(CANVAS_WIDTH - 264, 1944, CANVAS_WIDTH - 54, 2154, 12, 12, p);
        Bitmap qrcodeTmp = ZxingUtils.createQRCodeBitmap(ShareLinkUtils.pdd(goods), 60 * CANVAS_SCALE, 60 * CANVAS_SCALE);
        canvas.drawBitmap(qrcodeTmp, CANVAS_WIDTH - 249, 1959, p);
        bitmapRecycler(qrcodeTmp);

        paintRecycler(shareByText);
        paintRecycler(p);
        canvas.save();
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        options.config = Bitmap.Config.ARGB_8888;
        // 压缩生成新图片
        Tiny.getInstance().source(bmp).asBitmap().withOptions(options)
            .compress(new BitmapCallback() {
                @Override
                public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
                    // Success is judged by a non-null bitmap rather than isSuccess. A null
                    // mCallback, for example after onDestory, drops the result silently.
                    if (bitmap != null) {
                        if (mCallback != null) {
                           mCallback.onSuccess(bitmap);
                        }
                    } else {
                        if (mCallback != null) {
                            mCallback.onFailed(ThrowableMessageUtil.getMessage(t));
                        }
                    }
                }
            });
    }

    /**
     * Draws the title as one line, cut with an ellipsis at tipW = 1038 px. Because the layout
     * width is tipW, the x offset is (1242 − 1038) / 2 = 102. shareByText supplies the font and
     * colour.
     */
    private void drawTitle(PDDGoods goods, Canvas canvas, Paint p, TextPaint shareByText) {
        StaticLayout staticLayout = null; //文字内容,画笔,最大宽度
        int tipW = CANVAS_WIDTH - 204;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //Android 6.0 以上
            staticLayout = StaticLayout.Builder.obtain(goods.title(), 0, goods.title().length(), shareByText,
                    tipW).setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END).setAlignment(Layout.Alignment.ALIGN_NORMAL).setEllipsizedWidth(tipW).build();
        } else {
            staticLayout = new StaticLayout(goods.title(), 0, goods.title().length(), shareByText,
                    tipW, Layout.Alignment.ALIGN_NORMAL, 1f, 2f, false, TextUtils.TruncateAt.END, tipW);
        }
        // save/restore bracket the translate so that drawing after the title is not shifted to
        // (102,1407).
        canvas.save();
        canvas.translate((CANVAS_WIDTH - staticLayout.getWidth()) / 2, 1407);
        p.setTextAlign(Paint.Align.CENTER);
        staticLayout.draw(canvas);
        canvas.translate(0,0);
        canvas.restore();
    }

    /**
     * Keeps at most the first 26 characters plus "..." and centres the text horizontally on a
     * baseline of half its height plus 1500.
     */
    private void drawSubTitle(Goods goods, Canvas canvas, TextPaint shareByText) {
        String title = goods.title;
        if (goods.title.length() > 26 ) {
            title = goods.title.substring(0, 26) + "...";
        }
        Rect textRect = getTextBounds(shareByText, title, 39);
        canvas.drawText(title, (CANVAS_WIDTH - textRect.width()) / 2, textRect.height() / 2 + 1500, shareByText);
    }

    /**
     * Clears the callback before dropping the instance, so a compression still in flight finds
     * mCallback null and reports nothing.
     */
    public static void onDestory() {
        if (null != instance) {
            instance.mCallback = null;
            instance = null;
        }
    }

}
