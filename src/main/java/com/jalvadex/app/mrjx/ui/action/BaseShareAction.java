/*
 * Builds share images from a model of type T. create and newDraw post the subclass's onDraw or
 * reDraw to a global worker queue, and any exception goes through the callback set by
 * setShareCallback. The helpers serve those drawing methods. They load bitmaps from http or https
 * URLs, data:image strings, external storage, absolute paths or assets. They scale images to fixed
 * sizes, cut them into rounded, oval or circular shapes with alpha masks, set up text paints and
 * recycle bitmaps afterwards. mCallback is the only state shared between calls, so set it before
 * create for failures to be reported.
 */
package com.jalvadex.app.mrjx.ui.action;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Environment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FontType;
import com.jalvadex.app.mrjx.callback.share.IDrawBGCallback;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.FileUtils;
import com.jalvadex.commonutils.IOUtils;
import com.jalvadex.commonutils.UIUtils;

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
import java.util.concurrent.ExecutionException;

public abstract class BaseShareAction<T> {

    public static final float FONT_NORMAL = 0.0f;

    public static final float FONT_MEDIUM = 0.9f;

    public static final float FONT_BOLD = 1.7f;

    protected IDrawBGCallback mCallback;


    /**
     * 设置回调
     */
    public void setShareCallback(IDrawBGCallback callback) {
        mCallback = callback;
    }

