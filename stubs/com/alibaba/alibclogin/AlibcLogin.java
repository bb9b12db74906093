// Stand-in for the Alibaba Baichuan login SDK (service not available here): every Taobao login reports failure.
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** No Taobao account service is reachable here: the login fails at once. */
    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "淘宝登录服务不可用");
        }
    }
}
