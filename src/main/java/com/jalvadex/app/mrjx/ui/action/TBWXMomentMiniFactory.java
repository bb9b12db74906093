/*
 * Builds a 1242x2208 share poster for a TBGoods item on one ARGB canvas and hands it to mCallback.
 * onDraw paints fixed layers from back to front: the blurred goods image, a translucent frame
 * around the product card, the avatar and nickname, a white card with the product image, the
 * title, the price row, a gradient coupon or buy strip, and last the bottom logo and the image
 * loaded from files[0]. One Paint and one TextPaint are reused throughout, so each section sets
 * its own color and font before drawing. Layout values are design units times three. The instance
 * is a lazily created singleton that onDestory clears.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Method;

/**
 * 微信 小程序 图片生成
 * <p>
 * 1.背景图
 * 2.圆角矩形
 * 3.圆形头像
 */
@SuppressLint({"NewApi", "LocalSuppress"})
public class TBWXMomentMiniFactory extends BaseShareAction<TBGoods> {

    private static TBWXMomentMiniFactory instance;
    // Every layout number in onDraw is a design-unit value times this factor, so 414 units give a
    // 1242-pixel-wide canvas.
    private static final int CANVAS_SCALE = 3;
    private static final int CANVAS_WIDTH = CANVAS_SCALE * 414;
    // Given directly in pixels rather than multiplied by CANVAS_SCALE; it equals 736 design units
    // times three.
    public static final int CANVAS_HEIGHT = 2208;


    public static final int MARGIN = CANVAS_SCALE * 18;
    public static final int AVATORWH = CANVAS_SCALE * 44;
    public static final int SKU_RADIUS = CANVAS_SCALE * 8;
    // Product image side is 374 units, or 1122 px, which fits the 378-unit white card with a
    // 2-unit inset on each side.
    public static final int IMG_WIDTH = CANVAS_SCALE * 374;
    public static final int PRICE_LEFT = CANVAS_SCALE * 34;

    private TBWXMomentMiniFactory() {
    }

    // Double-checked locking: the unsynchronized check skips the lock once the instance exists,
    // and the second check inside the lock stops two threads from each creating one.
    public static TBWXMomentMiniFactory getInstance() {
        if (null == instance) {
            synchronized (TBWXMomentMiniFactory.class) {
                if (null == instance) {
                    instance = new TBWXMomentMiniFactory();
                }
            }
        }
        return instance;
    }

    @Override
    void onDraw(TBGoods tbGoods, String... files) {

        // Only the first entry of files is used; it is loaded near the end as the image drawn in
        // the bottom-right circle.
        final String monetPic1 = files != null && files.length > 0 ? files[0] : null;

        // Fails before any bitmap is allocated, so a null or empty files array aborts the poster
        // with nothing drawn.
        if (TextUtils.isEmpty(monetPic1)) {
            throw new UnsupportedOperationException(" 分享时 链接不能为空失败异常 ");
        }

        final Bitmap bitmapWH = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmapWH.setHasAlpha(true);
        final Canvas canvas = initCanvas(bitmapWH);
        final Paint paint = getPaint();
        // 网络图片
        final Bitmap bitmap = getGlideBitmap(tbGoods.img());
        if (null == bitmap) {
            throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
        }
        // Blurring a mutable copy leaves the original goods bitmap untouched for that later reuse.
        final Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        final Bitmap blur = RenderScriptBlur.blur(UIUtils.getContext(), bitmapCopy, 1.0f, 25);//高斯模糊
        final Bitmap scale = getStandardBitmap(blur, CANVAS_WIDTH, CANVAS_HEIGHT);
        canvas.drawBitmap(scale, 0, 0, paint);
        bitmapRecycler(blur);
        bitmapRecycler(scale);

        // This color is used only by the frame overlay below, including the fallback path; the
        // avatar section resets the paint to white.
        paint.setColor(Color.parseColor("#66261A1A"));

        //外部矩形
        // 外部矩形弧度
        float[] outerRadii = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f};
        // 内部矩形与外部矩形的距离
        RectF inside = new RectF(MARGIN, 80 * CANVAS_SCALE, CANVAS_WIDTH - MARGIN, 630 * CANVAS_SCALE);

