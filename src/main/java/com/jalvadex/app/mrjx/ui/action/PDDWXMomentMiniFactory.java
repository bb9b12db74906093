/*
 * Renders a share poster for a PDDGoods item onto a 1242×2208 ARGB bitmap and passes it to
 * mCallback.onSuccess. onDraw paints back to front: the blurred product image as background, a
 * tinted frame around the card, the avatar and nickname header, a tag logo, the white card with
 * the product image, a gradient footer band, the title, the price panel, the coupon or buy strip,
 * the app logo, and finally the code image loaded from the first string argument. It throws
 * UnsupportedOperationException when that argument is empty or when the product image or avatar
 * bitmap comes back null. One shared instance is created lazily; onDestory drops it together with
 * its callback.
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
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Method;

public class PDDWXMomentMiniFactory extends BaseShareAction<PDDGoods> {
    // 画布的宽度
    private static final int CANVAS_WIDTH = 1242;
    // 画布的高度
    public static final int CANVAS_HEIGHT = 2208;


    public static final int MARGIN = 54;
    // 封面图宽度
    public static final int IMG_WIDTH = CANVAS_WIDTH - MARGIN * 2 - 12;


    public static final int AVATORWH = 132;
    public static final int PRICE_LEFT = 102;

    // 画布相对设计稿的缩放比例
    private static final int CANVAS_SCALE = 3;

    // SKU主体区域的圆角
    public static final int SKU_RADIUS = 24;

    private PDDWXMomentMiniFactory() {
    }

    private static PDDWXMomentMiniFactory instance;

    /**
     * Creates the instance on the first call and returns the same one afterwards; after onDestory
     * the next call builds a new one.
     */
    public static PDDWXMomentMiniFactory getInstance() {
        if (instance == null) {
            synchronized (PDDWXMomentMiniFactory.class) {
                if (instance == null) {
                    instance = new PDDWXMomentMiniFactory();
                }
            }
        }
        return instance;
    }

    @Override
    void onDraw(PDDGoods data, String... strings) {
        // The first vararg is the code image source, fetched with getGlideBitmap near the end of
        // this method.
        String code = strings != null && strings.length > 0 ? strings[0] : null;
        if (TextUtils.isEmpty(code)) throw new UnsupportedOperationException(" 分享时 链接不能为空失败异常 ");
        Bitmap result = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = initCanvas(result);
        Paint paint = getPaint();

        Bitmap backBmp = getGlideBitmap(data.img());
        if (backBmp == null) throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
        // backBmp is drawn again later as the cover, so it is not recycled here; only the blurred
        // and scaled copies are freed at the next steps.
        Bitmap tempBmp = backBmp.copy(Bitmap.Config.ARGB_8888, true);
        // 高斯模糊
        Bitmap blurBmp = RenderScriptBlur.blur(UIUtils.getContext(), tempBmp, 1.0f, 25);
        // 缩放
        Bitmap temp = getStandardBitmap(blurBmp, CANVAS_WIDTH, CANVAS_HEIGHT);
        // 绘制背景
        canvas.drawBitmap(temp, 0, 0, paint);
        bitmapRecycler(blurBmp);
        bitmapRecycler(temp);

        // 绘制蒙板背景
        paint.setColor(Color.parseColor("#66261A1A"));
        // The frame's inner rect (54, 240, 1188, 1890) is the exact outline later filled by the
        // white card (240 to 1710) plus the gradient band (1710 to 1890).
        // Canvas.drawDoubleRoundRect is public only from API 29, so on older devices the lookup
        // throws and the catch branch does the drawing.
        try {
            // drawDoubleRoundRect fills the area between the square outer rect and the rounded
            // inner rect, tinting only the frame around the card. On failure, the same frame is
            // filled through an even-odd path.
            Method method = Canvas.class.getDeclaredMethod("drawDoubleRoundRect", RectF.class, float[].class, RectF.class, float[].class, Paint.class);
            method.setAccessible(true);
            method.invoke(canvas,
                    new RectF(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT),
                    new float[]{0, 0, 0, 0, 0, 0, 0, 0},
                    new RectF(MARGIN, 80 * CANVAS_SCALE, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - 318),
                    new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS},
                    paint);
        } catch (Exception e) {
            e.printStackTrace();
            // 兼容方案：奇偶填充绘制圆环
            drawOutside(canvas, CANVAS_WIDTH, CANVAS_HEIGHT, new RectF(MARGIN, 80 * CANVAS_SCALE, CANVAS_WIDTH - MARGIN, CANVAS_HEIGHT - 318), SKU_RADIUS, paint);
        }

        // 绘制头像
        paint.setColor(Color.WHITE);
        Bitmap header = getGlideBitmap(UserConstant.getAvatar());
        if (header == null) throw new UnsupportedOperationException(" 分享时 未登录异常 ");
        Bitmap temphead = getStandardBitmap(header, AVATORWH, AVATORWH);
        Bitmap ovalHead = getOvalBitmap(temphead);
        // The avatar is 132 px at (54, 54); the nickname starts at 54 + 156 = 210, which leaves a
        // 24 px gap after it.
        canvas.drawBitmap(ovalHead, MARGIN, MARGIN, paint);
        bitmapRecycler(temphead);
        bitmapRecycler(ovalHead);

        TextPaint p = getTextPaint();
        p.setColor(Color.WHITE);

        // 绘制昵称和文字：推荐给你
        int x = MARGIN + 156;
        String nick = UserConstant.getNickname();
        if (!TextUtils.isEmpty(nick)) {
            // A 10-character name becomes its first 8 characters plus "...", so 11 characters in
            // all.
            if (nick.length() > 8) {
                // 昵称太长的处理，最多显示8个字符
                nick = nick.substring(0, 8) + "...";
            }
            setFontType(p, FontType.BLOD, 48);
            final Rect bounds = getTextBounds(p, nick, 48);


            canvas.drawText(nick,
                    x,
                    MARGIN + 78,
                    p);
            // Moves x past the nickname plus a 24 px gap so "推荐给你" follows it; with no nickname
            // the text starts at 210.
            x += bounds.width() + 24;
        }

        p.setStrokeWidth(FontType.NOMAL.getValue());
        getTextBounds(p, "推荐给你", 48);
        canvas.drawText("推荐给你",
                x,
                MARGIN + 84f,
                p);

        // 绘制图标
        Bitmap logo = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.jdtag_share);
        temp = getStandardBitmap(logo, 285, 72);
        // 903 + 285 = 1188, right-aligning the tag with the card's right edge.
        canvas.drawBitmap(temp, 903f, MARGIN + 30f, paint);
        bitmapRecycler(logo);
        bitmapRecycler(temp);

        // 绘制白色卡片背景
        Path backPath = new Path();
        // The radii array holds x/y pairs for each corner, starting top-left and going clockwise,
        // so only the top two corners are rounded; the band below rounds only the bottom two.
        backPath.addRoundRect(MARGIN,
                80 * CANVAS_SCALE,
                (CANVAS_WIDTH - MARGIN),
                (CANVAS_HEIGHT - 318) - 180, new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, 0, 0, 0, 0}, Path.Direction.CW);
        backPath.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(backPath, paint);

        // 绘制封面：顶部两角为圆角
        temp = getStandardBitmap(backBmp, IMG_WIDTH, IMG_WIDTH);
        Bitmap round = createRoundBitmap(temp, SKU_RADIUS, SKU_RADIUS, 0, 0);
        canvas.drawBitmap(round, MARGIN + 6, 80 * CANVAS_SCALE + 6, paint);
        bitmapRecycler(round);
        bitmapRecycler(temp);
        // 绘制底部渐变
        final Paint linePaint = getPaint();
        // The gradient runs from x 0 to 1134 in canvas coordinates and is clamped past that, so
        // the band spanning 54 to 1188 takes its colours on that scale.
        Shader shader = new LinearGradient(0, 0,
                IMG_WIDTH + 12,
                0,
                UIUtils.parseColor("#FFFF6666"), UIUtils.parseColor("#FFFF4848"), Shader.TileMode.CLAMP);
        linePaint.setShader(shader);
        Path linePath = new Path();
        linePath.addRoundRect(MARGIN,
                (CANVAS_HEIGHT - 318) - 180,
                (CANVAS_WIDTH - MARGIN),
                (CANVAS_HEIGHT - 318), new float[]{0, 0, 0, 0, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS}, Path.Direction.CW);
        linePath.close();
        canvas.drawPath(linePath, linePaint);
        paintRecycler(linePaint);

        // 绘制标题
        if (!TextUtils.isEmpty(data.title())) {
            setFontType(p, FontType.MEDIUM, 39);
            p.setColor(0xFF242424);
            drawTitle(data.title(), canvas, paint, p);
        }

        // 绘制价格
        PDDCoupons coupons = data.coupon;
        setFontType(p, FontType.BLOD, 39);
        p.setColor(UIUtils.getColor(R.color.red));
        int pricePanelX = PRICE_LEFT;
        // 1430 + 112 = 1542 is the top of the price panel; every label below is placed relative to
        // it.
        int pricePanelY = 1430 + 112;
        if (coupons != null) {
            String text = "券后价";
            Rect bound2 = getTextBounds(p, text, 39);
            canvas.drawText(text, pricePanelX, pricePanelY + bound2.height() + 6, p);
            pricePanelX += bound2.width() + 12;
            // 券后价旁的折扣背景
            if (!TextUtils.isEmpty(data.discountStr())) {
                Bitmap offdlp = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.off_red);
                Bitmap offdlp1 = getStandardBitmap(offdlp, 120, 48);
                canvas.drawBitmap(offdlp1, pricePanelX, pricePanelY + 3, paint);
                bitmapRecycler(offdlp1);
                bitmapRecycler(offdlp);
                setFontType(p, FontType.BLOD, 36);
                p.setColor(Color.WHITE);
                bound2 = getTextBounds(p, data.discountStr(), 36);

                canvas.drawText(data.discountStr(), pricePanelX + 18, pricePanelY + bound2.height() + 12, p);
            }
        } else {
            // 现价
            String text = "现价";
            Rect bound2 = getTextBounds(p, text, 39);
            canvas.drawText(text, pricePanelX, pricePanelY + bound2.height() + 6, p);
        }

        // 分享价
        setFontType(p, FontType.BLOD, 39);
        p.setColor(UIUtils.getColor(R.color.red));
        Rect bound = getTextBounds(p, "¥", 39);
        canvas.drawText("¥", PRICE_LEFT, pricePanelY + 78 + bound.height() + 15, p);
        // Resets x to just after "¥", because the coupon branch above may have moved pricePanelX
        // right.
        pricePanelX = PRICE_LEFT + bound.width();

        String price = NumFormatUtils.pointUP(2, data.price);
        setFontType(p, FontType.BLOD, 69);
        bound = getTextBounds(p, price, 69);
        // The larger 69 px price uses a smaller offset (54) than the 39 px "¥" (78), which brings
        // their baselines close together.
        canvas.drawText(price, pricePanelX, pricePanelY + 54 + bound.height() + 15, p);
        pricePanelX += bound.width();

        // 平台名和原价
        if (data.price() != data.originPrice()) {
            pricePanelX += 30;
            setFontType(p, FontType.NOMAL, 39);
            p.setColor(UIUtils.getColor(R.color.mid_gray));
            String ptl = data.plateName();
            bound = getTextBounds(p, ptl, 39);
            canvas.drawText(ptl, pricePanelX, pricePanelY + 75 + bound.height() + 9, p);
            pricePanelX += bound.width();
            // 划线
            String origin = "¥" + NumFormatUtils.pointUP(2, data.originPrice());
            bound = getTextBounds(p, origin, 39);
            // The strike line is drawn at originy, while the text baseline sits 15 px lower, so
            // the line crosses the glyphs.
            float originy = pricePanelY + 75 + bound.height();
            canvas.drawText(origin, pricePanelX, originy + 15, p);
            canvas.drawLine(pricePanelX, originy,
                    pricePanelX + bound.width(),
                    originy,
                    p);
        }

        // 绘制购买箭头
        Bitmap buy = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.conp_go);
        Bitmap buyScaled = getStandardBitmap(buy, 48, 48);
        // 1050 + 42 = 1092, so the 48 px arrow spans 1092 to 1140, to the right of the strip text,
        // which ends at 1074.
        canvas.drawBitmap(buyScaled, 1050f + 42f, 1776f, paint);
        bitmapRecycler(buyScaled);
        bitmapRecycler(buy);
        p.setColor(Color.WHITE);
        // The coupon strip is laid out right to left: "元券" ends at x 1074, the discount amount
        // sits 6 px to its left, and "领" sits directly before that.
        if (coupons != null) {
            // 绘制日期
            setFontType(p, FontType.NOMAL, 34.5f);
            String endDate = "优惠券将在" + coupons.endDate() + "日过期";
            Rect bounds1 = getTextBounds(p, endDate, 34.5f);
            canvas.drawText(endDate,
                    PRICE_LEFT,
                    1776 + bounds1.height() + 6,
                    p);
            setFontType(p, FontType.MEDIUM, 51);
            Rect bounds2 = getTextBounds(p, "元券", 51);
            int x1 = 1074 - bounds2.width();
            canvas.drawText("元券", x1, 1764 + bounds2.height() + 12, p);
            setFontType(p, FontType.BLOD, 63);
            // A null discount becomes "", so the text is measured and drawn as empty instead of
            // being passed as null.
            String ms = data.discountStr() == null ? "" : data.discountStr();
            bounds1 = getTextBounds(p, ms, 63);
            int x2 = x1 - (bounds1.width() + 6);
            canvas.drawText(ms, x2, 1761 + bounds1.height() + 15, p);
            setFontType(p, FontType.MEDIUM, 51);
            bounds2 = getTextBounds(p, "领", 51);
            canvas.drawText("领", x2 - bounds2.width(), 1764 + bounds2.height() + 12, p);
        } else {
            setFontType(p, FontType.MEDIUM, 51);
            bound = getTextBounds(p, "去购买", 51);
            canvas.drawText("去购买", 1074 - bound.width(),
                    1764 + bound.height() + 12,
                    p);
        }

        Bitmap app = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logo_share);
        canvas.drawBitmap(app, MARGIN, 1950f, paint);
        bitmapRecycler(app);
        // 绘制二维码
        paint.setColor(Color.WHITE);
        final Bitmap codeBmp = getGlideBitmap(code);
        // The code image is scaled to 198×198 and placed at x 990, so its right edge is at 1188,
        // matching the card margin.
        temp = getStandardBitmap(codeBmp, 176 + 22, 176 + 22);
        Bitmap ovalCode = getOvalBitmap(temp);
        canvas.drawBitmap(ovalCode, 918f + 72f, 1950f, paint);
        bitmapRecycler(ovalCode);
        bitmapRecycler(temp);

        paintRecycler(p);
        paintRecycler(paint);

        // 保存canvas
        canvas.save();
        // The result bitmap is not recycled here; it goes to the callback only when one is set.
        if (mCallback != null) mCallback.onSuccess(result);
    }

    /**
     * Lays the title out as a single line, ellipsized at the end, within 1242 - 204 = 1038 px. The
     * translation (1242 - 1038) / 2 = 102 puts its left edge at PRICE_LEFT and its top at y 1407.
     * save and restore undo the translation for the later drawing.
     */
    private void drawTitle(String title, Canvas canvas, Paint paint, TextPaint p) {
        StaticLayout layout;
        final float margin = PRICE_LEFT * 2;
        final float width = CANVAS_WIDTH - margin;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(title, 0, title.length(), p, (int) width)
                    .setMaxLines(1)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setEllipsizedWidth((int) width)
                    .build();
        } else {
            // Before API 23 the constructor form is used, with a spacing multiplier of 1.0, an
            // extra 2.0 px of spacing, and the same one-width end ellipsis.
            layout = new StaticLayout(title, 0, title.length(), p, (int) width, Layout.Alignment.ALIGN_NORMAL,
                    1.0f,2.0f, false, TextUtils.TruncateAt.END, (int) width);
        }
        canvas.save();
        canvas.translate((CANVAS_WIDTH - layout.getWidth()) / 2,  1407);
        paint.setTextAlign(Paint.Align.CENTER);
        layout.draw(canvas);
        canvas.translate(0, 0);
        canvas.restore();
    }

    /**
     * Titles longer than 26 characters are cut to 26 plus "...". The text is centred horizontally,
     * with its baseline at 1500 plus half its measured height.
     */
    private void drawSubTitle(Goods goods, Canvas canvas, TextPaint p) {
        String ms = goods.title;
        if (goods.title.length() > 26) {
            ms = goods.title.substring(0, 26) + "...";
        }
        Rect rect = getTextBounds(p, ms, 39);
        canvas.drawText(ms, (CANVAS_WIDTH - rect.width()) / 2, rect.height() / 2 + 1500, p);
    }

    @Override
    void reDraw(Bitmap bitmap, PDDGoods data, String... strings) {
    }

    /**
     * Clears the callback before dropping the instance, so the old object no longer holds a
     * reference to it.
     */
    public static void onDestory() {
        if (instance != null) {
            instance.mCallback = null;
            instance = null;
        }
    }

}
