package com.jalvadex.app.mrjx.util.ali;

import android.widget.ImageView;

import com.alibaba.triver.kit.api.proxy.IImageProxy;

/**
 * Registered with AlibcImageCenter by both init methods. Neither method loads an image or calls
 * the listener.
 */
public class ImageImpl implements IImageProxy {
    @Override
    public void setImageUrl(ImageView imageView, String url, ImageStrategy strategy) {
    }

    @Override
    public void loadImage(String s, ImageStrategy imageStrategy, IImageProxy.ImageListener imageListener) {

    }
}
