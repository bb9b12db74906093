// Stand-in for the Alibaba Triver kit of the Baichuan trade SDK (service not available here): image-loader hook the app implements.
package com.alibaba.triver.kit.api.proxy;

import android.widget.ImageView;

public interface IImageProxy {
    void setImageUrl(ImageView imageView, String url, ImageStrategy strategy);

    void loadImage(String url, ImageStrategy strategy, ImageListener listener);

    class ImageStrategy {
    }

    interface ImageListener {
    }
}
