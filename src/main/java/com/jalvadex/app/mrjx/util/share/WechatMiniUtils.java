/*
 * Opens a page of a WeChat mini-program from the app through the WeChat open SDK.
 */
package com.jalvadex.app.mrjx.util.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信工具类
 */
public class WechatMiniUtils {

    private static WechatMiniUtils mInstance;

    private WechatMiniUtils() {
    }

    /**
     * Lazy, double-checked singleton. openMini is static and never uses this instance.
     */
    public static WechatMiniUtils getInstance() {
        if (mInstance == null) {
            synchronized (WechatMiniUtils.class) {
                if (mInstance == null) {
                    mInstance = new WechatMiniUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 第三方app、h5 等打开一个小程序，可以传递参数
     * IWXAPI 是第三方app和微信通信的openApi接口
     * req.path = "/index"; path为需要跳转的小程序内指定页面。
     */
    public static void openMini(Context context, final String appId, final String path, final String userName) {

        // A null context, or an empty appId or userName, returns without any SDK call; an empty
        // path is still sent.
        if (context == null) return;
        if (TextUtils.isEmpty(appId)) return;
        if (TextUtils.isEmpty(userName)) return;

        // A new IWXAPI is created for appId on every call.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
        // Logs the three values at error level under the jt_wechat_mini tag.
        Log.e("jt_wechat_mini"," openMini: "
                + "appId: "+appId+" ,"
                + "path: "+path+" ,"
                + "userName: "+userName);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        //可选打开 开发版、体验版和正式版
        req.miniprogramType = 0;
        // The boolean result of sendReq is not checked, so a failed launch goes unreported.
        wxapi.sendReq(req);
    }


}
