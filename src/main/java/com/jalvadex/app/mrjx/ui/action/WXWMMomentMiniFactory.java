/*
 * Builds a 1242x2208 share poster (the 414x736 layout times CANVAS_SCALE) on one ARGB canvas and
 * passes it to mCallback. onDraw paints layers in a fixed order, each over the last: a blurred
 * copy of the order-type background, the circular avatar with the nickname and a label, a tag
 * image, a white panel, the sharp background image, a logo, and a circular QR image loaded from
 * the first url. A missing url, background or avatar stops the draw with
 * UnsupportedOperationException before the callback runs. getInstance hands out one shared
 * instance, and onDestory drops that instance and its callback.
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
import com.jalvadex.app.mrjx.bean.svo.ShareInfo;
import com.jalvadex.commonutils.RenderScriptBlur;
import com.jalvadex.commonutils.UIUtils;

public class WXWMMomentMiniFactory extends BaseShareAction<ShareInfo> {

    /**
     * Each layout number below is written in 414-wide design units and multiplied by this value,
     * so MARGIN 18 becomes 54 px.
     */
    private static final int CANVAS_SCALE = 3;

    private static final int CANVAS_WIDTH = 414 * CANVAS_SCALE;
    public static final int CANVAS_HEIGHT = 736 * CANVAS_SCALE;
    public static final int MARGIN = 18 * CANVAS_SCALE;
    public static final int AVATORWH = 44 * CANVAS_SCALE;
    public static final int IMG_WIDTH = 378 * CANVAS_SCALE;
    public static final int IMG_HEIGHT = 550 * CANVAS_SCALE;
    public static final int SKU_RADIUS = 8 * CANVAS_SCALE;

    private static WXWMMomentMiniFactory instance;

    private WXWMMomentMiniFactory() {}

    public static WXWMMomentMiniFactory getInstance() {
        if (instance == null) {
            synchronized (WXWMMomentMiniFactory.class) {
                if (instance == null) {
                    instance = new WXWMMomentMiniFactory();
                }
            }
        }
        return instance;
    }

    @Override
    void reDraw(Bitmap existbp, ShareInfo shareInfo, String... urls) {

    }

    @Override
    void onDraw(ShareInfo shareInfo, String... urls) {
        String qrurl = null;
        // Only urls[0] is read; a null or empty array leaves qrurl null, and the check below then
        // throws.
        if (urls != null && urls.length > 0) {
            qrurl = urls[0];
        }
        if (TextUtils.isEmpty(qrurl)) {
            throw new UnsupportedOperationException(" 分享时 链接不能为空失败异常 ");
        }

        Bitmap bitmap = Bitmap.createBitmap(CANVAS_WIDTH, CANVAS_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = initCanvas(bitmap);
        Paint paint = getPaint();

        Bitmap sbm = shareBG(shareInfo);
        if (sbm == null) {
            throw new UnsupportedOperationException(" 分享时 背景图失败异常 ");
        }
        // The blur runs on a mutable copy, so sbm stays intact for the sharp image drawn in the
        // panel later; sbm is recycled only after that draw.
        Bitmap cop = sbm.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap blur = RenderScriptBlur.blur(UIUtils.getContext(), cop,
                .5f, 25);

        Bitmap stdblur = getStandardBitmap(blur, CANVAS_WIDTH, CANVAS_HEIGHT);
        canvas.drawBitmap(stdblur, 0, 0, paint);
        bitmapRecycler(blur);
        bitmapRecycler(stdblur);

        //绘制头像碳灰色背景 + 头像
        paint.setColor(Color.parseColor("#66261A1A"));
        // This white is the colour used for the avatar and tag draws that follow.
        paint.setColor(Color.WHITE);
        Bitmap glideBitmap = getGlideBitmap(UserConstant.getAvatar());
        if (glideBitmap == null) {
            throw new UnsupportedOperationException(" 分享时 未登录异常 ");
        }
        Bitmap headBM = getStandardBitmap(glideBitmap, AVATORWH, AVATORWH);
        Bitmap ovalBitmap = getOvalBitmap(headBM);
        canvas.drawBitmap(ovalBitmap, MARGIN, MARGIN, paint);
        bitmapRecycler(headBM);
        bitmapRecycler(ovalBitmap);

        //绘制文字
        TextPaint textPaint = getTextPaint();
        {
            textPaint.setColor(Color.WHITE);
            String nickname = UserConstant.getNickname();
            int move = 0;
            if (!TextUtils.isEmpty(nickname)) {
                // Names longer than 8 characters keep their first 8 plus "...", so a 10-character
                // name becomes 11 characters.
                if (nickname.length() > 8) nickname = nickname.substring(0, 8) + "...";
                setFontType(textPaint, FontType.BLOD, 16 * CANVAS_SCALE);
                Rect bounds = getTextBounds(textPaint, nickname, 16 * CANVAS_SCALE);
                // The name starts 24 px right of the avatar, at x 210 with baseline 132.
                canvas.drawText(nickname, MARGIN + AVATORWH + 8 * CANVAS_SCALE, 44 * CANVAS_SCALE,
                        textPaint);
                // move shifts the label past the name plus a 24 px gap; with no nickname it stays
                // 0 and the label starts at x 210.
                move = bounds.width() + 8 * CANVAS_SCALE;
            }

            textPaint.setStrokeWidth(FontType.NOMAL.getValue());
            String ttReco = "推荐给你";
            getTextBounds(textPaint, ttReco, 16 * CANVAS_SCALE);
            canvas.drawText(ttReco, MARGIN + AVATORWH + 8 * CANVAS_SCALE + move, 46 * CANVAS_SCALE,
                    textPaint);
        }

        //绘制头像标签
        Bitmap src = shareTag(shareInfo);
        Bitmap lbp = getStandardBitmap(src, 95 * CANVAS_SCALE, 24 * CANVAS_SCALE);
        // The tag is sized 285x72 and placed at x 903, y 84, so its right edge lands at 1188, one
        // MARGIN from the canvas edge.
        canvas.drawBitmap(lbp, CANVAS_WIDTH - 113 * CANVAS_SCALE, 28 * CANVAS_SCALE, paint);
        bitmapRecycler(src);
        bitmapRecycler(lbp);

        //绘制背景圆角矩阵
        Path path = new Path();
        // The panel spans x 54..1188 and y 240..1710; the radii array rounds only the top-left and
        // top-right corners by 24 px and leaves the bottom corners square.
        path.addRoundRect(MARGIN,
                MARGIN + AVATORWH + 18 * CANVAS_SCALE,
                MARGIN + IMG_WIDTH,
                MARGIN + AVATORWH + 18 * CANVAS_SCALE + 490 * CANVAS_SCALE,
                new float[]{SKU_RADIUS, SKU_RADIUS, SKU_RADIUS, SKU_RADIUS,
                        0, 0, 0, 0}, Path.Direction.CW);
        path.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(path, paint);

        //绘制图片
        {
            Bitmap stdsku = getStandardBitmap(sbm, IMG_WIDTH, IMG_HEIGHT);
            canvas.drawBitmap(stdsku, MARGIN,
                    MARGIN + AVATORWH + 18 * CANVAS_SCALE, paint);
            bitmapRecycler(stdsku);
            bitmapRecycler(sbm);
        }
        //绘制logo
        {
            // Logo top = 240 + 1650 + 60 = 1950, just below the 1650 px image.
            int DIFF = MARGIN + AVATORWH + 18 * CANVAS_SCALE + IMG_HEIGHT + 20 * CANVAS_SCALE;
            Bitmap bip = BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.logo_share);
            canvas.drawBitmap(bip, MARGIN, DIFF, paint);
            bitmapRecycler(bip);
        }
        //绘制二维码
        {
            paint.setColor(Color.WHITE);
            Bitmap qrcode = getGlideBitmap(qrurl);
            Bitmap stdequ = getStandardBitmap(qrcode, 66 * CANVAS_SCALE, 66 * CANVAS_SCALE);
            Bitmap ovalEqu = getOvalBitmap(stdequ);
            int DIFF = MARGIN + AVATORWH + 18 * CANVAS_SCALE + IMG_HEIGHT + 20 * CANVAS_SCALE;
            // The 198 px QR square sits at x 990, which puts its right edge one MARGIN from the
            // canvas edge, and at y 1950, level with the logo.
            canvas.drawBitmap(ovalEqu, CANVAS_WIDTH - MARGIN - 66 * CANVAS_SCALE, DIFF, paint);
            bitmapRecycler(ovalEqu);
            bitmapRecycler(stdequ);
        }
        paintRecycler(textPaint);
        paintRecycler(paint);
        canvas.save();
        if (mCallback != null) {
            // The finished bitmap is not recycled, because it is what the callback receives.
            mCallback.onSuccess(bitmap);
        }
    }

    private Bitmap shareTag(ShareInfo info) {
        // Only info whose orderType equals the ELM type gets the elm tag; null info or any other
        // type falls back to the mt tag.
        if (info != null && info.orderType == OrderTypeEnum.ELM.getType()) {
            return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.elmtag_share);
        }
        return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.mttag_share);
    }

    private Bitmap shareBG(ShareInfo shareInfo) {

        // shareInfo must not be null, because unlike in shareTag it is dereferenced directly. The
        // checks run in order, so the first match wins; with no orderInfo or no match, the default
        // background is used.
        if (shareInfo.orderInfo != null) {
            if (shareInfo.orderInfo.isMTMC()) {
                return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mtmc_bg);
            } else if (shareInfo.orderInfo.isELMWM()) {
                return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_elmwm_bg);
            } else if (shareInfo.orderInfo.isELMMC()) {
                return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_elmmc_bg);
            }
        }
        return BitmapFactory.decodeResource(UIUtils.getResource(), R.drawable.share_mtwm_bg);
    }

    /**
     * Clears the callback before dropping the instance, so the next getInstance builds a fresh one
     * with no callback.
     */
    public static void onDestory() {
        WXWMMomentMiniFactory commodityShair = WXWMMomentMiniFactory.instance;
        if (commodityShair != null) {
            commodityShair.mCallback = null;
            WXWMMomentMiniFactory.instance = null;
        }
    }
}
