// Stand-in for the Alibaba Baichuan trade SDK (service not available here): keeps the app's image loader; no trade page ever asks for images.
package com.alibaba.alibctriver;

import com.alibaba.triver.kit.api.proxy.IImageProxy;

public class AlibcImageCenter {
    private static IImageProxy sImageProxy;

    public static void registerImage(IImageProxy imageProxy) {
        sImageProxy = imageProxy;
    }
}
