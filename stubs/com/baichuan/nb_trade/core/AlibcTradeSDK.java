// Stand-in for the Alibaba Baichuan trade SDK (service not available here): init always fails, so the SDK is never ready (state 2).
package com.baichuan.nb_trade.core;

import android.content.Context;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

public class AlibcTradeSDK {
    /** 0 = not initialised, 3 = init failed; 2 (ready) is never reached here. */
    private static volatile int sInitState = 0;

    public static int getInitState() {
        return sInitState;
    }

    public static void asyncInit(Context context, Map<String, Object> params, AlibcTradeInitCallback callback) {
        sInitState = 3;
        if (callback != null) {
            callback.onFailure(-1, "淘宝服务不可用");
        }
    }
}
