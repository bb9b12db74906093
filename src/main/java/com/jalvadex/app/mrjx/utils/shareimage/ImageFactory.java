/*
 * Builds tall poster-style share images on a background thread and hands the finished bitmap to a
 * single registered listener. createGoodsBitmap and createVisitorBitmap capture their inputs,
 * queue the work on GlobalThreadQueue and route any exception to onFailed. getGoodsBitmap and
 * getVisitorBitmap then paint onto a new canvas at fixed pixel positions: a scaled background
 * resource, an optional product picture fetched through openStream, text, a QR code of the link
 * and a small logo on top of that code. Pictures can come from http(s) URLs cached on disk, data
 * URIs, external-storage paths, assets or absolute files. Both flows share the listener field, so
 * it should be set before either is started.
 */
package com.jalvadex.app.mrjx.utils.shareimage;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;

import cn.sharesdk.wechat.friends.Wechat;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.vo.ShareBitmapBean;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.FileUtils;
import com.jalvadex.commonutils.IOUtils;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.ZxingUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

public class ImageFactory {

    /**
     * Created lazily by getInstance; every caller shares this one instance and its listener.
     */
    public static ImageFactory instance;
    /**
     * Receives onSuccess with the finished canvas bitmap, or onFailed with an exception message;
     * when null, results are dropped.
     */
    public OnImageSuccessFulListener listener;


