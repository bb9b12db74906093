// Stand-in for the Alibaba Baichuan trade SDK (service not available here): result callback of a trade page open.
package com.alibaba.alibcprotocol.callback;

public interface AlibcTradeCallback {
    void onSuccess(int code, Object result);

    void onFailure(int code, String msg);
}
