/*
 * Renders a 1242 by 2208 share poster for a goods item and hands the finished bitmap to the
 * inherited callback. onDraw paints layers from back to front. They are the blurred product image
 * stretched over the canvas, a dark tint outside a rounded card, the user's avatar and nickname,
 * and a tag image. Then come the white card with the product image, a red gradient footer, title,
 * price and coupon text, a brand logo, and a QR code of the share link. The poster then goes
 * through Tiny compression, whose callback reports success or failure through mCallback. A lazily
 * created singleton owns mCallback, and onDestory clears both.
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
import com.jalvadex.app.mrjx.bean.svo.TBCoupons;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.NumFormatUtils;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.app.mrjx.util.share.ShareLinkUtils;
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import java.lang.reflect.Method;

/**
 * Lazily created singleton; getInstance and onDestory control its lifetime, and the callback it
 * reports to lives on the shared instance.
 */
public class TBSKUShareFactory extends BaseShareAction<TBGoods> {

  public static final int CANVAS_HEIGHT = 2208;
  public static final int AVATORWH = 132;
  public static final int PRICE_LEFT = 102;
  /**
   * Horizontal and top inset of the card; the card spans x 54 to 1188, since 1242 - 54 = 1188.
   */
  public static final int MARGIN = 54;
  /**
   * The product image is 1122 wide and drawn at x 60, leaving a 6 px white border inside the 1134
   * px card (1242 - 2 * 54 = 1134, 1134 - 12 = 1122).
   */
  public static final int IMG_WIDTH = 1122;
  /**
   * Corner radius shared by the tint cut-out, the card's top corners and the product image's top
   * corners.
   */
  public static final int SKU_RADIUS = 24;
  private static final int CANVAS_WIDTH = 1242;
  private static final int CANVAS_SCALE = 3;
  private TBSKUShareFactory() {

  }

  public static TBSKUShareFactory getInstance() {
    // Checked twice so callers racing past the first test still create only one instance under the
    // class lock.
    if (instance == null) {
      synchronized (TBSKUShareFactory.class) {
        if (instance == null) {
          instance = new TBSKUShareFactory();
        }
      }
    }
    return instance;
  }

  @Override
  void reDraw(Bitmap avator, TBGoods goods, String... link) {

  }

