/*
 * Glide bitmap transformation that blurs the loaded image. transform makes a mutable ARGB_8888
 * copy, so the incoming bitmap is left untouched, and returns whatever RenderScriptBlur.blur
 * produces from that copy with the stored scale and radius. The two-argument constructor fixes the
 * scale at 0.4. The pool and the requested output size are not used.
 */
package com.jalvadex.commonutils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 模糊图片
 */
public class GlideBlurRadiusformation extends BitmapTransformation {

    private final Context mContext;

    private final float mRadius;
    private final float mScale;

    /**
     * BlurTransformation
     *
     * @param context Context
     * @param radius  模糊度
     */
    public GlideBlurRadiusformation(Context context, float radius) {
        this(context, 0.4f, radius);
    }

    /**
     * BlurTransformation
     *
     * @param context Context
     * @param scale   图片缩放系数 [0,1]
     * @param radius  模糊度
     */
    public GlideBlurRadiusformation(Context context, float scale, float radius) {
        mContext = context;
        mRadius = radius;
        mScale = scale;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        return RenderScriptBlur.blur(mContext, blurredBitmap, mScale, mRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
