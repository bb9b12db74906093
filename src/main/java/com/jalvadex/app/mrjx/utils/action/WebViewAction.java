/*
 * Fetches links from the server for a logged-in user and opens them in SonicWebViewActivity.
 * getBannerLink, getActiveIdLink and getSkuLink share one pipeline: call the endpoint with the
 * session id, parse the body directly into RspLink, treat "-9998" as session expiry (clear the
 * session, open login), and open the link only for code "0" with a non-empty link. The instance
 * holds no fields, and onDestory is called on completion, on error and after most responses.
 * Static helpers give the first coupon's id and open a known link without a request.
 */
package com.jalvadex.app.mrjx.utils.action;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspLink;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.app.mrjx.ui.webview.sonic.SonicWebViewActivity;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.baserx.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.functions.Func1;

public class WebViewAction {

    private WebViewAction() {
    }

    private static WebViewAction intstance;

    public static WebViewAction getInstance() {
        if (intstance == null) {
            synchronized (WebViewAction.class) {
                intstance = new WebViewAction();
            }
        }
        return intstance;
    }

    /**
     * With no fields to reset, clearing the reference only makes the next getInstance create a new
     * object.
     */
    public static final void onDestory() {
        if (intstance != null) {
            intstance = null;
        }
    }

    /**
     * Returns the first coupon's id, or 0 when bean is null or has no coupons. That 0 is what
     * getSkuLink sends as couponId for an item without a coupon.
     */
    public static int getCouponId(RspCollectedBean bean) {
        if (bean != null && bean.getCoupons() != null && bean.getCoupons().size() > 0) {
            return bean.getCoupons().get(0).getCouponId();
        }
        return 0;
    }

    public static int getCouponId(RspGoods bean) {
        if (bean != null && bean.getCoupons() != null && bean.getCoupons().size() > 0) {
            return bean.getCoupons().get(0).getCouponId();
        }
        return 0;
    }

    /**
     * Sends the session id first and then the banner id. goodStoreLink and goodGetLink each order
     * their arguments differently.
     */
    public void getBannerLink(final Activity context, int id) {
        if (UserInfoConstant.checkLogin(context)) {
            Api.getDefault(1)
                    .bannerLink(UserInfoConstant.getSessionId(), id)
                    .map(new Func1<ResponseBody, RspLink>() {
                        @Override
                        public RspLink call(ResponseBody responseBody) {
                            String json = RspJson2Bean.getJson(responseBody);
                            // RspLink is parsed at the top level and its code and link are read
                            // from it directly, unlike the BaseRespose-wrapped responses in the
                            // other actions.
                            RspLink linkRsp = new Gson().fromJson(json, new TypeToken<RspLink>() {
                            }.getType());
                            return linkRsp;
                        }
                    })
                    .compose(RxSchedulers.<RspLink>io_main())
                    .subscribe(new Subscriber<RspLink>() {
                        @Override
                        public void onCompleted() {
                            onDestory();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onDestory();
                        }

                        @Override
                        public void onNext(RspLink rspLink) {
                            if (rspLink != null) {
                                // The return skips this onDestory; onCompleted still clears the
                                // instance if the stream completes.
                                if (TextUtils.equals("-9998", rspLink.getCode())) {
                                    UserInfoConstant.setSessionId(null);
                                    LoginActivity.startAction(context);
                                    return;
                                }
                                // Both conditions are needed. For example, code "0" with an empty
                                // link opens nothing and shows nothing.
                                if ("0".equals(rspLink.getCode())
                                        && !TextUtils.isEmpty(rspLink.getLink())) {
                                    SonicWebViewActivity.startAction(context, rspLink.getLink());
                                }
                            }
                            onDestory();
                        }
                    });
        }
    }

    /**
     * Same flow as getBannerLink, but requests goodStoreLink with the active id before the session
     * id.
     */
    public void getActiveIdLink(final Activity context, int activeId) {
        if (UserInfoConstant.checkLogin(context)) {
            Api.getDefault(1)
                    .goodStoreLink(activeId, UserInfoConstant.getSessionId())
                    .map(new Func1<ResponseBody, RspLink>() {
                        @Override
                        public RspLink call(ResponseBody responseBody) {
                            String json = RspJson2Bean.getJson(responseBody);
                            RspLink linkRsp = new Gson().fromJson(json, new TypeToken<RspLink>() {
                            }.getType());
                            return linkRsp;
                        }
                    })
                    .compose(RxSchedulers.<RspLink>io_main())
                    .subscribe(new Subscriber<RspLink>() {
                        @Override
                        public void onCompleted() {
                            onDestory();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onDestory();
                        }

                        @Override
                        public void onNext(RspLink rspLink) {
                            if (rspLink != null) {
                                if (TextUtils.equals("-9998", rspLink.getCode())) {
                                    UserInfoConstant.setSessionId(null);
                                    LoginActivity.startAction(context);
                                    return;
                                }
                                if ("0".equals(rspLink.getCode())
                                        && !TextUtils.isEmpty(rspLink.getLink())) {
                                    SonicWebViewActivity.startAction(context, rspLink.getLink());
                                }
                            }
                            onDestory();
                        }
                    });
        }
    }

    /**
     * Makes no request: opens the given link directly, and only when the link is non-empty and
     * checkLogin returns true.
     */
    public static final void startWebViewActivity(Activity context, String link) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        if (UserInfoConstant.checkLogin(context)) {
            SonicWebViewActivity.startAction(context, link);
        }
    }

    /**
     * Called from ProductAction with the item's SKU id and the id from getCouponId, which is 0
     * when the item has no coupon.
     */
    public void getSkuLink(final Activity context, int skuId, int couponId) {
        if (context == null) {
            return;
        }
        if (UserInfoConstant.checkLogin(context)) {
            Api.getDefault(1)
                    .goodGetLink(UserInfoConstant.getSessionId(), skuId, couponId)
                    .map(new Func1<ResponseBody, RspLink>() {
                        @Override
                        public RspLink call(ResponseBody responseBody) {
                            String json = RspJson2Bean.getJson(responseBody);
                            RspLink linkRsp = new Gson().fromJson(json, new TypeToken<RspLink>() {
                            }.getType());
                            return linkRsp;
                        }
                    })
                    .compose(RxSchedulers.<RspLink>io_main())
                    .subscribe(new Subscriber<RspLink>() {
                        @Override
                        public void onCompleted() {
                            onDestory();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onDestory();
                        }

                        @Override
                        public void onNext(RspLink rspLink) {
                            if (rspLink != null) {
                                if (TextUtils.equals("-9998", rspLink.getCode())) {
                                    UserInfoConstant.setSessionId(null);
                                    LoginActivity.startAction(context);
                                    return;
                                }
                                if ("0".equals(rspLink.getCode())
                                        && !TextUtils.isEmpty(rspLink.getLink())) {
                                    SonicWebViewActivity.startAction(context, rspLink.getLink());
                                }
                            }
                            onDestory();
                        }
                    });
        }
    }

}
