/*
 * Bridge object whose @JavascriptInterface methods are called by page scripts. getUserInfo returns
 * the signed-in user as JSON, activeClose posts an event on the RxManager, and native_callbackFunc
 * sends named requests to the main thread. Call setWebView before a bind result is needed, because
 * replies go back through evaluateJavascript on the weakly held WebView. If no RxManager was
 * supplied, one is created on first use and then shared by posting and subscribing; onDestory
 * clears both.
 */
package com.jalvadex.app.mrjx.ui.webview;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;

import java.lang.ref.WeakReference;

public class JavaScriptInterface {

    private RxManager mRxManager;
    /**
     * A weak reference keeps this bridge from holding the WebView alive; a bind result is dropped
     * once the view has been collected.
     */
    private WeakReference<WebView> mWebView;

    public void setWebView(WebView mWebView, RxManager manager) {
        this.mWebView = new WeakReference<WebView>(mWebView);
        this.mRxManager = manager;
    }

    /**
     * js 注入, 询问native 用户信息
     *
     * @return json getUserInfo
     */
    @JavascriptInterface
    public String getUserInfo() {
        User user = new User();
        user.userId = UserConstant.getUserId();
        user.sessionId = UserConstant.getSessionId();
        user.avatar = UserConstant.getAvatar();
        user.nickname = UserConstant.getNickname();
        return new Gson().toJson(user);
    }

    /**
     * js 注入
     */
    @JavascriptInterface
    public void any_init() {
    }

    /**
     * js 注入
     */
    @JavascriptInterface
    public void activeClose() {
        {
            String context = "JS_activeClose";
            postMessage(context, true);
        }
    }

    @JavascriptInterface
    public void native_callbackFunc(final String funcName, final String jsonStr) {
        // JavascriptInterface calls arrive off the main thread, so the work is posted to the main
        // queue; exceptions are caught there and printed.
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only function names beginning with bindWechat are handled and others are
                    // ignored; the full name is kept so the reply reaches that same JS callback.
                    if (funcName.startsWith("bindWechat")) {
                        bindWechat(funcName, jsonStr);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void bindWechat(final String funcName, String jsonStr) {
        // Sends a WeChat SDK authorization request with scope snsapi_userinfo, then listens on
        // jt_wxentry_login for the result string.
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getContext(), UIUtils.getString(R.string.wechat_appId), true);
        api.registerApp(UIUtils.getString(R.string.wechat_appId));
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "any_wechat_bind";
        api.sendReq(req);
        if (mRxManager == null) mRxManager = new RxManager();
        mRxManager.on("jt_wxentry_login", new RxCusmer<String>() {
            @Override
            public void cusmer(final String code) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(code) && mWebView != null && mWebView.get() != null) {
                            // An empty result or a missing WebView drops the reply. A result
                            // containing "failed," is an error: "failed,cancelled" splits into two
                            // parts, so "cancelled" becomes the message; any other number of parts
                            // sends an empty message. Any other result is passed on as the code,
                            // with success true.
                            if (code.contains("failed,")) {
                                final String[] msgs = code.split(",");
                                final String msg;
                                if (msgs != null && msgs.length == 2) {
                                    msg = msgs[1];
                                } else {
                                    msg = "";
                                }
                                notifyjs(funcName, msg, false);
                            } else {
                                notifyjs(funcName, code, true);
                            }
                        }
                    }
                });
            }
        });
    }

    private void notifyjs(String funcName, String message, boolean success) {
        mWebView.get().evaluateJavascript(getJs(funcName, message, success), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    private String getJs(String funcName, String message, boolean success) {
        JsonObject object = new JsonObject();
        object.addProperty("message", message);
        // Builds a call such as any_nativeCallback('bindWechat1','true','{"message":"abc"}');
        // success is sent as the string 'true' or 'false', and the message is wrapped in a JSON
        // object.
        return "javascript:any_nativeCallback('" + funcName + "','" + success + "','" + object + "')";
    }

    private void postMessage(String context, Object obj) {
        if (mRxManager == null)
            mRxManager = new RxManager();
        mRxManager.post(context, obj);
    }

    public void onDestory() {
        if (mWebView != null) {
            mWebView.clear();
            mWebView = null;
        }
        if (mRxManager != null) {
            mRxManager.onDestory();
            mRxManager = null;
        }
    }
}
