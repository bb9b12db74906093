// Stand-in for the Alibaba Baichuan trade SDK (service not available here): no Taobao page can be opened; every open reports failure.
package com.baichuan.nb_trade;

import android.app.Activity;
import android.content.Context;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    private static final int ERR_UNAVAILABLE = -1;
    private static final String MSG_UNAVAILABLE = "淘宝服务不可用";

    /** Nothing to prepare without the trade service. */
    public static void buildTradeContext(Activity activity, AlibcBizParams bizParams, AlibcShowParams showParams,
                                         AlibcTaokeParams taokeParams, Map<String, String> trackParams) {
    }

    public static void openByCode(Activity activity, String suiteCode, AlibcBizParams bizParams, AlibcShowParams showParams,
                                  AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(ERR_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }

    public static void openByUrl(Context context, String url, AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                 Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(ERR_UNAVAILABLE, MSG_UNAVAILABLE);
        }
    }
}
