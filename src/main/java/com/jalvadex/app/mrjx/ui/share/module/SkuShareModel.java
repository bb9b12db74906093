/*
 * Implements the SKU share model. Each method calls one API endpoint, unwraps the reply into the
 * bean the view expects and passes it through RxBaseRespose.checkNull, then the io_main scheduler
 * transformer is applied. Link, free link and QR code replies come as typed Retrofit responses.
 * The shorten reply comes as a raw body parsed with Gson.
 */
package com.jalvadex.app.mrjx.ui.share.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.Shorten;
import com.jalvadex.app.mrjx.bean.vo.UnlimitQrcode;
import com.jalvadex.app.mrjx.ui.share.contract.SkuShareContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

public class SkuShareModel implements SkuShareContact.Model {


    /**
     * skuId, couponId and pUserId are boxed Longs passed on as given, so a null from the caller
     * reaches the API call unchanged.
     */
    @Override
    public Observable<LinkResult> getLink(String token, Long skuId, Long couponId, Long pUserId, String sourceCode) {
        // The fifth API argument is always sent as null, and sourceCode goes last.
        return Api.getDefault(1).getLink(token, skuId, couponId, pUserId, null, sourceCode)
                .map(new RxFunc<retrofit2.Response<LinkResult>, LinkResult>() {
                    @Override
                    public LinkResult action(retrofit2.Response<LinkResult> ret) {
                        // getJson takes the Retrofit response and returns the LinkResult body
                        // directly.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(ret));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LinkResult> getFreeLink(String token, Long skuId, Long couponId, Long freeId) {
        // Same call shape as getLink but without sourceCode, and the fifth argument is again null.
        return Api.getDefault(1).getFreeLink(token, skuId, couponId, freeId, null)
                .map(new RxFunc<retrofit2.Response<LinkResult>, LinkResult>() {
                    @Override
                    public LinkResult action(retrofit2.Response<LinkResult> ret) {
                        // Unwrapped the same way as getLink, so both link calls reach the view as
                        // the same LinkResult type.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(ret));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<Shorten>> shorten(String sessionId, String body) {
        return Api.getDefault(1)
                .shorten(sessionId, body)
                .map(new RxFunc<okhttp3.ResponseBody, BaseRespose<Shorten>>() {
                    @Override
                    public BaseRespose<Shorten> action(okhttp3.ResponseBody rsp) {
                        // The raw body is read to a string; an empty reply skips Gson and leaves
                        // beans null for checkNull.
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<Shorten> beans = null;
                        if (!TextUtils.isEmpty(json)) {
                            // The TypeToken keeps the BaseRespose<Shorten> generic type so Gson
                            // builds a Shorten for data.
                            beans = new Gson().fromJson(json, new TypeToken<BaseRespose<Shorten>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(beans);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * width, autoColor, lineColor and isHyaline reach the API in the order the caller gives them,
     * after scene and page.
     */
    @Override
    public Observable<UnlimitQrcode> getUnlimitQrcode(String sessionId, String scene, String page, int width, byte autoColor, String lineColor, byte isHyaline) {
        // The wxmini_appId string resource is appended as an extra trailing argument, separate
        // from the lineColor the caller passes in.
        return Api.getDefault(1)
                .getUnlimitQrcode(sessionId, scene, page, width, autoColor, lineColor,isHyaline, UIUtils.getString(com.jalvadex.app.mrjx.R.string.wxmini_appId))
                .map(new RxFunc<retrofit2.Response<UnlimitQrcode>, UnlimitQrcode>() {
                    @Override
                    public UnlimitQrcode action(retrofit2.Response<UnlimitQrcode> ret) {
                        // The QR code reply is unwrapped like the link replies, straight from the
                        // Retrofit response without a Gson step.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(ret));
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
