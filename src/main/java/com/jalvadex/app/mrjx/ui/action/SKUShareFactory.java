/*
 * Builds a 1242×2208 share poster for a goods item and hands the finished bitmap to the inherited
 * callback. onDraw paints layers from back to front: a blurred copy of the product image, a dim
 * ring around a rounded card, the user's avatar and nickname with a tag image, the white card
 * holding the product image, a gradient footer strip, the title and price lines, the coupon or buy
 * labels, and then a logo and a QR code for the product link. Whether data.coupon() is null picks
 * between two layouts for the price row and the footer strip. Temporary bitmaps and paints go to
 * the recycler helpers as soon as they are drawn. The singleton keeps the callback until onDestory
 * clears it.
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
import com.jalvadex.app.mrjx.bean.vo.Coupons;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.share.ShareLinkUtils;
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;

import java.lang.reflect.Method;

/**
 * Singleton renderer for goods shares; the result goes out through mCallback, inherited from
 * BaseShareAction.
 */
public class SKUShareFactory extends BaseShareAction<Goods> {

    private static SKUShareFactory instance = null;

    private SKUShareFactory() {

    }

    /**
     * Lazy double-checked creation: the second null check inside the lock stops two threads that
     * both passed the first check from each building an instance.
     */
    public static SKUShareFactory getInstance() {
        if (instance == null) {
            synchronized (SKUShareFactory.class) {
                if (instance == null) {
                    instance = new SKUShareFactory();
                }
            }
        }
        return instance;
    }

    /**
     * All positions are fixed canvas pixels. Worked example: the card spans x 54..1188 and y
     * 240..1890, and the 1122-px image placed at x 60 leaves 6 px of white on each side (1134 -
     * 1122 = 12).
     */
    public static final int CANVAS_HEIGHT = 2208;
    public static final int AVATORWH = 132;
    public static final int MARGIN = 54;
    public static final int SKU_RADIUS = 24;
    public static final int IMG_WIDTH = 1122;
    /**
     * 54 + 24 + 24 = 102, the same as (1242 - 1038) / 2, so the price rows start at the left edge
     * of the centred 1038-px title.
     */
    public static final int PRICE_LEFT = MARGIN + 24 + 24;
    private static final int CANVAS_WIDTH = 1242;
    private static final int CANVAS_SCALE = 3;

