/*
 * Adds a fixed set of JSON and client-identity headers to each outgoing OkHttp request that has a
 * body, and passes body-less or already content-encoded requests through untouched. The device,
 * channel and version values are read from static holders at the moment of each call, so a value
 * set later shows up on later requests.
 */
package com.jalvadex.app.mrjx.api.intercept;

import android.os.Build;

import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.ChannelUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description 自定义表单数据提交拦截器
 */
public class AnyUpLoadInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // A request with no body, or one that already declares a Content-Encoding, is forwarded as
        // is, so body-less calls carry none of the headers below.
        if (originalRequest.body() == null
                || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        // header() replaces any earlier value of the same name rather than adding a second one, so
        // these values override whatever the caller set.
        Request request = originalRequest.newBuilder()
                .header("Content-Type", "application/json")
                .header("Accept", "application/json; charset=utf-8")
                .header("jt-client", "android")
                .header("X-JT-IMEI", checkEmpty(DeviceManager.IMEI))
                .header("X-JT-OAID", checkEmpty(DeviceManager.OAID))
                .header("X-device-id", checkEmpty(DeviceManager.DEVICEID))
                .header("X-device-brand", checkEmpty(Build.BRAND))
                .header("X-channel-code", checkEmpty(ChannelUtils.channelName()))
                .header("Accept-Version", checkEmpty(AppUtils.getCurrentVersion()))
                .header("User-Agent", checkEmpty(AppUtils.getUserAgent()))
                .build();
        return chain.proceed(request);
    }

    /**
     * Maps null to an empty string because OkHttp rejects a null header value.
     */
    private String checkEmpty(String value) {
        return value == null ? "" : value;
    }
}
