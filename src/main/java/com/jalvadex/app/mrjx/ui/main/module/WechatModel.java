/*
 * Implements the model side of WechatContract, fetching banners, the goods list and the special
 * goods list from the API. Each method calls the Api.getDefault(1) service, reads the body as JSON
 * through RspJson2Bean, parses it with Gson into a BaseRespose of the matching type and composes
 * the chain with RxSchedulers.io_main(). Only the goods list result is passed through
 * FormatGoods.clearNoValueData. WechatFragment's goodWechatList callback reads the code, data,
 * hasMore and total fields of these parsed responses.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.main.contract.WechatContract;
import com.jalvadex.app.mrjx.ui.recycler.FormatGoods;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class WechatModel implements WechatContract.Model {

    @Override
    public Observable<BaseRespose<List<RspBanner>>> bannerList(int type) {
        // The TypeToken subclass keeps the List of RspBanner type through erasure so Gson builds
        // typed banner objects.
        return Api.getDefault(1)
                .bannerList(type)
                .map(new Func1<ResponseBody, BaseRespose<List<RspBanner>>>() {
                    @Override
                    public BaseRespose<List<RspBanner>> call(ResponseBody responseBody) {
                        String jsondata = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<RspBanner>> baseRespose = new Gson().fromJson(jsondata, new TypeToken<BaseRespose<List<RspBanner>>>() {
                        }.getType());
                        return baseRespose;
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspBanner>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<RspGoods>>> goodWechatList(Integer p, String session, Boolean isnoExpose) {
        // The request always sends true as its last argument, whatever isnoExpose holds. The
        // parsed result passes through clearNoValueData before it is emitted.
        return Api.getDefault(1)
                .goodWechatList(p, session, true)
                .map(new Func1<ResponseBody, BaseRespose<List<RspGoods>>>() {
                    @Override
                    public BaseRespose<List<RspGoods>> call(ResponseBody responseBody) {
                        String jsondata = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<RspGoods>> baseRespose = new Gson().fromJson(jsondata, new TypeToken<BaseRespose<List<RspGoods>>>() {
                        }.getType());
                        return FormatGoods.clearNoValueData(baseRespose);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspGoods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<RspGoods>>> goodWechatSpecial(Integer p, Boolean showMotherChild, String sessionId, Boolean isnoExpose) {
        // As with goodWechatList, the last request argument is always true. The parsed response is
        // emitted without cleaning.
        return Api.getDefault(1)
                .goodWechatSpecial(p, showMotherChild, sessionId, true)
                .map(new Func1<ResponseBody, BaseRespose<List<RspGoods>>>() {
                    @Override
                    public BaseRespose<List<RspGoods>> call(ResponseBody responseBody) {
                        String jsondata = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<RspGoods>> baseRespose = new Gson().fromJson(jsondata, new TypeToken<BaseRespose<List<RspGoods>>>() {
                        }.getType());
                        return baseRespose;
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspGoods>>>io_main());
    }
}
