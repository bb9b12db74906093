/*
 * Glide transformation that redraws the source through a clamped BitmapShader into a rounded
 * rectangle of the same width and height. The pool is tried first for an ARGB_4444 bitmap, and a
 * new bitmap is created only when it gives none. The radius from the constructor, 4 by default, is
 * passed unconverted to drawRoundRect as a pixel radius. For example, a 200x100 source with radius
 * 4 gives a 200x100 result whose corners are cut by 4-pixel arcs, with nothing drawn outside them.
 * The radius is appended to the class name in the disk cache key, so radius 4 contributes "4.0".
 */
package com.jalvadex.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 圆角
 */
public class GlideRoundTransformUtil extends BitmapTransformation {

    /**
     * Per instance, so each transform keeps the radius it was constructed with.
     */
    private float radius = 0f;

    public GlideRoundTransformUtil(Context context) {
        this(context, 4);
    }

    public GlideRoundTransformUtil(Context context, float dp) {
        this.radius = dp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The radius is part of the key, so a cached result is not reused for another radius.
        messageDigest.update((getClass().getName() + radius).getBytes(CHARSET));
    }
}
