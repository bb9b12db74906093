// Stand-in for the Taobao audio/video SDK of the Alibaba trade SDK (service not available here): names its video-cache folder, which stays empty.
package com.taobao.taobaoavsdk.cache.library;

import android.content.Context;

import java.io.File;

public class StorageUtils {
    public static File getIndividualCacheDirectory(Context context) {
        File dir = new File(context.getCacheDir(), "video-cache");
        dir.mkdirs();
        return dir;
    }
}
