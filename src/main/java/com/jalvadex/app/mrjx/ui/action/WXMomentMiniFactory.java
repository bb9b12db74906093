/*
 * Renders a 1242x2208 share poster for one Goods item and passes the finished bitmap to the
 * inherited callback. onDraw paints layers in order, each over the last: a blurred full-bleed
 * background, a darkened ring outside a rounded card, a header with avatar and nickname, the white
 * card with the product image, a gradient band, the title, the price rows, the coupon or buy text,
 * a logo, and a round image loaded from the link. One lazily created instance is shared through
 * getInstance until onDestory drops it along with its callback. An empty link, a missing product
 * image or a missing avatar throws before the callback is reached.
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
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Method;

public class WXMomentMiniFactory extends BaseShareAction<Goods> {

    /**
     * Width of the square product image: the card is 1242 - 2*54 = 1134 wide, inset 6 on each
     * side, which gives 1122.
     */
    public static final int IMG_WIDTH = 1122;

    public static final int CANVAS_HEIGHT = 2208;

    public static final int MARGIN = 54;

    public static final int AVATORWH = 132;

    private static final int CANVAS_WIDTH = 1242;

    public static final int SKU_RADIUS = 24;

    /**
     * Left edge of the title and price text, 54 + 24*2 = 102, which sits 48 inside the card's left
     * edge.
     */
    public static final int PRICE_LEFT = MARGIN + SKU_RADIUS * 2;

    private static final int CANVAS_SCALE = 3;


    private static WXMomentMiniFactory instance;

    /**
     * Double-checked lazy creation. After onDestory sets the field to null, the next call builds a
     * fresh instance with no callback.
     */
    public static WXMomentMiniFactory getInstance(){
        if (instance == null){
            synchronized (WXMomentMiniFactory.class){
                if (instance == null){
                    instance = new WXMomentMiniFactory();
                }
            }
        }
        return instance;
    }
    
    private WXMomentMiniFactory() { super(); }


    @Override
    void reDraw(Bitmap bitmap, Goods data, String... extras) {
    }

    @Override
    void onDraw(Goods goods, String... extras) {
        // Only the first extra is read, as the link. It is also the source of the round image
        // drawn at the bottom of the poster.
        String link = (extras != null && extras.length > 0) ? extras[0] : null;
        if (TextUtils.isEmpty(link))
            throw new UnsupportedOperationException(" 分享时 链接不能为空失败异常 ");

        Bitmap re = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        re.setHasAlpha(true);
        Canvas canvas = initCanvas(re);
        Paint paint = getPaint();

        Bitmap glideBitmap = getGlideBitmap(goods.hdImg);
        if (glideBitmap == null){
            throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
        }

        //高斯模糊
        Bitmap copyBitmap = glideBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap blurBitmap = RenderScriptBlur.blur(UIUtils.getContext(), copyBitmap,1, 25);
        // The blurred image is stretched to the full canvas size before it is drawn at the origin.
        Bitmap bitmap = getStandardBitmap(blurBitmap, CANVAS_WIDTH, CANVAS_HEIGHT);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        bitmapRecycler(blurBitmap);
        bitmapRecycler(bitmap);

        // Semi-transparent dark tint for the ring outside the card, so the white header text
        // stands out on the blurred image.
        paint.setColor(Color.parseColor("#66261A1A"));
        // drawDoubleRoundRect is looked up by reflection. It tints only the area between the full
        // canvas and the inner card, 54..1188 by 240..1890 (54*4+24 = 240, 2208-324+6 = 1890). If
        // the lookup or the call throws, the same ring is filled through an even-odd path.
        try {
            Method onDrawMthod = Canvas.class
                    .getDeclaredMethod("drawDoubleRoundRect", RectF.class, float[].class,
                            RectF.class, float[].class, Paint.class);
            onDrawMthod.setAccessible(true);
            onDrawMthod.invoke(canvas
                    , new RectF(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT), new float[]{0, 0, 0, 0, 0, 0, 0, 0}
                    , new RectF(MARGIN, MARGIN * 4 + SKU_RADIUS, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - MARGIN * 6 + 6)
                    , new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS}
                    , paint);
        } catch (Exception e) {
            e.printStackTrace();
            drawOutside(canvas, CANVAS_WIDTH, CANVAS_HEIGHT, new RectF(MARGIN, MARGIN * 4 + SKU_RADIUS, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - MARGIN * 6 + 6), SKU_RADIUS, paint);
        }

        paint.setColor(Color.WHITE);
        // A null avatar aborts the whole render with an exception, not a failure callback.
        Bitmap dummyBitmap = getGlideBitmap(UserConstant.getAvatar());
        if (dummyBitmap == null){
            throw new UnsupportedOperationException(" 分享时 未登录异常 ");
        }
        // The avatar is scaled to 132x132, cut to an oval and drawn at (54,54). Both temporary
        // bitmaps are recycled right after drawing.
        Bitmap standardAvatar = getStandardBitmap(dummyBitmap, AVATORWH, AVATORWH);
        Bitmap ovalAvatar = getOvalBitmap(standardAvatar);
        canvas.drawBitmap(ovalAvatar, MARGIN, MARGIN, paint);
        bitmapRecycler(standardAvatar);
        bitmapRecycler(ovalAvatar);

        TextPaint textPaint = getTextPaint();
        textPaint.setColor(Color.WHITE);
        String userName = UserConstant.getNickname();
        int left = MARGIN + AVATORWH + SKU_RADIUS;
        if (!TextUtils.isEmpty(userName)) {
            // Names longer than 8 characters are cut to their first 8 and followed by "...".
            if (userName.length() > 8) userName = userName.substring(0, 8) + "...";
            setFontType(textPaint, FontType.BLOD, 48);
            Rect textBounds = getTextBounds(textPaint, userName, 48);
            canvas.drawText(userName, left, AVATORWH, textPaint);
            // The next text starts after the name plus a 24 gap. With no name it starts at 54 +
            // 132 + 24 = 210.
            left += textBounds.width() + 24;
        }
        // The follow-up label keeps the 48 size but uses the NOMAL stroke weight, on a baseline 6
        // lower (138) than the name's.
        textPaint.setStrokeWidth(FontType.NOMAL.getValue());
        Rect textBounds = getTextBounds(textPaint, "推荐给你", 48);
        canvas.drawText("推荐给你", left, AVATORWH + 6, textPaint);

        Bitmap jdTag = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.jdtag_share);
        Bitmap standardJdTag = getStandardBitmap(jdTag, 285, 72);
        // The tag is right-aligned to the margin at x = 1242 - 54 - 285 = 903 and centred on the
        // avatar row at y = 54 + (132 - 72)/2 = 84.
        canvas.drawBitmap(standardJdTag, CANVAS_WIDTH - MARGIN - 285, MARGIN + (AVATORWH - 72) / 2, paint);
        bitmapRecycler(jdTag);
        bitmapRecycler(standardJdTag);

        //个性化背景
        Path path = new Path();
        // The upper white part of the card runs from y 240 to 1710 with only the top corners
        // rounded. Its square bottom edge meets the gradient band below.
        path.addRoundRect(MARGIN, MARGIN * 4 + SKU_RADIUS, CANVAS_WIDTH - MARGIN/*1188*/, 1710
                , new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, 0f, 0f, 0f, 0f}, Path.Direction.CW);
        path.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);

        // The product image is drawn at (60,246), so it ends at 246 + 1122 = 1368. That leaves
        // 1368..1710 for the title and price rows.
        Bitmap img = getStandardBitmap(glideBitmap, IMG_WIDTH, 1122);
        Bitmap roundImg = createRoundBitmap(img, SKU_RADIUS, SKU_RADIUS, 0, 0);
        canvas.drawBitmap(roundImg, MARGIN + 6, MARGIN * 4 + SKU_RADIUS + 6/*246*/, paint);
        bitmapRecycler(roundImg);
        bitmapRecycler(img);

        //画底部背景
        Paint bottomPaint = getPaint();
        // The horizontal gradient spans x 0..1134, and CLAMP holds the end colour for x beyond
        // 1134.
        LinearGradient linearGradient = new LinearGradient(0, 0, CANVAS_WIDTH-MARGIN*2, 0, UIUtils.parseColor("#FFFF6666"), UIUtils.parseColor("#FFFF4848"), Shader.TileMode.CLAMP);
        bottomPaint.setShader(linearGradient);
        path = new Path();
        // The band from 1710 to 1890 has only its bottom corners rounded. Together with the white
        // part it fills the card rectangle that the tinted ring surrounds.
        path.addRoundRect(MARGIN, 1710, CANVAS_WIDTH - MARGIN, 1890
                , new float[]{0f, 0f, 0f, 0f, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS}, Path.Direction.CW);
        path.close();
        canvas.drawPath(path, bottomPaint);
        paintRecycler(bottomPaint);

        //画场地
        String title = goods.title;
        if (!TextUtils.isEmpty(title)){
            setFontType(textPaint, FontType.MEDIUM, 39);
            textPaint.setColor(0xFF242424);
            drawTitle(goods, canvas, paint, textPaint);
        }

        //画场地信息
        setFontType(textPaint, FontType.BLOD, 39);
        textPaint.setColor(UIUtils.getColor(R.color.red));
        // Baseline area for the first price row, the label just below the title at y 1407.
        int startY = 1542;
        Coupons coupons = goods.coupon();
        if (coupons != null) {
            String hint = "券后价";
            textBounds = getTextBounds(textPaint, hint, 39);
            canvas.drawText(hint, PRICE_LEFT, startY + textBounds.height() + 6, textPaint);
            //画优惠图
            int left1 = PRICE_LEFT + textBounds.width() + 12;
            if (!TextUtils.isEmpty(goods.discountStr)){
                Bitmap off = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.off_red);
                Bitmap standardOff = getStandardBitmap(off, 120, 48);
                canvas.drawBitmap(standardOff, left1, startY + 3, paint);
                bitmapRecycler(standardOff);
                bitmapRecycler(off);
                setFontType(textPaint, FontType.BLOD, 36);
                textPaint.setColor(Color.WHITE);
                textBounds = getTextBounds(textPaint, goods.discountStr, 36);
                canvas.drawText(goods.discountStr, left1 + 18, startY + textBounds.height() + 12, textPaint);
            }
        }else {
            String hint = "现价";
            textBounds = getTextBounds(textPaint, hint, 39);
            canvas.drawText(hint, PRICE_LEFT, startY + textBounds.height() + 6, textPaint);
        }

        //画价格
        setFontType(textPaint, FontType.BLOD, 39);
        textPaint.setColor(UIUtils.getColor(R.color.red));
        // The second price row, the currency sign followed by the big price, starts at y 1620.
        startY = 1620;
        String rmb = "¥";
        textBounds = getTextBounds(textPaint, rmb, 39);
        canvas.drawText(rmb, PRICE_LEFT, startY + textBounds.height() + 15, textPaint);
        left = PRICE_LEFT + textBounds.width();

        //画具体价格
        String real = NumFormatUtils.pointUP(2, goods.price);
        setFontType(textPaint, FontType.BLOD, 69);
        textBounds = getTextBounds(textPaint, real, 69);
        // The large price is raised by 24 so that its 69-size glyphs line up with the smaller
        // currency sign.
        canvas.drawText(real, left, startY - 24 + textBounds.height() + 15, textPaint);
        left += textBounds.width();

        //画原价
        if (coupons != null){
            //后面跟随京东 原价
            left += 30;
            setFontType(textPaint, FontType.NOMAL, 39);
            textPaint.setColor(UIUtils.getColor(R.color.mid_gray));
            String shop = "京东";
            textBounds = getTextBounds(textPaint, shop, 39);
            canvas.drawText(shop, left, startY + textBounds.height() + 6, textPaint);
            int left1 = left + textBounds.width();

            real = "¥" + NumFormatUtils.pointUP(2, goods.originPrice);
            textBounds = getTextBounds(textPaint, real, 39);
            canvas.drawText(real, left1, startY + textBounds.height() + 12, textPaint);
            // A line drawn 3 above the text-height mark strikes through the original price, using
            // the same grey paint.
            canvas.drawLine(left1, startY + textBounds.height() - 3, left1 + textBounds.width(), startY + textBounds.height() - 3, textPaint);
        }

        Bitmap conp_go = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.conp_go);
        Bitmap standardConpGo = getStandardBitmap(conp_go, 48, 48);
        // The arrow icon is fixed at x = 1242 - 108 - 42 = 1092 inside the gradient band.
        canvas.drawBitmap(standardConpGo, CANVAS_WIDTH-MARGIN*2 - 42, 1776, paint);
        bitmapRecycler(standardConpGo);
        bitmapRecycler(conp_go);

        textPaint.setColor(Color.WHITE);
        //下单领优惠图
        if (coupons != null) {
            setFontType(textPaint, FontType.NOMAL, 34.5f);
            String hint = "优惠券将在" + coupons.endDate + "日过期";
            textBounds = getTextBounds(textPaint, hint, 34.5f);
            canvas.drawText(hint, PRICE_LEFT, 1776 + textBounds.height() + 6, textPaint);

            setFontType(textPaint, FontType.MEDIUM, 51);
            //画元券
            hint = "元券";
            textBounds = getTextBounds(textPaint, hint, 51);
            // Coupon text is laid out right to left. The right end of the "元券" label sits at 1242
            // - 108 - 60 = 1074, the amount goes to its left with a 6 gap, and "领" goes left of
            // the amount.
            int left1 = CANVAS_WIDTH - MARGIN * 2 - 60 - textBounds.width();
            canvas.drawText(hint, left1, 1764 + textBounds.height() + 12, textPaint);

            setFontType(textPaint, FontType.BLOD, 63);
            //画优惠券具体金额
            String disCountStr = goods.discountStr == null ? "" : goods.discountStr;
            textBounds = getTextBounds(textPaint, disCountStr, 63);
            left1 -= textBounds.width() + 6;
            canvas.drawText(disCountStr, left1, 1761 + textBounds.height() + 15, textPaint);

            setFontType(textPaint, FontType.MEDIUM, 51);
            //画领字
            hint = "领";
            textBounds = getTextBounds(textPaint, hint, 51);
            left1 = left1 - textBounds.width();
            canvas.drawText(hint, left1, 1764 + textBounds.height() + 12, textPaint);
        } else {
                setFontType(textPaint, FontType.MEDIUM, 51);
                String hint = "去购买";
                textBounds = getTextBounds(textPaint, hint, 51);
                canvas.drawText(hint, CANVAS_WIDTH - MARGIN * 2 - 60 - textBounds.width(), 1764 + textBounds.height() + 12, textPaint);
        }

        Bitmap logo = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logo_share);
        // The logo is drawn unscaled at (54,1950), below the card, which ends at 1890.
        canvas.drawBitmap(logo, MARGIN, 1950, paint);
        bitmapRecycler(logo);

        //二维码
        paint.setColor(Color.WHITE);
        int qrCodeSize = 198;
        // The image loaded from the link is scaled to 198x198, cut to an oval, and right-aligned
        // to the margin at x = 1242 - 54 - 198 = 990.
        Bitmap icons = getGlideBitmap(extras[0]);
        Bitmap standardIcons = getStandardBitmap(icons, qrCodeSize, qrCodeSize);
        Bitmap ovalIcons = getOvalBitmap(standardIcons);
        canvas.drawBitmap(ovalIcons, CANVAS_WIDTH - MARGIN - qrCodeSize, 1950, paint);
        bitmapRecycler(ovalIcons);
        bitmapRecycler(standardIcons);
        // Only the paints and the temporary bitmaps are recycled here. The result bitmap re goes
        // to the callback, and the receiver owns it.
        paintRecycler(textPaint);
        paintRecycler(paint);
        canvas.save();
        if (mCallback != null) mCallback.onSuccess(re);
    }

    /**
     * Draws the title as one line, ellipsized at the end if it overflows the 1242 - 2*102 = 1038
     * width. The layout is translated to x = (1242 - 1038)/2 = 102 and y = 1407.
     */
    private void drawTitle(Goods goods, Canvas canvas, Paint paint, TextPaint textPaint){

        StaticLayout staticLayout;
        int top = 1407;
        int width = CANVAS_WIDTH - PRICE_LEFT * 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            staticLayout = StaticLayout.Builder.obtain(goods.title, 0,
                    goods.title.length(), textPaint, width)
                    .setMaxLines(1)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setEllipsizedWidth(width)
                    .build();
        } else {
            // Before API 23 the deprecated constructor is used with the same width and end
            // ellipsis. It has no max-line limit and relies on the ellipsized width instead.
            staticLayout = new StaticLayout(goods.title, 0, goods.title.length(),
                    textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 2.0f, false, TextUtils.TruncateAt.END, width);
        }

        // save and restore undo the translation, so later draws still use canvas coordinates.
        canvas.save();
        canvas.translate((CANVAS_WIDTH - staticLayout.getWidth())/2, top);
        paint.setTextAlign(Paint.Align.CENTER);
        staticLayout.draw(canvas);
        canvas.translate(0,0);
        canvas.restore();
    }

    /**
     * Centers the title horizontally around y 1500, cutting it to 26 characters plus "..." when
     * longer.
     */
    private void drawSubTitle(Goods goods, Canvas canvas, TextPaint textPaint){
        int top = 1500;
        //子标题
        String title = goods.title;
        if (goods.title.length() > 26)
            title = goods.title.substring(0, 26) + "...";
        Rect bounds = getTextBounds(textPaint, title, 39);
        canvas.drawText(title, (CANVAS_WIDTH - bounds.width())/2, top + bounds.height() / 2, textPaint);
    }

    /**
     * Clears the callback before dropping the singleton, so a render in progress on the old
     * instance reports to nobody.
     */
    public static void onDestory() {
        if (instance != null){
            instance.mCallback = null;
            instance = null;
        }
    }

}
