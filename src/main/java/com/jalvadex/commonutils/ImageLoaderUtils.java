package com.jalvadex.commonutils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide图片加载
 */
public class ImageLoaderUtils {

    /**
     * 加载网络图片，按ImageView的scaleType显示
     */
    public static void display(ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载为圆形图片(头像)
     */
    public static void displayCircle(ImageView imageView, String url) {
        if (imageView == null) return;
        Glide.with(imageView)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
