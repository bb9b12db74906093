// Stand-in for the Alibaba Baichuan auth extension (service not available here): result callback of the Taobao authorisation.
package com.randy.alibcextend.auth;

public interface AuthCallback {
    void onSuccess(String accessToken, String code);

    void onError(String code, String msg);
}
