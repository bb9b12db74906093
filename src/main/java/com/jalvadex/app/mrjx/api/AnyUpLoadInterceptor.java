/*
 * OkHttp interceptor that stamps request headers for the client before passing the request on.
 * Requests with no body, or that already carry a Content-Encoding header, go through unchanged.
 * Every other request is copied with fixed content, accept and client headers, plus device id,
 * version and user agent taken from AppUtils.
 */
package com.jalvadex.app.mrjx.api;

import com.jalvadex.app.mrjx.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AnyUpLoadInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest);
        }
        // header() replaces any existing value of the same name, so Content-Type or User-Agent
        // values set by the caller are overwritten.
        Request compressedRequest = originalRequest
                .newBuilder()
                .header("Content-Type", "multipart/form-data")
                .header("Accept", "application/json; charset=utf-8")
                .header("demo-client", "android")
                .header("X-device-id", AppUtils.getDeviceId())
                .header("Accept-Version", AppUtils.getCurrentVersion())
                .header("User-Agent", AppUtils.getUserAgent())
                .build();
        return chain.proceed(compressedRequest);
    }
}
