// Stand-in for the Alibaba Baichuan login SDK (service not available here): result callback of a Taobao login.
package com.alibaba.alibcprotocol.callback;

public interface AlibcLoginCallback {
    void onSuccess(String userId, String nick);

    void onFailure(int code, String msg);
}