    private ImageFactory() {
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static ImageFactory getInstance() {
        if (instance == null) {
            synchronized (ImageFactory.class) {
                if (instance == null) {
                    instance = new ImageFactory();
                }
            }
        }
        return instance;
    }


    /**
     * Copies the inputs into a ShareBitmapBean on the caller's thread, with prices formatted to
     * two decimals, then draws it on the work queue. For example, originPrice 99 and currentPrice
     * 79.5 become "99.00" and "79.50", and spare 19.5 becomes the savings label followed by
     * "19.50".
     */
    public void createGoodsBitmap(String title, String link, String thumb, double originPrice, double currentPrice, String tag, double spare) {
        final ShareBitmapBean bean = new ShareBitmapBean();
        // Keeps at most the first 28 characters of the title; a null title throws here, on the
        // caller's thread and outside the catch below.
        bean.title = title.length() > 28 ? title.substring(0, 28) : title;
        bean.link = link;
        bean.thumb = thumb;
        bean.originPrice = formatDoubleString(originPrice);
        bean.currentPrice = formatDoubleString(currentPrice);
        bean.tag = tag;
        bean.tag = "京东商品";
        bean.spare = ("立省" + formatDoubleString(spare));
        // Any exception during drawing, such as a background that fails to decode, becomes
        // onFailed with its message, which may be null.
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            public void run() {
                try {
                    getGoodsBitmap(bean);
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailed(e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * Queues work the same way as createGoodsBitmap, but with no title cut or price formatting;
     * the three values go straight to getVisitorBitmap.
     */
    public void createVisitorBitmap(String shareLink, final String img, String productTitle) {
        final String link = shareLink;
        final String thumb = img;
        final String title = productTitle;
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            public void run() {
                try {
                    getVisitorBitmap(link, thumb, title);
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onFailed(e.getMessage());
                    }
                }

            }
        });
    }


    /**
     * Replaces any earlier listener; both create methods report to whichever listener is set when
     * their drawing finishes.
     */
    public void setOnImageSuccessFulListener(OnImageSuccessFulListener onImageSuccessFulListener) {
        this.listener = onImageSuccessFulListener;
    }


    /**
     * Decodes a drawable from the app resources and stretches it to the given size, whatever size
     * BitmapFactory decoded it at.
     */
    private Bitmap getBitmapFromResId(int id, int weight, int height) {
        return getStandardBitmap(BitmapFactory.decodeResource(UIUtils.getResource(), id), weight, height);
    }
    private Bitmap getCoverBitmap() {
        // Logo placed over the QR code, 60 by 60 px.
        return getBitmapFromResId(R.drawable.share_logo, 60, 60);
    }
    private Bitmap getBGBitmap() {
        // Background sized to the 1080 by 1920 canvas that every fixed coordinate in the poster
        // methods assumes.
        return getBitmapFromResId(R.drawable.share_bg, 1080, 1920);
    }
    /**
     * Scales origin so its width reaches weight and its height reaches height, each axis on its
     * own, so the aspect ratio may change. Both branches of each ternary work out to target over
     * original: a 290 px picture aimed at 480 gets 480/290 ≈ 1.655, and aimed at 200 gets 200/290
     * ≈ 0.690. Returns null for a null origin, and origin itself is not recycled here.
     */
    public Bitmap getStandardBitmap(Bitmap origin, int weight, int height) {
        if (origin == null) {
            return null;
        }
        Bitmap standardBitmap = null;
        int mWidth = origin.getWidth();
        int mHeight = origin.getHeight();
        // 宽、高各自按目标尺寸与原尺寸之比缩放
        standardBitmap = scaleBitmap(origin,
                weight >= mWidth ? MathUtils.division(Math.max(mWidth, weight), Math.min(mWidth, weight))
                        : MathUtils.division(Math.min(mWidth, weight), Math.max(mWidth, weight)),
                height >= mHeight ? MathUtils.division(Math.max(mHeight, height), Math.min(mHeight, height))
                        : MathUtils.division(Math.min(mHeight, height), Math.max(mHeight, height)));
        return standardBitmap;
    }
    private Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        Matrix mt = new Matrix();
        mt.postScale(ratioWidth, ratioHeight);
        // Builds a filtered copy through the matrix, so the result's size is the source size times
        // the ratios, which lands close to the target.
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), mt, true);
    }
    /**
     * decodeBitmap always yields 290 by 290, which is then stretched to 480 by 480 for the goods
     * poster.
     */
    private Bitmap getProductBitmap(String img) {
        if (TextUtils.isEmpty(img)) {
            return null;
        }
        Bitmap origin = decodeBitmap(img, 0);
        return getStandardBitmap(origin, 480, 480);
    }

    /**
     * Masks a bitmap to an ellipse that fills its bounds. An opaque oval is painted on a clear
     * ARGB_4444 canvas, then SRC_IN keeps source pixels only where that oval is, so the corners
     * become transparent. A square input gives a circle, and the input bitmap is not changed.
     */
    public static Bitmap getOvalBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
    /**
     * Opens img through openStream, decodes it and forces the result to 290 by 290 whatever the
     * source's aspect ratio. Returns null for an empty string, a source that cannot be opened, or
     * data BitmapFactory cannot decode.
     */
    protected Bitmap decodeBitmap(String img, int max) {
        Bitmap real = null;
        if (!TextUtils.isEmpty(img)) {
            InputStream is = null;
            try {
                is = openStream(img);
                if (is != null) {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    real = BitmapFactory.decodeStream(is, null, opt);
                    if (real != null) {
                        real = Bitmap.createScaledBitmap(real, 290, 290, true);
                    }
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                real = null;
            } finally {
                IOUtils.close(is);
            }
        }
        return real;
    }
    protected InputStream openStream(String img) {
        try {
            if (URLUtil.isHttpUrl(img) || URLUtil.isHttpsUrl(img)) {
                File catchImg = downloadAndCacheFile(img);
                if (catchImg == null) {
                    return null;
                }
                catchImg.getAbsolutePath();
                return new FileInputStream(catchImg);
            } else if (img.startsWith("data:image")) {
                // Without a comma, indexOf gives -1, so the whole string is decoded.
                int position = img.indexOf(",");
                byte[] base64Bytes = Base64.decode(img.substring(position + 1).getBytes(), Base64.DEFAULT);
                return new ByteArrayInputStream(base64Bytes);

            } else if (img.startsWith("external://")) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + img.substring("external://".length());
                return new FileInputStream(path);
            } else if (img.startsWith("/") == false) {
                return UIUtils.getContext().getAssets().open(img);
            } else {
                return new FileInputStream(img);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private Bitmap getUserBGBitmap() {
        return getBitmapFromResId(R.drawable.visitor, 1080, 1920);
    }

    private Bitmap getUserProductBitmap(String img) {
        if (TextUtils.isEmpty(img)) {
            return null;
        }
        Bitmap origin = decodeBitmap(img, 0);
        return getStandardBitmap(origin, 360, 360);
    }

    /**
     * 下载网络图片并缓存到图标目录，失败时返回 null
     */
    public File downloadAndCacheFile(String img) {
        // Streams the response body in 4096-byte chunks into the icon directory and names the file
        // after the text following the URL's last slash. So .../img/b.jpg is saved as b.jpg, and a
        // later URL with the same last segment overwrites it. Anything other than HTTP 200 gives
        // null, and the finally block closes both streams and disconnects on every path.
        HttpURLConnection conn = null;
        InputStream fis = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(img);
            Log.d(Wechat.NAME, String.format("Start downloading file at %s.", img));
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(Wechat.NAME, String.format("Failed to download file from %s, response code: %d.", img, conn.getResponseCode()));
                return null;
            }
            fis = conn.getInputStream();
            File imgFolder = new File(FileUtils.getIconDir());

            // Any query string stays part of the name. A URL ending in / gives an empty name,
            // which points at the folder itself, so opening it for writing fails into the catch
            // below.
            File fileToDownload = new File(imgFolder, img.substring(img.lastIndexOf("/") + 1));

            fos = new FileOutputStream(fileToDownload);

            int bufLen = 4096;
            byte[] buf = new byte[bufLen];
            while (true) {
                int readLen = fis.read(buf);
                if (readLen == -1) {
                    break;
                }
                fos.write(buf, 0, readLen);
            }
            // Closed here so the file is complete before it is returned and reopened; closing it
            // again in finally has no further effect.
            fos.close();
            Log.d(Wechat.NAME, String.format("File was downloaded and saved at %s.", fileToDownload.getAbsolutePath()));
            return fileToDownload;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(fis);
            IOUtils.close(fos);
            if (conn != null) {
                conn.disconnect();
            }
        }

        return null;
    }

    /**
     * Paints the goods poster on a 1080 by 1920 ARGB_8888 canvas. The order is: background,
     * product picture centred with its top at y 455, title block, tag label, struck-through
     * original price left of centre, current price right of centre, savings line, then QR code and
     * logo at the bottom right. A null background throws on its width, which createGoodsBitmap
     * reports through onFailed.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void getGoodsBitmap(ShareBitmapBean bean) {
        // 分享背景
        Bitmap bgBitmap = getBGBitmap();
        // w and h are reused below for each element's size, so they hold the background size only
        // until the product picture is placed.
        int w = bgBitmap.getWidth(), h = bgBitmap.getHeight();
        int bottom_height = 455;

        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(bgBitmap, 0, 0, null);

        // 商品图片
        Bitmap productBitmap = null;
        Rect productRect = null;
        if (!TextUtils.isEmpty(bean.thumb)) {
            // 可能为网络图片
            productBitmap = getProductBitmap(bean.thumb);

            if (productBitmap != null) {
                w = productBitmap.getWidth();
                h = productBitmap.getHeight();

                // A 480 px picture on the 1080 px canvas spans x 300 to 780 and y 455 to 935.
                productRect = new Rect((canvas.getWidth() - w) / 2, bottom_height, (canvas.getWidth() + w) / 2, bottom_height + h);
            }

            if (productBitmap != null && productRect != null) {
                canvas.drawBitmap(productBitmap, null, productRect, null);
            }

            // Recycled right after drawing; the bitmapRecycler calls at the end skip it because
            // they check isRecycled first.
            bitmapRecycler(productBitmap);
        }

        // textColor
        int titleBottomMargin = MathUtils.multiply(0.061619718, canvas.getHeight());
        TextPaint textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);

        // 商品标题
        if (!TextUtils.isEmpty(bean.title)) {
            canvas.save();
            // Moves the origin to the horizontal centre and about 994 px down (0.5176056338 ×
            // 1920). The layout then wraps at about 845 px (0.440140845 × 1920) with 2 px added
            // between lines, and save and restore undo the move for later elements.
            canvas.translate(canvas.getWidth() / 2, MathUtils.multiply(0.5176056338, canvas.getHeight()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(40);
            textPaint.setColor(TITLE_COLOR);
            // spacingadd 2f

            // line space turn on 此处是调整行间距的
            StaticLayout staticLayout = new StaticLayout(bean.title, textPaint, MathUtils.multiply(0.440140845, canvas.getHeight()), Layout.Alignment.ALIGN_NORMAL, 1.0F, 2.0F, false);
            staticLayout.draw(canvas);
            // Replaces the default of about 118 px (0.061619718 × 1920) with the layout height,
            // and the tag is positioned from this value. With no title, the tag band spans y 1168
            // to 1225; a two-line title pushes it further down than a one-line title.
            titleBottomMargin = staticLayout.getHeight();
            canvas.translate(0, 0);
            canvas.restore();
        }

        // 商品种类
        if (!TextUtils.isEmpty(bean.tag)) {
            Rect bound = new Rect();
            textPaint.getTextBounds(bean.tag, 0, bean.tag.length(), bound);
            w = bound.width();
            textPaint.setColor(TAG_BG);
            // Filled band 5 px wider than the measured text on each side and 57 px tall, centred
            // horizontally; the text baseline at +1090 sits inside it.
            canvas.drawRect((canvas.getWidth() - w) / 2 - 5, titleBottomMargin + 1050, (canvas.getWidth() + w) / 2 + 5, titleBottomMargin + 1107, textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(36);
            textPaint.setColor(TAG_COLOR);
            canvas.drawText(bean.tag, canvas.getWidth() / 2, titleBottomMargin + 1090, textPaint);
        }


        // Both prices share size 65; the original price turns fake bold on, and it is turned off
        // again only in the savings block.
        textPaint.setTextSize(65);
        // 原价
        if (!TextUtils.isEmpty(bean.originPrice)) {
            textPaint.setColor(ORIGIN_COLOR);
            textPaint.setFakeBoldText(true);

            // The original price is drawn at x 338 (540 − 202) and the current price at x 742 (540
            // + 202), both on baseline 1380.
            int fixOriginPriceX = canvas.getWidth() / 2 - 100 * 2 - 2;
            int fixY = 1360;
            canvas.drawText(bean.originPrice, fixOriginPriceX, 1380, textPaint);
            Rect bound = new Rect();
            textPaint.getTextBounds(bean.originPrice, 0, bean.originPrice.length(), bound);
            w = bound.width();
            // The strike line spans the measured text width centred on x 338, at y 1360, 20 px
            // above the baseline, in the same grey paint.
            canvas.drawLine(canvas.getWidth() / 2 - w / 2 - 100 * 2 - 2, fixY, canvas.getWidth() / 2 + w / 2 - 100 * 2 - 2, fixY, textPaint);//画删除线
        }
        // 原价 end
        //现价
        if (!TextUtils.isEmpty(bean.currentPrice)) {
            textPaint.setColor(CURRENT_COLOR);
            canvas.drawText(bean.currentPrice, canvas.getWidth() / 2 + 100 * 2 + 2, 1380, textPaint);
        }
        // 现价 end
        // 立省
        if (!TextUtils.isEmpty(bean.spare)) {
            textPaint.setFakeBoldText(false);
            textPaint.setTextSize(48);
            textPaint.setColor(SPARE_COLOR);
            canvas.drawText(bean.spare, canvas.getWidth() / 2, 1488, textPaint);
        }
        // 立省 end

        // 二维码
        Bitmap qrcodeBitmap = null;
        Rect qrCodeRect = null;
        if (!TextUtils.isEmpty(bean.link)) {
            // QR code of the share link, requested at 220 by 220.
            qrcodeBitmap = ZxingUtils.createQRCodeBitmap(bean.link, 220, 220);
            if (qrcodeBitmap != null) {
                w = qrcodeBitmap.getWidth();
                h = qrcodeBitmap.getHeight();
                int qrCodeLeftMargin = 800 - 1;
                int qrCodeRightMargin = 800 + 1;
                int qrCodeTopMargin = 1650 + 1;
                // The rect runs from x 799 to w + 801 and from y 1651 to h + 1651, so a 220 px
                // code is drawn 222 wide and 220 tall.
                qrCodeRect = new Rect(qrCodeLeftMargin, qrCodeTopMargin, w + qrCodeRightMargin, h + qrCodeTopMargin);
            }

            if (qrcodeBitmap != null && qrCodeRect != null) {
                canvas.drawBitmap(qrcodeBitmap, null, qrCodeRect, null);
            }

            bitmapRecycler(qrcodeBitmap);
        }

        Bitmap coverBitmap = getCoverBitmap();
        if (coverBitmap != null) {
            w = coverBitmap.getWidth();
            h = coverBitmap.getHeight();
            int coverLeftMargin = 880 - 1;
            int coverTopMargin = 1730 + 1;
            // The 60 px logo spans x 879 to 939 and y 1731 to 1791, centred within a pixel on the
            // QR code drawn just before. It must stay after the QR step to appear on top.
            Rect coverRect = new Rect(coverLeftMargin, coverTopMargin, w + coverLeftMargin, h + coverTopMargin);
            if (coverBitmap != null && coverRect != null) {
                canvas.drawBitmap(coverBitmap, null, coverRect, null);
            }

            bitmapRecycler(coverBitmap);
        }

        // Frees the source bitmaps; the finished bitmap is not recycled here because it goes to
        // the listener.
        bitmapRecycler(bgBitmap);
        bitmapRecycler(productBitmap);
        bitmapRecycler(qrcodeBitmap);

        // Called on the thread running this method, which is the work queue's thread when started
        // through createGoodsBitmap.
        if (listener != null) {
            listener.onSuccess(bitmap);
        }
    }

    // 绘制用颜色
    private static final int TITLE_COLOR = Color.parseColor("#313033");
    /**
     * Colours for the goods poster; the tag background, current price and savings line use the
     * same value.
     */
    private static final int TAG_BG = Color.parseColor("#FF4564");
    private static final int TAG_COLOR = Color.parseColor("#FFFFFF");
    private static final int ORIGIN_COLOR = Color.parseColor("#AAABAB");
    private static final int CURRENT_COLOR = Color.parseColor("#FF4564");
    private static final int SPARE_COLOR = Color.parseColor("#FF4564");

    /**
     * Paints the invitation poster on a 1080 by 1920 RGB_565 canvas. The order is: background, an
     * oval-masked picture, the title in white with a fixed invitation line under it, then the QR
     * code and logo at the same places as on the goods poster. Drawing the masked picture blends
     * over the background, so its transparent corners leave the background showing.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void getVisitorBitmap(String link, String thumb, String title) {
        int topMargin = 0;
        int topMargin2 = 50;
        // Pixels trimmed from each side when the picture is drawn, so a 360 px picture is drawn
        // into a 356 px square.
        int border = 2;
        int w, h;
        // 分享背景
        Bitmap bgBitmap = getUserBGBitmap();
        w = bgBitmap.getWidth();
        h = bgBitmap.getHeight();

        Bitmap.Config config = Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawBitmap(bgBitmap, 0, 0, null);

        // 商品图片
        Bitmap productBitmap = null, productBitmap2 = null;
        Rect productRect = null;
        if (!TextUtils.isEmpty(thumb)) {
            // 可能为网络图片
            productBitmap = getUserProductBitmap(thumb);

            if (productBitmap != null) {
                w = productBitmap.getWidth() - 2 * border;
                h = productBitmap.getHeight() - 2 * border;

                productBitmap2 = getOvalBitmap(productBitmap);
                // Centred horizontally with its top at y 434, a 356 px square spans x 362 to 718
                // and y 434 to 790.
                productRect = new Rect((canvas.getWidth() - w) / 2, 434 + topMargin, (canvas.getWidth() + w) / 2, h + 434 + topMargin);
            }

            if (productBitmap2 != null && productRect != null) {
                canvas.drawBitmap(productBitmap2, null, productRect, null);
            }

            bitmapRecycler(productBitmap);
            bitmapRecycler(productBitmap2);
        }

        // textColor
        int titleBottomMargin = MathUtils.multiply(0.061619718, canvas.getHeight());
        TextPaint textPaint = new TextPaint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setAntiAlias(true);

        // 商品标题
        if (!TextUtils.isEmpty(title)) {
            canvas.save();
            // Title origin at the horizontal centre and y 832 (50 + 782); the layout wraps at 905
            // px with 2 px extra line spacing.
            canvas.translate(canvas.getWidth() / 2, topMargin2 + 782);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(60);
            textPaint.setColor(Color.WHITE);
            // spacingadd 2f

            // line space turn on 此处是调整行间距的
            StaticLayout staticLayout = new StaticLayout(title, textPaint, 905, Layout.Alignment.ALIGN_NORMAL, 1.0F, 2.0F, false);
            staticLayout.draw(canvas);
            titleBottomMargin = staticLayout.getHeight();
            canvas.translate(0, 0);
            canvas.restore();
            // The invitation line reuses the title's white colour and centre alignment, at size
            // 45. Its baseline is the title's layout height plus 891, so a longer title pushes it
            // down, and it is drawn only when a title exists.
            textPaint.setTextSize(45);
            canvas.drawText("邀请你加入京淘", canvas.getWidth() / 2, titleBottomMargin + 841 + 50, textPaint);
        }

        // 二维码
        Bitmap qrcodeBitmap = null;
        Rect qrCodeRect = null;
        if (!TextUtils.isEmpty(link)) {
            qrcodeBitmap = ZxingUtils.createQRCodeBitmap(link, 220, 220);
            if (qrcodeBitmap != null) {
                w = qrcodeBitmap.getWidth();
                h = qrcodeBitmap.getHeight();
                int qrCodeLeftMargin = 800 - 1;
                int qrCodeRightMargin = 800 + 1;
                int qrCodeTopMargin = 1650 + 1;
                qrCodeRect = new Rect(qrCodeLeftMargin, qrCodeTopMargin, w + qrCodeRightMargin, h + qrCodeTopMargin);
            }

            if (qrcodeBitmap != null && qrCodeRect != null) {
                canvas.drawBitmap(qrcodeBitmap, null, qrCodeRect, null);
            }

            bitmapRecycler(qrcodeBitmap);
        }

        Bitmap coverBitmap = getCoverBitmap();
        if (coverBitmap != null) {
            w = coverBitmap.getWidth();
            h = coverBitmap.getHeight();
            int coverLeftMargin = 880 - 1;
            int coverTopMargin = 1730 + 1;
            Rect coverRect = new Rect(coverLeftMargin, coverTopMargin, w + coverLeftMargin, h + coverTopMargin);
            if (coverBitmap != null && coverRect != null) {
                canvas.drawBitmap(coverBitmap, null, coverRect, null);
            }

            bitmapRecycler(coverBitmap);
        }

        // productBitmap and productBitmap2 were already recycled in the picture block; the
        // isRecycled check makes these repeat calls harmless.
        bitmapRecycler(bgBitmap);
        bitmapRecycler(productBitmap);
        bitmapRecycler(productBitmap2);
        bitmapRecycler(qrcodeBitmap);

        if (listener != null) {
            listener.onSuccess(bitmap);
        }
    }

    /**
     * Recycles only bitmaps that are non-null and not yet recycled, so the same bitmap may be
     * passed more than once.
     */
    private void bitmapRecycler(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Two fixed decimals with at least one integer digit, using the default locale's symbols: 5
     * gives 5.00, 0.5 gives 0.50, and 1234.567 gives 1234.57.
     */
    private String formatDoubleString(double value) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(value);
    }

    private void createBitmapPath(Bitmap bitmap) {
        if (bitmap != null) {
            GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
                public void run() {
                    try {
                        File file = new File(FileUtils.getDir(FileUtils.ICON_DIR) + "any.png");//将要保存图片的路径
                        FileOutputStream fileOutStr = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutStr);
                        fileOutStr.flush();
                        fileOutStr.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailed(e.getMessage().toString());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailed(e.getMessage().toString());
                        }
                    }
                }
            });
        }
    }


    /**
     * Callbacks for both poster flows; onFailed receives the exception message, which can be null.
     */
    public interface OnImageSuccessFulListener {
        void onSuccess(Bitmap bitmap);

        void onFailed(String error);
    }
}