  /**
   * Throws UnsupportedOperationException before any callback fires if the product image or the
   * user's avatar cannot be loaded; otherwise the result arrives only through mCallback.
   */
  @Override
  void onDraw(TBGoods goods, String... link) {
    //创建画布
    Bitmap bmp = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
    bmp.setHasAlpha(true);
    //创建画笔
    Canvas canvas = initCanvas(bmp);
    Paint paint = getPaint();
	//商品图模糊背景
    Bitmap goodsBitmap = getGlideBitmap(goods.img());
    if (null == goodsBitmap) {
      throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
    }
    // The blur runs on a mutable ARGB_8888 copy, so goodsBitmap stays available for the sharp
    // product image drawn later.
    Bitmap copyBitmap = goodsBitmap.copy(Bitmap.Config.ARGB_8888, true);
    Bitmap bitmapBG = RenderScriptBlur.blur(UIUtils.getContext(), copyBitmap, 1f, 25f);
    Bitmap standardBG = getStandardBitmap(bitmapBG, CANVAS_WIDTH, CANVAS_HEIGHT);
    canvas.drawBitmap(standardBG, 0, 0, paint);
	// Both intermediates are recycled once their pixels are on the canvas; goodsBitmap is kept for
	// the card image.
	bitmapRecycler(bitmapBG);
	bitmapRecycler(standardBG);
    //背景图蒙层
    paint.setColor(Color.parseColor("#66261A1A"));
    // drawDoubleRoundRect fills the area between an outer and an inner rounded rect. Here the
    // outer rect is the whole canvas with square corners, and the inner one is the card
    // (54,240)-(1188,1890) with 24 px corners. Only the surround is tinted. Reflection is used
    // because the method is not public on older platforms, and any failure goes to the fallback.
    try {
      Method method = Canvas.class.getDeclaredMethod("drawDoubleRoundRect", RectF.class, float[].class, RectF.class,
          float[].class, Paint.class);
      method.setAccessible(true);
      method.invoke(canvas, new RectF(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT), new float[] {0, 0, 0, 0, 0, 0, 0, 0},
          new RectF(MARGIN, 240, CANVAS_WIDTH - MARGIN, 1890), new float[] {SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS}, paint);
    } catch (Exception e) {
      e.printStackTrace();
      // The fallback tints the same ring through an even-odd path, leaving the card area out.
      drawOutside(canvas, CANVAS_WIDTH, CANVAS_HEIGHT, new RectF(MARGIN, 240, CANVAS_WIDTH - MARGIN, 1890), SKU_RADIUS, paint);
    }
    //用户头像
    paint.setColor(Color.WHITE);
    Bitmap iconBitmap = getGlideBitmap(UserConstant.getAvatar());
    if (null == iconBitmap) {
      throw new UnsupportedOperationException(" 分享时 未登录异常 ");
    }
    // The avatar is scaled to a 132 px square, masked to an oval and drawn at (54,54).
    iconBitmap = getStandardBitmap(iconBitmap, AVATORWH, AVATORWH);
    Bitmap ovalBitmap = getOvalBitmap(iconBitmap);
    canvas.drawBitmap(ovalBitmap, MARGIN, MARGIN, paint);
	bitmapRecycler(ovalBitmap);
	bitmapRecycler(iconBitmap);
    //登录用户昵称
    int titlePadding = AVATORWH + MARGIN + 24;
    int titleSize = 48;
    TextPaint textPaint = getTextPaint();
    textPaint.setColor(Color.WHITE);

    String nickname = UserConstant.getNickname();
    if (!TextUtils.isEmpty(nickname)) {
      // Names longer than 8 characters keep the first 8 plus "...", so a 10-character name shows
      // as 8 characters and an ellipsis.
      if (nickname.length() > 8) {
        nickname = nickname.substring(0, 8) + "...";
      }
      setFontType(textPaint, FontType.BLOD, titleSize);
      Rect bounds = getTextBounds(textPaint, nickname, titleSize);
      canvas.drawText(nickname, titlePadding, AVATORWH, textPaint);
      // Advances past the nickname plus a 24 px gap so the following phrase sits after it; with no
      // nickname the phrase starts at x 210.
      titlePadding += (bounds.width() + 24);
    }
    textPaint.setStrokeWidth(FontType.NOMAL.getValue());
    getTextBounds(textPaint, "推荐给你", titleSize);
    canvas.drawText("推荐给你", titlePadding, AVATORWH + 6, textPaint);
    //右侧标签
    Bitmap tipsBitmap = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.tbtag_share);
    // Scaled to 285 by 72 and drawn at x 903, so its right edge lands at 1188, aligned with the
    // card's right edge.
    Bitmap standardTips = getStandardBitmap(tipsBitmap, 285, 72);
    canvas.drawBitmap(standardTips, 903, 84, paint);
	bitmapRecycler(tipsBitmap);
	bitmapRecycler(standardTips);
    //商品详情背景色
    //商品主图
	Path roundPath = new Path();
    // White card body from y 240 to 1710; only the first four radii, the top corners, are rounded
    // because the footer continues below.
    roundPath.addRoundRect(MARGIN, 240, CANVAS_WIDTH - MARGIN, 1710, new float[]{24, 24, 24, 24, 0, 0, 0, 0}, Path.Direction.CW);
    roundPath.close();
    paint.setColor(Color.WHITE);
    canvas.drawPath(roundPath, paint);
    Bitmap zheBitmap;
    // Scaled to a 1122 square and drawn at (60,246), the image covers y 246 to 1368, above the
    // title at 1407 and the price block from 1542.
    goodsBitmap = getStandardBitmap(goodsBitmap, IMG_WIDTH, IMG_WIDTH);
    zheBitmap = createRoundBitmap(goodsBitmap, SKU_RADIUS, SKU_RADIUS, 0, 0);
	bitmapRecycler(goodsBitmap);
    canvas.drawBitmap(zheBitmap, MARGIN + 6, 246, paint);
	bitmapRecycler(zheBitmap);
    //底部背景色 - 渐变色
    Paint paintRect = getPaint();
    // The gradient runs horizontally from x 0 to 1134; with CLAMP, pixels right of 1134 keep the
    // end colour.
    paintRect.setShader(new LinearGradient(0, 0, CANVAS_WIDTH - MARGIN * 2, 0, UIUtils.parseColor("#FFFF6666"), UIUtils.parseColor("#FFFF4848"), Shader.TileMode.CLAMP));
    //绘制下圆角矩形
	roundPath = new Path();
    // Footer from y 1710 to 1890 with only bottom corners rounded, meeting the card body flush at
    // 1710.
    roundPath.addRoundRect(MARGIN, 1710, CANVAS_WIDTH - MARGIN, 1890, new float[]{0, 0, 0, 0, 24, 24, 24, 24}, Path.Direction.CW);
    roundPath.close();
    canvas.drawPath(roundPath, paintRect);
    paintRecycler(paintRect);
    //商品标题
    if (!TextUtils.isEmpty(goods.title)) {
      int subTitleSize = 39;
      setFontType(textPaint, FontType.MEDIUM, subTitleSize);
      textPaint.setColor(0xff242424);
      drawTitle(goods, canvas, paint, textPaint);
    }
    //价格
    setFontType(textPaint, FontType.BLOD, 39);
    textPaint.setColor(UIUtils.getColor(R.color.red));
    TBCoupons coupons = goods.coupons();
    //有优惠券
    if (coupons != null) {
      // With a coupon the label reads as the after-coupon price, and the optional discount badge
      // follows at PRICE_LEFT + label width + 12.
      Rect priceTxtBounds = getTextBounds(textPaint, "券后价", 39);
      canvas.drawText("券后价", PRICE_LEFT, 1542 + priceTxtBounds.height() + 6, textPaint);
      int marginLeft = PRICE_LEFT + priceTxtBounds.width() + 12;

      if (!TextUtils.isEmpty(goods.discountStr)) {
        Bitmap bitmapDiscount = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.off_red);
        Bitmap standardDiscount = getStandardBitmap(bitmapDiscount, 120, 48);
        canvas.drawBitmap(standardDiscount, marginLeft, 1545, paint);
		bitmapRecycler(standardDiscount);
		bitmapRecycler(bitmapDiscount);
        setFontType(textPaint, FontType.BLOD, 36);
        textPaint.setColor(Color.WHITE);
        Rect text20HotBounds = getTextBounds(textPaint, goods.discountStr, 36);
        // The badge text is inset 18 px into the 120 by 48 badge drawn at y 1545.
        canvas.drawText(goods.discountStr, marginLeft + 18, 1548 + text20HotBounds.height() + 6, textPaint);
      }
    } else {//无券只显示现价
      Rect text = getTextBounds(textPaint, "现价", 39);
      canvas.drawText("现价", PRICE_LEFT, 1542 + text.height() + 6, textPaint);
    }
    //渲染价格
    setFontType(textPaint, FontType.BLOD, 39);
    textPaint.setColor(UIUtils.getColor(R.color.red));
    Rect rect = getTextBounds(textPaint, "¥", 39);
    // Each baseline is a fixed top offset plus the measured text height, so text of different
    // sizes starts near the same top line.
    canvas.drawText("¥", PRICE_LEFT, 1620 + rect.height() + 15, textPaint);
    int leftPadding = PRICE_LEFT + rect.width();
    String tPrice = NumFormatUtils.pointUP(2, goods.price);
    setFontType(textPaint, FontType.BLOD, 69);
    Rect proRect = getTextBounds(textPaint, tPrice, 69);
    canvas.drawText(tPrice, leftPadding, 1596 + proRect.height() + 15, textPaint);
    // leftPadding accumulates measured widths so the yen sign, the price and the original price
    // sit side by side.
    leftPadding += proRect.width();

    // Only with a coupon is the original price shown, in gray after a 30 px gap. The line drawn
    // across it at 1617 + text height strikes it through.
    if (coupons != null) {
      leftPadding += 30;//文案间隙
      setFontType(textPaint, FontType.NOMAL, 39);
      textPaint.setColor(UIUtils.getColor(R.color.mid_gray));
      Rect baoyouRect = getTextBounds(textPaint, "京东", 39);
      canvas.drawText("京东", leftPadding, 1617 + baoyouRect.height() + 9, textPaint);
      leftPadding += baoyouRect.width();
      String originPrice = "¥" + NumFormatUtils.pointUP(2, goods.originPrice);
      Rect tPriceRect = getTextBounds(textPaint, originPrice, 39);
      canvas.drawText(originPrice, leftPadding, 1620 + tPriceRect.height() + 12, textPaint);
      canvas.drawLine(leftPadding, 1617 + tPriceRect.height(), leftPadding + tPriceRect.width(), 1617 + tPriceRect.height(), textPaint);
    }
    //查看详情按钮
    Bitmap bitmapGo = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.conp_go);
    Bitmap standardGo = getStandardBitmap(bitmapGo, 48, 48);
    // Go icon at (1092,1776), right of the footer texts that end at x 1074.
    canvas.drawBitmap(standardGo, 1092, 1776, paint);
	bitmapRecycler(standardGo);
	bitmapRecycler(bitmapGo);
    //优惠券相关
    textPaint.setColor(Color.WHITE);
    // Footer text: the expiry tip is left-aligned at x 102. The coupon text is laid out right to
    // left from x 1074. For example, if "元券" measures 100 it starts at 974, an amount 60 wide
    // starts at 974 - 66 = 908, and "领" is placed left of that.
    if (coupons != null) {
      if (!TextUtils.isEmpty(coupons.endDate())) {
        float tipsSize = 34.5F;
        int tipPadding = 102;
        setFontType(textPaint, FontType.NOMAL, tipsSize);
        String tips = "优惠券将在" + coupons.endDate() + "日过期";
        Rect endDateRect = getTextBounds(textPaint, tips, tipsSize);

        canvas.drawText(tips, tipPadding, 1776 + endDateRect.height() + 6, textPaint);
      }
      int pandingRight = 1074;
      int discountSize = 51;

      setFontType(textPaint, FontType.MEDIUM, discountSize);
      Rect tmp = getTextBounds(textPaint, "元券", discountSize);
      int discountPadding = pandingRight - tmp.width();
      canvas.drawText("元券", discountPadding, 1764 + tmp.height() + 12, textPaint);
      setFontType(textPaint, FontType.BLOD, 63);
      String kj = NumFormatUtils.format(coupons.discount);
      Rect discountRect = getTextBounds(textPaint, kj, 63);
      discountPadding -= (discountRect.width() + 6);
      canvas.drawText(kj, discountPadding, 1764 + discountRect.height() + 12, textPaint);
      setFontType(textPaint, FontType.MEDIUM, discountSize);
      tmp = getTextBounds(textPaint, "领", discountSize);
      discountPadding -= tmp.width();
      canvas.drawText("领", discountPadding, 1764 + tmp.height() + 12, textPaint);
    } else {
      setFontType(textPaint, FontType.MEDIUM, 51);
      Rect bconAction = getTextBounds(textPaint, "去购买", 51);
      // Without a coupon a single call-to-action is right-aligned to the same x 1074.
      canvas.drawText("去购买", 1074 - bconAction.width(), 1764 + bconAction.height() + 12, textPaint);
    }

    //品牌标识
    Bitmap iconTabao = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logotb_share);
    // Brand logo at (54,1950) at its decoded size.
    canvas.drawBitmap(iconTabao, MARGIN, 1950, paint);
	bitmapRecycler(iconTabao);
    //渲染二维码
    paint.setColor(Color.WHITE);
	Bitmap zheCode;
    // The white rounded backing spans x 978 to 1188 and y 1944 to 2154. The 180 px QR code drawn
    // at (993,1959) leaves a 15 px white border on every side.
    canvas.drawRoundRect(978, 1944, 1242 - MARGIN, 2100 + MARGIN, 12, 12, paint);
    zheCode = ZxingUtils.createQRCodeBitmap(ShareLinkUtils.tb(goods), 180, 180);
    canvas.drawBitmap(zheCode, 939 + MARGIN, 1959, paint);
	bitmapRecycler(zheCode);

    // Paints are released only after the last draw call that uses them.
    paintRecycler(textPaint);
    paintRecycler(paint);

    canvas.save();

    Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
    options.config = Bitmap.Config.ARGB_8888;
    // The outcome depends on whether a bitmap came back, not on isSuccess; a null bitmap reports
    // the throwable's message, and nothing happens if mCallback is null.
    Tiny.getInstance().source(bmp).asBitmap().withOptions(options).compress(new BitmapCallback() {
      @Override
      public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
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
   * 画标题
   *
   * @param goods
   * @param canvas
   * @param paint
   * @param textPaint
   */
  private void drawTitle(TBGoods goods, Canvas canvas, Paint paint, TextPaint textPaint) {
    StaticLayout layout;
    // Both branches build a single-line layout 1038 px wide, truncated with an ellipsis at the
    // end; the Builder path is used from Android M onward.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      StaticLayout.Builder builder = StaticLayout.Builder.obtain(goods.title, 0, goods.title.length(), textPaint, 1038);
      layout = builder.setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END).setAlignment(Layout.Alignment.ALIGN_NORMAL).setEllipsizedWidth(1038).build();
    } else {
      layout = new StaticLayout(goods.title, 0, goods.title.length(), textPaint, 1038, Layout.Alignment.ALIGN_NORMAL, 1.0F, 2.0F, false, TextUtils.TruncateAt.END, 1038);
    }
    canvas.save();
    // With a 1038 px layout, mLeft = (1242 - 1038) / 2 = 102, the same x as PRICE_LEFT, and the
    // title top is y 1407.
    int mLeft = (CANVAS_WIDTH - layout.getWidth()) / 2;
    int mTop = 1407;
    canvas.translate(mLeft, mTop);
    paint.setTextAlign(Paint.Align.CENTER);
    layout.draw(canvas);
    canvas.translate(0, 0);
    // Restoring drops the translation so later drawing uses plain canvas coordinates again.
    canvas.restore();
  }

  /**
   * Shortens the title to 26 characters plus "..." and centres it horizontally, with the baseline
   * at 1500 plus half the text height.
   */
  private void drawSubTitle(Goods goods, Canvas canvas, TextPaint textPaint) {
    String title = goods.title;
    if (goods.title.length() > 26) {
      title = goods.title.substring(0, 26) + "...";
    }
    Rect tagRect = getTextBounds(textPaint, title, 39);
    canvas.drawText(title, (CANVAS_WIDTH - tagRect.width()) / 2, 1500 + tagRect.height() / 2, textPaint);

  }

  private static TBSKUShareFactory instance;

  /**
   * Clears the callback and drops the singleton so the next getInstance builds a fresh one.
   */
  public static void onDestory() {
    if (null != instance) {
      instance.mCallback = null;
      instance = null;
    }
  }
}