    @Override
    void onDraw(Goods data, String... param) {
        Bitmap bitmap = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = initCanvas(bitmap);
        Paint paint = getPaint();
        // The share image is fetched at full canvas size only to make the blurred background; a
        // null result throws, so no callback fires.
        Bitmap cache = getBitmap(data.shareImg(), CANVAS_WIDTH, CANVAS_HEIGHT);
        if (cache == null) throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
        // step 0 画模糊背景 --------------------------
        Bitmap blur = RenderScriptBlur.blur(UIUtils.getContext(), cache, 1F, 25F);
        // The blur and its source are recycled straight away; step 3 decodes the image again at
        // card size.
        canvas.drawBitmap(blur, 0, 0, paint);
        bitmapRecycler(blur);
        bitmapRecycler(cache);
        // setp 1 蒙层 --------------------------
        paint.setColor(Color.parseColor("#66261A1A"));
        try {
            // drawDoubleRoundRect is looked up and invoked by reflection to fill only the area
            // between the outer rectangle (square corners) and the inner card (all eight radius
            // slots 24). If the lookup or the call throws, the catch block draws the same ring
            // another way.
            Method method = Canvas.class.getDeclaredMethod("drawDoubleRoundRect",
                    RectF.class, float[].class, RectF.class, float[].class, Paint.class);
            method.setAccessible(true);
            method.invoke(canvas,
                    // 外框
                    new RectF(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT),
                    // 外框圆角
                    new float[]{0, 0, 0, 0, 0, 0, 0, 0},
                    // 内框
                    new RectF(MARGIN, MARGIN + 186, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - 318),
                    // 内框圆角
                    new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS,
                            SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS},
                    paint
            );
        } catch (Exception e1) {
            e1.printStackTrace();
            // This path fills the same ring with the dim colour, using an even-odd fill of the
            // full canvas and the rounded card, so the card area itself is left out.
            drawOutside(canvas, CANVAS_WIDTH, CANVAS_HEIGHT, new RectF(MARGIN, MARGIN + 186, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - 318), SKU_RADIUS, paint);
        }
        // step 2 头像和昵称 --------------------------
        paint.setColor(Color.WHITE);
        // The avatar is fetched at 132 px square; a null result throws and leaves the poster
        // unfinished with no callback.
        Bitmap avator = getBitmap(UserConstant.getAvatar(), AVATORWH, AVATORWH);
        if (avator == null) throw new UnsupportedOperationException(" 分享图片异常 ");
        // The oval avatar sits at (54,54) and reaches y 186, which is why the card top is MARGIN +
        // 186.
        Bitmap ovalBitmap = getOvalBitmap(avator);
        canvas.drawBitmap(ovalBitmap, MARGIN, MARGIN, paint);
        bitmapRecycler(ovalBitmap);
        bitmapRecycler(avator);
        TextPaint textPaint = getTextPaint();
        textPaint.setColor(Color.WHITE);
        String name = UserConstant.getNickname();
        // The nickname starts at 54 + 132 + 24 = 210. After drawing, x moves on by the text width
        // plus a 24-px gap for the follow-up text; for example, a nickname 300 px wide moves it to
        // 534. An empty nickname leaves it at 210.
        int mNickLength = 210;
        if (!TextUtils.isEmpty(name)) {
            // Nicknames over 8 characters are cut to the first 8 plus "...", which keeps the row
            // short of the tag image at x 903.
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            setFontType(textPaint, FontType.BLOD, 48);
            Rect bounds = getTextBounds(textPaint, name, 48);
            canvas.drawText(name,
                    mNickLength,
                    MARGIN + 78,
                    textPaint);
            mNickLength = mNickLength + bounds.width() + 24;
        }
        // The follow-up text keeps the bold settings except for its stroke width, which is taken
        // from FontType.NOMAL's value.
        textPaint.setStrokeWidth(FontType.NOMAL.getValue());
        canvas.drawText("推荐给你",
                mNickLength,
                MARGIN + 84,
                textPaint);
        Bitmap tImg = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.jdtag_share);
        // The tag is scaled to 285×72 and right-aligned to the margin: x = 1242 - 54 - 285 = 903,
        // y = 84.
        Bitmap standard = getStandardBitmap(tImg, 285, 72);
        canvas.drawBitmap(standard, CANVAS_WIDTH - MARGIN - 285, MARGIN + 30, paint);
        bitmapRecycler(tImg);
        bitmapRecycler(standard);
        // step 2 白色背景 --------------------------
        Path wPath = new Path();
        // The white upper card runs from y 240 to 1710. Only the first four radius values
        // (top-left and top-right) are rounded, so its bottom edge meets the gradient strip flush.
        wPath.addRoundRect(MARGIN, MARGIN + 186, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - 498,
                new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, 0, 0, 0, 0},
                Path.Direction.CW);
        wPath.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(wPath, paint);
        // step 3 主图 --------------------------
        Bitmap img = getBitmap(data.shareImg(), IMG_WIDTH, IMG_WIDTH);
        Bitmap roundBitmap = createRoundBitmap(img,
                SKU_RADIUS, SKU_RADIUS, 0, 0);
        canvas.drawBitmap(roundBitmap, MARGIN + 6, MARGIN + 186 + 6, paint);
        bitmapRecycler(roundBitmap);
        bitmapRecycler(img);
        // setp 4 渐变背景 --------------------------
        Paint shaderPaint = getPaint();
        // The gradient runs from x 0 to 1134, but the strip spans 54..1188, so CLAMP holds the end
        // colour over the last 54 px.
        Shader mShader = new LinearGradient(0, 0,
                CANVAS_WIDTH - 2 * MARGIN, 0,
                UIUtils.parseColor("#FFFF6666"), UIUtils.parseColor("#FFFF4848"),
                Shader.TileMode.CLAMP);
        shaderPaint.setShader(mShader);
        Path shapePath = new Path();
        // Footer strip from y 1710 to 1890 (180 px), rounded only on its bottom corners; together
        // with the white part it completes the card outline.
        shapePath.addRoundRect(MARGIN, CANVAS_HEIGHT - 498, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - 318,
                new float[]{0, 0, 0, 0, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS},
                Path.Direction.CW);
        shapePath.close();
        canvas.drawPath(shapePath, shaderPaint);
        paintRecycler(shaderPaint);
        // step 5 字段 --------------------------
        if (!TextUtils.isEmpty(data.title)) {
            setFontType(textPaint, FontType.MEDIUM, 39);
            textPaint.setColor(0xff242424);
            drawTitle(data, canvas, paint, textPaint);
        }
        setFontType(textPaint, FontType.BLOD, 39);
        // Both branches draw their label at the same spot, baseline 240 + 1122 + 186 + text height
        // = 1548 + height; only the label text differs.
        textPaint.setColor(UIUtils.getColor(R.color.red));
        Coupons coupon = data.coupon();
        if (coupon != null) {
            String unpaid = "券后价";
            Rect unpaidBounds = getTextBounds(textPaint, unpaid, 39);
            canvas.drawText(unpaid,
                    PRICE_LEFT,
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 186     // top 间距
                            + unpaidBounds.height(),
                    textPaint);
            // The discount tag starts 12 px to the right of the label.
            int unpaidLeft = PRICE_LEFT + unpaidBounds.width() + 12;

            // Tag image 120×48 at y 1545, with the discount text in white 18 px inside it and its
            // baseline at 1554 + height.
            if (!TextUtils.isEmpty(data.discountStr)) {
                Bitmap off = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.off_red);
                Bitmap scale = getStandardBitmap(off, 120, 48);
                canvas.drawBitmap(scale, unpaidLeft, (MARGIN + 186 + IMG_WIDTH + 183), paint);
                bitmapRecycler(scale);
                bitmapRecycler(off);
                setFontType(textPaint, FontType.BLOD, 36);
                textPaint.setColor(0xffffffff);
                Rect discount = getTextBounds(textPaint, data.discountStr, 36);
                canvas.drawText(data.discountStr, unpaidLeft + 18,
                        MARGIN + 186 + IMG_WIDTH // 图片高度
                                + 192     // top 间距
                                + discount.height(),
                        textPaint);
            }
        } else {
            String pri = "现价";
            Rect priBounds = getTextBounds(textPaint, pri, 39);
            canvas.drawText(pri,
                    PRICE_LEFT,
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 186     // top 间距
                            + priBounds.height(),
                    textPaint);
        }
        setFontType(textPaint, FontType.BLOD, 39);
        textPaint.setColor(UIUtils.getColor(R.color.red));
        String rmb = "¥";
        Rect rmbBounds = getTextBounds(textPaint, rmb, 39);
        canvas.drawText(rmb,
                PRICE_LEFT,
                (MARGIN + 186) // 图片开始位置
                        + IMG_WIDTH // 图片高度
                        + 273     // top 间距
                        + rmbBounds.height(),
                textPaint);
        // The price is rounded to 2 decimals by pointUP. "¥" sits at baseline 1635 + its height,
        // and the 69-px price follows right after it at 1611 + its height.
        String price = NumFormatUtils.pointUP(2, data.price);
        setFontType(textPaint, FontType.BLOD, 69);
        Rect rectPrice = getTextBounds(textPaint, price, 69);
        canvas.drawText(price,
                PRICE_LEFT + rmbBounds.width(),
                (MARGIN + 186) // 图片开始位置
                        + IMG_WIDTH // 图片高度
                        + 249     // top 间距
                        + rectPrice.height(),
                textPaint);
        // x just past the price. With a coupon, a 30-px gap follows and then the struck-through
        // original price.
        int junDongLeft = PRICE_LEFT + rmbBounds.width() + rectPrice.width();
        if (coupon != null) {
            junDongLeft = junDongLeft + 30;
            setFontType(textPaint, FontType.NOMAL, 39);
            textPaint.setColor(UIUtils.getColor(R.color.mid_gray));
            String jd = "京东";
            Rect jdBounds = getTextBounds(textPaint, jd, 39);
            canvas.drawText(jd,
                    junDongLeft,
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 264     // top 间距
                            + jdBounds.height(),
                    textPaint);
            String origin = "¥" + NumFormatUtils.pointUP(2, data.originPrice);
            Rect originBounds = getTextBounds(textPaint, origin, 39);
            canvas.drawText(origin,
                    junDongLeft + jdBounds.width(),
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 270     // top 间距
                            + originBounds.height(),
                    textPaint);
            // The strike line lies at y 1617 + height, 15 px above the original price's baseline
            // (1632 + height), and is exactly as wide as that string.
            canvas.drawLine(junDongLeft + jdBounds.width(),
                    (MARGIN + 186) + IMG_WIDTH + 255 + originBounds.height(),
                    junDongLeft + jdBounds.width() + originBounds.width(),
                    (MARGIN + 186) + IMG_WIDTH + 255 + originBounds.height(),
                    textPaint);
        }
        //step 5.1 跳转去购买
        Bitmap go = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.conp_go);
        Bitmap scale = getStandardBitmap(go, 48, 48);
        canvas.drawBitmap(scale, CANVAS_WIDTH - 150, CANVAS_HEIGHT - 432, paint);
        bitmapRecycler(scale);
        bitmapRecycler(go);
        textPaint.setColor(Color.WHITE);
        if (coupon != null) {
            setFontType(textPaint, FontType.NOMAL, 34.5f);
            // coupon.endDate is concatenated as it stands; the hint's baseline is 1782 + height at
            // PRICE_LEFT.
            String hint = "优惠券将在" + coupon.endDate + "日过期";
            Rect hitBounds = getTextBounds(textPaint, hint, 34.5F);
            canvas.drawText(hint,
                    PRICE_LEFT,
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 420     // top 间距
                            + hitBounds.height(),
                    textPaint);

            String yuanq = "元券";
            setFontType(textPaint, FontType.MEDIUM, 51);
            Rect yuanqBounds = getTextBounds(textPaint, yuanq, 51);
            // The right-hand group is built from right to left: the label ends at x 1074, the
            // amount ends 6 px before it, and the single leading character touches the amount.
            // Each x therefore depends on the width measured just before it.
            int yuanqLeft = CANVAS_WIDTH - 168 - yuanqBounds.width();
            canvas.drawText(yuanq,
                    yuanqLeft,
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 414     // top 间距
                            + yuanqBounds.height(),
                    textPaint);

            setFontType(textPaint, FontType.BLOD, 63.0F);
            String discount = NumFormatUtils.format(coupon.discount);
            Rect discountBounds = getTextBounds(textPaint, discount, 63);
            int discountLeft = yuanqLeft - discountBounds.width() - 6;
            canvas.drawText(discount,
                    discountLeft,
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 414     // top 间距
                            + discountBounds.height(),
                    textPaint);

            setFontType(textPaint, FontType.MEDIUM, 51);
            String li = "领";
            Rect liBounds = getTextBounds(textPaint, li, 51);
            int liLeft = discountLeft - liBounds.width();
            canvas.drawText(li,
                    liLeft,
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 414     // top 间距
                            + liBounds.height(),
                    textPaint);
        } else {
            // Without a coupon, the buy label is right-aligned to x 1074 on the same baseline the
            // coupon group would use.
            setFontType(textPaint, FontType.MEDIUM, 51);
            String go_buy = "去购买";
            Rect go_buyBounds = getTextBounds(textPaint, go_buy, 51);
            canvas.drawText(go_buy,
                    CANVAS_WIDTH - 168 - go_buyBounds.width(),
                    (MARGIN + 186) // 图片开始位置
                            + IMG_WIDTH // 图片高度
                            + 414     // top 间距
                            + go_buyBounds.height(),
                    textPaint);
        }
        // step 6 二维码 --------------------------
        Bitmap buitmapLogo = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logo_share);
        // The logo is drawn at its natural size at (54,1950).
        canvas.drawBitmap(buitmapLogo, MARGIN, CANVAS_HEIGHT - 258, paint);
        bitmapRecycler(buitmapLogo);
        paint.setColor(Color.WHITE);
        // White box 210 px square at (978,1944)-(1188,2154) with 12-px corners; the 180-px QR code
        // is offset 15 px so 15 + 180 + 15 = 210.
        canvas.drawRoundRect(CANVAS_WIDTH - MARGIN - 210, CANVAS_HEIGHT - MARGIN - 210,
                CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - MARGIN,
                12, 12, paint);
        Bitmap qrCode = ZxingUtils.createQRCodeBitmap(ShareLinkUtils.sku(data), 180, 180);
        canvas.drawBitmap(qrCode, CANVAS_WIDTH - MARGIN - 210 + 15, CANVAS_HEIGHT - MARGIN - 210 + 15, paint);
        bitmapRecycler(qrCode);
        paintRecycler(textPaint);
        paintRecycler(paint);
        canvas.save();//保存
        bitmapRecycler(cache);
        // The poster is reported synchronously on the drawing thread; with no callback set, the
        // result is dropped.
        if (bitmap != null) {
            if (mCallback != null) mCallback.onSuccess(bitmap);
        } else {
            if (mCallback != null) mCallback.onFailed("分享失败");
        }
    }

    /**
     * Left empty, so this renderer does nothing on redraw.
     */
    @Override
    void reDraw(Bitmap cache, Goods data, String... param) {

    }

    /**
     * Lays the title out as one line at most 1038 px wide, ellipsized at the end, using the
     * builder on M and later or the older constructor (spacing ×1.0 plus 2.0) otherwise. The
     * canvas is then shifted to x (1242 - 1038) / 2 = 102 and y 240 + 1122 + 45 = 1407, and
     * save/restore undoes the shift.
     */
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
        canvas.translate((CANVAS_WIDTH - layout.getWidth()) / 2, (MARGIN + 186) + IMG_WIDTH + 45);
        paint.setTextAlign(Paint.Align.CENTER);
        layout.draw(canvas);
        canvas.translate(0, 0);
        canvas.restore();
    }

    /**
     * Cuts the title to 26 characters plus "..." and centres it, with its baseline at height/2 +
     * 1500 (240 + 1122 + 138).
     */
    private void drawSubTitle(Goods data, Canvas canvas, TextPaint textPaint) {
        String title = data.title;
        if (data.title.length() > 26) {
            title = data.title.substring(0, 26) + "...";
        }
        Rect bounds1 = getTextBounds(textPaint, title, 39);
        canvas.drawText(title,
                (CANVAS_WIDTH - bounds1.width()) / 2,
                bounds1.height() / 2 + (MARGIN + 186) + IMG_WIDTH + 138, textPaint);
    }

    /**
     * Clears the callback and drops the singleton, so the next getInstance builds a fresh one.
     */
    public static void onDestory() {
        if (instance != null) {
            instance.mCallback = null;
            instance = null;
        }
    }
}
