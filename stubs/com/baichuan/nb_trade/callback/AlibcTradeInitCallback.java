// Stand-in for the Alibaba Baichuan trade SDK (service not available here): result callback of the SDK init.
package com.baichuan.nb_trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
