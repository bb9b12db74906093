// Stand-in for the Alibaba Baichuan auth extension (service not available here): no Taobao authorisation is possible; it reports an error.
package com.randy.alibcextend.auth;

import android.app.Activity;

public class TopAuth {
    public static void showAuthDialog(Activity activity, int iconRes, String appName, String appKey, AuthCallback callback) {
        if (callback != null) {
            callback.onError("-1", "淘宝授权服务不可用");
        }
    }
}
