/*
 * Glide bitmap transformation that hands a mutable ARGB_8888 copy of the incoming bitmap to
 * RenderScriptBlur.blur with the stored scale and radius, and returns its result. With the
 * one-argument constructor both values keep their float default of 0, while the three-argument
 * form takes them from the caller.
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
public class GlideBlurformation extends BitmapTransformation {

    private final Context mContext;

    private float mBlur_radius;
    private float mBitmap_scale;

    /**
     * BlurTransformation
     *
     * @param context Context
     */
    public GlideBlurformation(Context context) {
        mContext = context;
    }

    /**
     * BlurTransformation
     *
     * @param context Context
     * @param scale   图片缩放系数 [0,1]
     * @param radius  模糊度
     */
    public GlideBlurformation(Context context, float scale, float radius) {
        mContext = context;
        mBitmap_scale = scale;
        mBlur_radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        Bitmap bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        return RenderScriptBlur.blur(mContext, bitmap, mBitmap_scale, mBlur_radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
