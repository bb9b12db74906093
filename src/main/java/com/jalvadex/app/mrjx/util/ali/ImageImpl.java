package com.jalvadex.app.mrjx.util.ali;

import android.widget.ImageView;

import com.alibaba.triver.kit.api.proxy.IImageProxy;
import com.bumptech.glide.Glide;
import com.jalvadex.commonutils.ImageLoaderUtils;
import com.jalvadex.commonutils.UIUtils;

/**
 * Registered with AlibcImageCenter by both init methods. setImageUrl shows the image through the
 * app's image loader; loadImage fetches it into the loader's cache and does not call the listener.
 */
public class ImageImpl implements IImageProxy {
    @Override
    public void setImageUrl(ImageView imageView, String url, ImageStrategy strategy) {
        ImageLoaderUtils.display(imageView, url);
    }

    @Override
    public void loadImage(String s, ImageStrategy imageStrategy, IImageProxy.ImageListener imageListener) {
        Glide.with(UIUtils.getContext()).load(s).preload();
    }
}