    /**
     * Runs onDraw on the shared work queue, so drawing and blocking image loads stay off the
     * caller's thread; an exception is caught and its message, which may be null, goes to onFailed
     * on that worker thread.
     */
    public void create(final T t, String... type) {
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            @Override
            public void run() {
                try {
                    onDraw(t, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mCallback != null) {
                        mCallback.onFailed(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same as create but hands an existing bitmap to reDraw, so a subclass can draw onto an image
     * it already has.
     */
    public void newDraw(final Bitmap bitmap, final T t, String... type){
        GlobalThreadQueue.shareInstance().postToWork(new Runnable() {
            @Override
            public void run() {
                try {
                    reDraw(bitmap, t, type);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mCallback != null) {
                        mCallback.onFailed(e.getMessage());
                    }
                }
            }
        });
    }

    void setFontType(TextPaint paint, FontType type) {
        setFontType(paint, type, 0.0f);
    }

    void setFontType(TextPaint paint, FontType type, float textSizeF) {
        setFontType(paint, type, textSizeF, 0);
    }

    /**
     * Weight is emulated by the stroke width under FILL_AND_STROKE. A textSizeF of 0 or less keeps
     * the current size. A color of 0 leaves the paint color unchanged.
     */
    void setFontType(TextPaint paint, FontType type, float textSizeF, long color) {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(type.getValue());
        if (textSizeF > 0f) {
            paint.setTextSize(textSizeF);
        }
        // The long is narrowed to its low 32 bits as an ARGB int, so 0xFFFF0000L gives opaque red;
        // fully transparent black cannot be set through this method.
        if (color != 0) {
            paint.setColor((int) color);
        }
    }

    /**
     * Changes the paint's text size as a side effect; bounds are measured from the baseline
     * origin, so top is usually negative.
     */
    Rect getTextBounds(Paint paint, String text, float size) {
        paint.setTextSize(size);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        return bounds;
    }

    /**
     * Scales the bundled background drawable to exactly 1242 by 2208 pixels, or returns null if
     * decoding fails.
     */
    Bitmap defaultLuckBGBitmap() {
        return getBitmapFromResId(R.drawable.cj_sharebg, 1242, 2208);
    }

    abstract void onDraw(T t, String... type);

    abstract void reDraw(Bitmap bitmap, T t, String... type);

    protected Canvas initCanvas(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        // CLEAR zeroes every pixel including alpha, so a reused bitmap starts fully transparent
        // instead of keeping earlier drawing.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        return canvas;
    }

    protected Paint getPaint() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        return paint;
    }

    protected TextPaint getTextPaint() {
        TextPaint paint = new TextPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * 根据资源id获取指定宽高的新Bitmap
     */
    Bitmap getBitmapFromResId(int resId, float width, float height) {
        // decodeResource may return null, which getStandardBitmap passes back as null.
        Bitmap bitmap = BitmapFactory.decodeResource(UIUtils.getResource(), resId);
        return getStandardBitmap(bitmap, width, height);
    }

    /**
     * 重新设置图片成指定大小的标准尺寸
     */
    Bitmap getStandardBitmap(Bitmap oldBitmap, float width, float height) {
        if (oldBitmap == null) {
            return null;
        }
        int oldWidth = oldBitmap.getWidth();
        int oldHeight = oldBitmap.getHeight();

        float scaleX;
        float scaleY;

        // If division divides its first argument by its second, both branches give target over
        // old: an image 621 wide with target 1242 scales by 1242/621 = 2, and target 310.5 gives
        // 0.5, so the result lands on the requested size either way.
        if (width >= oldWidth) {
            scaleX = MathUtils.division(Math.max(oldWidth, width), Math.min(oldWidth, width));
        } else {
            scaleX = MathUtils.division(Math.min(oldWidth, width), Math.max(oldWidth, width));
        }
        if (height >= oldHeight) {
            scaleY = MathUtils.division(Math.max(oldHeight, height), Math.min(oldHeight, height));
        } else {
            scaleY = MathUtils.division(Math.min(oldHeight, height), Math.max(oldHeight, height));
        }

        return scaleBitmap(oldBitmap, scaleX, scaleY);
    }

    protected Bitmap scaleBitmap(Bitmap oldBitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);// 设置宽高缩放倍数
        // Filtering smooths the resampled pixels; a new bitmap is returned and the caller still
        // owns oldBitmap.
        return Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
    }

    /**
     * submit().get() blocks until Glide finishes and Glide rejects it on the main thread, so call
     * it from a worker such as the one create uses; load failure or interruption returns null.
     */
    protected Bitmap getGlideBitmap(String url) {
        try {
            return Glide.with(UIUtils.getContext())
                    .asBitmap()
                    .load(url)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected Bitmap getBitmap(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        InputStream is = null;
        try {
            is = getFileInputStream(url);
            // createScaledBitmap forces the exact width and height without keeping aspect ratio: a
            // 100x50 image asked for at 80x80 is squeezed horizontally and stretched vertically.
            Bitmap decoded = is == null ? null : BitmapFactory.decodeStream(is, null, new BitmapFactory.Options());
            if (decoded != null) {
                return Bitmap.createScaledBitmap(decoded, width, height, true);
            }
        } finally {
            // The stream is closed here even when decoding throws.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    Bitmap createRoundBitmap(Bitmap source, float leftRadius, float topRadius, float rightRadius, float bottomRadius) {
        if (source == null) {
            return null;
        }

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight()); 
        final RectF rectF = new RectF(rect);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Path.addRoundRect reads x,y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners in that order, so leftRadius shapes top-left, topRadius top-right,
        // rightRadius bottom-right and bottomRadius bottom-left; (20, 0, 0, 20) rounds only the
        // left side.
        float[] radiusArray = new float[8];
        radiusArray[0] = radiusArray[1] = leftRadius;
        radiusArray[2] = radiusArray[3] = topRadius;
        radiusArray[4] = radiusArray[5] = rightRadius;
        radiusArray[6] = radiusArray[7] = bottomRadius;

        Path path = new Path();
        path.addRoundRect(rectF, radiusArray, Path.Direction.CW);
        // The default paint is opaque black, giving a solid mask; SRC_IN then keeps source pixels
        // only where the mask has alpha, so the cut corners end up transparent.
        canvas.drawPath(path, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint); 

        return output;
    }

    /**
     * Fills the canvas area (width by height) outside the rounded inner rectangle, with an even-odd
     * path. The factories draw this where the reflective Canvas.drawDoubleRoundRect call fails.
     */
    protected static void drawOutside(Canvas canvas, float width, float height, RectF inner, float radius, Paint paint) {
        Path ring = new Path();
        // Under even-odd, points inside both the outer rectangle and the rounded inner one count
        // twice and stay unfilled, leaving only the band between them; any part of inner lying
        // outside the canvas rectangle is filled instead.
        ring.setFillType(Path.FillType.EVEN_ODD);
        ring.addRect(0, 0, width, height, Path.Direction.CW);
        ring.addRoundRect(inner, radius, radius, Path.Direction.CW);
        canvas.drawPath(ring, paint);
    }

    /**
     * Same mask-and-SRC_IN approach with one radius for all corners; there is no null check, so a
     * null source throws NullPointerException.
     */
    Bitmap createRoundBitmap(Bitmap source, float radius) {
        Bitmap canvasBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint paint = new Paint();

        final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);// 设置画笔无锯齿
        paint.setColor(Color.WHITE); // 白色

        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        
        canvas.drawBitmap(source, rect, rect, paint);

        return canvasBitmap;
    }

    public void drawOvalBitmap(Canvas canvas, String path, int oldWidth, int oldHeight, int left, int top, int right, int bottom) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The image is scaled to oldWidth by oldHeight, masked to an oval, then stretched into the
        // left, top, right, bottom rectangle; nothing is drawn when loading fails.
        Bitmap myBitmap = getBitmap(path, oldWidth, oldHeight);
        Bitmap draw = null;
        Rect to = null;
        if (myBitmap != null) {
            draw = getOvalBitmap(myBitmap);
            to = new Rect(left, top, right, bottom);
        }
        if (draw != null && to != null) {
            canvas.drawBitmap(draw, null, to, null);
        }
        // bitmapRecycler ignores nulls, so these calls also run after a failed load.
        bitmapRecycler(myBitmap);
        bitmapRecycler(draw);
    }

    Bitmap getOvalBitmap(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Rect rect = new Rect(0, 0, source.getWidth(), source.getHeight());
        final RectF rectF = new RectF(rect);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // Clears the new bitmap; the oval color matters only for its full alpha, which SRC_IN uses
        // as the mask, and a non-square source gives an ellipse.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242); 
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint); 
        return output;
    }

    Bitmap getNewOvalBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int width = bitmap.getWidth();
        // Height is taken from the width, so the circle of radius width/2 sits in the top square:
        // a 200x300 bitmap gets a circle centered at (100, 100) and its lower 100 rows stay
        // transparent.
        int height = width;
        int radius = (int) MathUtils.division(1.0f * width, 2f);
        Matrix matrix = new Matrix();
        // The identity scale makes the shader sample source pixels at their own positions, and
        // CLAMP repeats edge pixels for anything outside the source.
        matrix.setScale(1.0f, 1.0f);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        canvas.drawCircle(width / 2, height / 2, radius, paint);
        return output;
    }

    protected InputStream getFileInputStream(String iconUrl) {
        try {
            if (URLUtil.isHttpUrl(iconUrl) || URLUtil.isHttpsUrl(iconUrl)) {
                final File file = downloadAndCacheFile(iconUrl);
                if (file == null) {
                    return null;
                }
                file.getAbsolutePath();
                return new FileInputStream(file);
            } else if (iconUrl.startsWith("data:image")) {
                // Decodes what follows the first comma; with no comma indexOf gives -1 and the
                // whole string is decoded, and Base64.decode throws IllegalArgumentException on
                // bad input, which reaches the caller because none of the catches below handle it.
                int indexOf = iconUrl.indexOf(",") + 1;
                byte[] decode = Base64.decode(iconUrl.substring(indexOf).getBytes(), Base64.DEFAULT);
                return new ByteArrayInputStream(decode);
            } else if (iconUrl.startsWith("external://")) {
                String filename = Environment.getExternalStorageDirectory().getAbsolutePath() + iconUrl.substring("external://".length());
                return new FileInputStream(filename);
            } else {
                if (!iconUrl.startsWith("/")) {
                    AssetManager am = UIUtils.getContext().getAssets();
                    return am.open(iconUrl);
                } else {
                    return new FileInputStream(iconUrl);
                }
            }
        } catch (FileNotFoundException e) {
            // Missing files and unreadable assets return null instead of throwing.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Downloads on the calling thread, with no lookup of an earlier copy, and writes into the icon
     * directory under the URL's last path segment, overwriting any file of that name.
     */
    File downloadAndCacheFile(String iconUrl) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            connection = (HttpURLConnection) new URL(iconUrl).openConnection();
            connection.connect();
            // Any status other than 200, such as 204 or 404, yields null.
            if (connection.getResponseCode() != 200) {
                return null;
            }

            inputStream = connection.getInputStream();

            File dir = new File(FileUtils.getIconDir());
            // Everything after the last slash becomes the name, query included: a URL ending in
            // a.png?v=2 is saved as a.png?v=2.
            final File file = new File(dir, iconUrl.substring(iconUrl.lastIndexOf("/") + 1));

            fos = new FileOutputStream(file);

            byte[] buffer = new byte[1024 * 4];
            int n;
            while (-1 != (n = inputStream.read(buffer))) {
                fos.write(buffer, 0, n);
            }
            fos.close();


            return file;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            // new File with a null directory path throws NullPointerException, which lands here
            // and yields null.
            e.printStackTrace();
        } finally {
            // Runs on every path, including the early return for a non-200 status, so streams and
            // the connection are always released.
            IOUtils.close(inputStream);
            IOUtils.close(fos);
            if (connection != null) connection.disconnect();
        }

        return null;
    }


    /**
     * Frees the bitmap's pixel memory; a bitmap passed here must not be drawn again.
     */
    void bitmapRecycler(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }


    /**
     * reset restores default settings so the Paint can be reused; it frees nothing.
     */
    void paintRecycler(Paint paint) {
        if (paint != null) {
            paint.reset();
        }
    }
}