        // 内部矩形弧度
        float[] innerRadii = new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS};

        /** 绘制圆环方法 */
        try {
            // Looked up by reflection. If lookup or invoke throws, the fallback darkens everything
            // outside the inner rounded rect with an even-odd path.
            Method method = Canvas.class.getDeclaredMethod("drawDoubleRoundRect", RectF.class, float[].class, RectF.class, float[].class, Paint.class);
            method.setAccessible(true);
            // The outer rect is the whole canvas with square corners, so the fill covers
            // everything between the canvas edges and the rounded inner rect.
            method.invoke(canvas, new RectF(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT), outerRadii, inside, innerRadii, paint);
        } catch (Exception e) {
            e.printStackTrace();
            drawOutside(canvas, CANVAS_WIDTH, CANVAS_HEIGHT, inside, SKU_RADIUS, paint);
        }

        //头像
        paint.setColor(Color.WHITE);
        // A null avatar is treated as not logged in and aborts the poster, even though the
        // background has already been drawn.
        final Bitmap ovalAvator = getGlideBitmap(UserConstant.getAvatar());
        if (null == ovalAvator) {
            throw new UnsupportedOperationException(" 分享时 未登录异常 ");
        }
        final Bitmap avator = getStandardBitmap(ovalAvator, AVATORWH, AVATORWH);
        final Bitmap oval = getOvalBitmap(avator);
        // The avatar is 132x132 at (54, 54), so it sits in the top margin above the card, which
        // starts at y 240.
        canvas.drawBitmap(oval, MARGIN, MARGIN, paint);
        bitmapRecycler(avator);
        bitmapRecycler(oval);

        //昵称
        final TextPaint textPaint = getTextPaint();
        textPaint.setColor(Color.WHITE);
        String nick = UserConstant.getNickname();
        // Text after the avatar starts at 210 px, just right of the avatar's right edge at 186.
        int startX = 70 * 3;
        if (!TextUtils.isEmpty(nick)) {
            // Nicknames longer than 8 characters keep the first 8 plus an ellipsis, so 10
            // characters become 11.
            if (nick.length() > 8) {
                nick = nick.substring(0, 8) + "...";
            }
            final float size = 16 * 3;
            setFontType(textPaint, FontType.BLOD, size);
            final Rect rect = getTextBounds(textPaint, nick, size);
            canvas.drawText(nick, startX, 44 * 3, textPaint);
            // Moves the caption start past the nickname plus a 24-px gap; with no nickname the
            // caption is drawn at 210.
            startX += rect.width() + 8 * 3;
        }
        //文案
        textPaint.setStrokeWidth(FontType.NOMAL.getValue());
        getTextBounds(textPaint, "推荐给你", 48);
        canvas.drawText("推荐给你", startX, 46 * 3, textPaint);

        //商城标识
        final Bitmap logoS = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.jdtag_share);
        final Bitmap logo = getStandardBitmap(logoS, 95 * 3, 24 * 3);
        // The logo is 285x72 at (903, 84), so its right edge lands at 1188, the card's right edge.
        canvas.drawBitmap(logo, 301 * 3, 28 * 3, paint);
        bitmapRecycler(logoS);
        bitmapRecycler(logo);

        //上部矩形带上方圆角 商品区域
        float[] outerRadiifff1 = new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, 0f, 0f, 0f, 0f};
        Path pathfff1 = new Path();
        // The white card spans x 54..1188 and y 240..1710, rounded only at its two top corners;
        // the gradient strip later fills 1710..1890 beneath it.
        pathfff1.addRoundRect(new RectF(18 * 3, 80 * 3, 396 * 3, 570 * 3), outerRadiifff1, Path.Direction.CW);
        pathfff1.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(pathfff1, paint);

        //展示图 374 * 374
        final Bitmap img_374 = getStandardBitmap(bitmap, IMG_WIDTH, IMG_WIDTH);
        final Bitmap bitmapfff = createRoundBitmap(img_374, SKU_RADIUS, SKU_RADIUS, 0, 0);
        // Offset 2 units inside the card at (60, 246), so the 1122-px image ends at x 1182 and y
        // 1368, which leaves room for the title below.
        canvas.drawBitmap(bitmapfff//
                , CANVAS_SCALE * 18 + CANVAS_SCALE * 2//
                , CANVAS_SCALE * 80 + CANVAS_SCALE * 2//
                , paint);
        bitmapRecycler(bitmapfff);
        bitmapRecycler(img_374);

        //渐变
        final Paint gradientPaint = getPaint();
        int startTag = UIUtils.parseColor("#FFFF6666");
        int endTag = UIUtils.parseColor("#FFFF4848");
        // The gradient runs along x from 0 to 1134 px, the card's width; beyond that the end color
        // is clamped.
        Shader shader = new LinearGradient(0, 0//
                , CANVAS_WIDTH - MARGIN * 2, 0, startTag, endTag, Shader.TileMode.CLAMP);
        gradientPaint.setShader(shader);

        Path pathffff = new Path();
        //底部矩形带下方圆角
        float[] outerRadiiffff = new float[]{0f, 0f, 0f, 0f, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS};
        // This strip spans y 1710..1890 with rounded bottom corners and closes off the card; the
        // coupon or buy text is drawn on top of it later.
        pathffff.addRoundRect(new RectF(MARGIN, 570 * 3, CANVAS_WIDTH - MARGIN, 630 * 3)//
                , outerRadiiffff, Path.Direction.CW);
        pathffff.close();
        canvas.drawPath(pathffff, gradientPaint);

        paintRecycler(gradientPaint);

        //标题
        if (!TextUtils.isEmpty(tbGoods.title)) {
            setFontType(textPaint, FontType.MEDIUM, 13 * 3);
            textPaint.setColor(-14408668);
            drawTitle(tbGoods.title, canvas, paint, textPaint);
        }

        //价格
        setFontType(textPaint, FontType.BLOD, 13 * 3);
        textPaint.setColor(UIUtils.getColor(R.color.red));

        // Whether a coupon exists decides three things: the price label, whether the struck-out
        // original price is shown, and whether the strip shows the coupon text or the buy text.
        boolean coupon_exist = tbGoods.coupon != null;
        if (coupon_exist) {
            final Rect couponTextRec = getTextBounds(textPaint, "券后价", 13 * 3);
            // The label's baseline is y 1548 plus its measured height, so the top of the text sits
            // near 1548.
            final int couponTop = 514 * 3 + 2 * 3;
            canvas.drawText("券后价", 34 * 3, couponTop + couponTextRec.height(), textPaint);
            // The badge starts 12 px right of the label: 102 + label width + 12.
            final int startLeft = 34 * 3 + couponTextRec.width() + 4 * 3;
            // The discount badge and its text are drawn only when discountStr is non-empty.
            if (!TextUtils.isEmpty(tbGoods.discountStr)) {
                final Bitmap off = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.off_red);
                final Bitmap radioal = getStandardBitmap(off, 40 * 3, 16 * 3);
                canvas.drawBitmap(radioal, startLeft, 515 * 3, paint);
                bitmapRecycler(radioal);
                bitmapRecycler(off);
                setFontType(textPaint, FontType.BLOD, 12 * 3);
                textPaint.setColor(-1);
                final Rect radioRect = getTextBounds(textPaint, tbGoods.discountStr, 12 * 3);
                final int top = 516 * 3 + 2 * 3;
                // The badge text is inset 18 px from the badge's left edge, and its top is near y
                // 1554 inside the 48-px-high badge that starts at 1545.
                canvas.drawText(tbGoods.discountStr, startLeft + 6 * 3, top + radioRect.height(), textPaint);
            }
        } else {//售价 提示
            final Rect txgj = getTextBounds(textPaint, "现价", 13 * 3);
            final int couponTop = 514 * 3 + 2 * 3;
            canvas.drawText("现价", 34 * 3, couponTop + txgj.height(), textPaint);
        }

        //金额-1
        setFontType(textPaint, FontType.BLOD, 13 * 3);
        textPaint.setColor(UIUtils.getColor(R.color.red));
        String character = "¥";
        final Rect signRect = getTextBounds(textPaint, character, 13 * 3);
        final float priceTop = 540 * 3 + 5 * 3;
        canvas.drawText(character, 34 * 3, priceTop + signRect.height(), textPaint);

        //金额-2
        int right = 34 * 3 + signRect.width();
        String price = NumFormatUtils.pointUP(2, tbGoods.price);
        setFontType(textPaint, FontType.BLOD, 23 * 3);
        Rect priceRect = getTextBounds(textPaint, price, 23 * 3);
        // The digits use a larger 69-px font with a higher top (1611) than the yen sign (1635).
        final float priceNumTop = 532 * 3 + 5 * 3;
        canvas.drawText(price, right, priceNumTop + priceRect.height(), textPaint);
        right += priceRect.width();

        if (coupon_exist) {
            //京东价
            right += 10 * 3;
            setFontType(textPaint, FontType.NOMAL, 13 * 3);
            textPaint.setColor(UIUtils.getColor(R.color.mid_gray));
            Rect rect1 = getTextBounds(textPaint, "京东", 13 * 3);
            canvas.drawText("京东", right, 539 * 3 + 3 * 3 + rect1.height(), textPaint);
            right += rect1.width();
            //原价
            character = "¥" + NumFormatUtils.pointUP(2, tbGoods.originPrice);
            rect1 = getTextBounds(textPaint, character, 13 * 3);
            canvas.drawText(character, right, 540 * 3 + 4 * 3 + rect1.height(), textPaint);
            //中划线
            canvas.drawLine(right, 539 * 3 + rect1.height(), right + rect1.width(), 539 * 3 + rect1.height(), textPaint);
        }
        //购物车按钮
        final Bitmap logoHere = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.conp_go);
        final Bitmap logoHereS = getStandardBitmap(logoHere, 16 * 3, 16 * 3);
        // The icon is 48x48 at (1092, 1776), inside the gradient strip.
        canvas.drawBitmap(logoHereS, 364 * 3, 592 * 3, paint);
        bitmapRecycler(logoHereS);
        bitmapRecycler(logoHere);

        textPaint.setColor(-1);
        // The coupon text is laid out right to left, ending at x 1074: the unit text, then the
        // amount 6 px to its left, then the first character. For a 100-px unit text and an 80-px
        // amount, the unit starts at 974, the amount at 888, and the first character ends at 888.
        if (coupon_exist) {
            //注释提示
            setFontType(textPaint, FontType.NOMAL, 11.5f * 3);
            // The expiry note embeds whatever coupon.endDate() returns.
            character = "优惠券将在" + tbGoods.coupon.endDate() + "日过期";
            Rect rect1 = getTextBounds(textPaint, character, 11.5f * 3);
            canvas.drawText(character, 34 * 3, 592 * 3 + 2 * 3 + rect1.height(), textPaint);
            //设置优惠券元
            setFontType(textPaint, FontType.MEDIUM, 17 * 3);
            character = "元券";
            rect1 = getTextBounds(textPaint, character, 17 * 3);
            right = 358 * 3 - rect1.width();
            canvas.drawText(character, right, 588 * 3 + 4 * 3 + rect1.height(), textPaint);
            //优惠券金额
            setFontType(textPaint, FontType.BLOD, 21 * 3);
            // Same discountStr as the badge above. A missing value is measured and drawn as an
            // empty string.
            final String discount = tbGoods.discountStr == null ? "" : tbGoods.discountStr;
            rect1 = getTextBounds(textPaint, discount, 21 * 3);
            int numRight = right - rect1.width() - 2 * 3;

            canvas.drawText(discount, numRight, 587 * 3 + 5 * 3 + rect1.height(), textPaint);
            //优惠券第一个字
            setFontType(textPaint, FontType.MEDIUM, 17 * 3);
            character = "领";
            rect1 = getTextBounds(textPaint, character, 17 * 3);
            right = numRight - rect1.width();

            canvas.drawText(character, right, 588 * 3 + 4 * 3 + rect1.height(), textPaint);
        } else {
            //注释提示
            setFontType(textPaint, FontType.MEDIUM, 17 * 3);
            character = "去购买";
            final Rect rect1 = getTextBounds(textPaint, character, 17 * 3);
            // Without a coupon the buy text is right-aligned to x 1074, the same end point as the
            // coupon text.
            canvas.drawText(character, 358 * 3 - rect1.width(), 588 * 3 + 4 * 3 + rect1.height(), textPaint);
        }


        //底部Logo
        final Bitmap logoB = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logo_share);
        // The bottom logo is drawn at its decoded size at (54, 1950), below the strip that ends at
        // 1890.
        canvas.drawBitmap(logoB, MARGIN, 650 * 3, paint);
        bitmapRecycler(logoB);

        paint.setColor(Color.WHITE);
        //二维码
        final Bitmap bitmapSku = getGlideBitmap(monetPic1);
        // The files[0] image becomes a 198x198 circle at (990, 1950); its right edge at 1188 lines
        // up with the card.
        final Bitmap nbitmapSku = getStandardBitmap(bitmapSku, 66 * 3, 66 * 3);
        final Bitmap ovalSku = getOvalBitmap(nbitmapSku);
        canvas.drawBitmap(ovalSku, 330 * 3, 650 * 3, paint);
        bitmapRecycler(ovalSku);
        bitmapRecycler(nbitmapSku);

        paintRecycler(textPaint);
        paintRecycler(paint);
        canvas.save();

        // The finished bitmap is handed over only when a callback is set.
        if (null != mCallback) {
            mCallback.onSuccess(bitmapWH);
        }
    }

    /**
     * 标题绘制
     */
    private void drawTitle(String content, @NonNull Canvas canvas//
            , @NonNull Paint paint, @NonNull TextPaint textPaint) {
        StaticLayout staticLayout;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The layout is 1038 px (346 units) wide with an end ellipsis, and the Builder path
            // also caps it at one line.
            final StaticLayout.Builder stb = StaticLayout.Builder.obtain(content, 0, content.length(), textPaint, 346 * CANVAS_SCALE) //设置自动换行
                    .setMaxLines(1) //最大行数
                    .setEllipsize(TextUtils.TruncateAt.END)//始终保持单行显示，不会滚动截断 ，超出最大行数才会出现省略号
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)//设置对齐方式
                    .setEllipsizedWidth(346 * CANVAS_SCALE);
            staticLayout = stb.build();
        } else {
            staticLayout = new StaticLayout(content//
                    , 0//
                    , content.length()//
                    , textPaint//
                    , 346 * CANVAS_SCALE//
                    , Layout.Alignment.ALIGN_NORMAL//
                    , 1.f, 2.f, false//
                    , TextUtils.TruncateAt.END//始终保持单行显示，不会滚动截断 ，超出最大行数才会出现省略号
                    , 346 * CANVAS_SCALE);
        }
        canvas.save();
        // Centers the layout: (1242 - 1038) / 2 = 102 px, the same left edge as the price text.
        // The layout is then drawn with its top at y 1407.
        final float left = (414 * CANVAS_SCALE - staticLayout.getWidth()) / 2;
        canvas.translate(left, 469 * 3);//长标题大居中
        paint.setTextAlign(Paint.Align.CENTER);
        staticLayout.draw(canvas);
        canvas.translate(0, 0);
        // save and restore scope the translation, so later drawing uses untranslated coordinates.
        canvas.restore();
    }

    @Override
    void reDraw(Bitmap bitmap, TBGoods tbGoods, String... files) {

    }

    // Titles longer than 26 characters are cut to 26 plus an ellipsis and then centered: x = (1242
    // - width) / 2, with the baseline at 1500 plus half the text height.
    private void drawSubTitle(Goods bean, @NonNull Canvas canvas, @NonNull TextPaint mPaint) {
        String conten = bean.title;
        if (bean.title.length() > 26) {
            conten = bean.title.substring(0, 26) + "...";
        }
        final Rect bounds = getTextBounds(mPaint, conten, 13 * 3);
        canvas.drawText(conten, (414 * 3 - bounds.width()) / 2, 500 * 3 + bounds.height() / 2, mPaint);
    }


    // Clears the callback and drops the singleton, so the next getInstance call builds a fresh
    // instance with no callback.
    public static void onDestory() {
        if (null != instance) {
            instance.mCallback = null;
            instance = null;
        }
    }
}
