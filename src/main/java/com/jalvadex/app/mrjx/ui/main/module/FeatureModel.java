/*
 * Fetches banners, categories, featured goods, hot-sale goods and stores from the API and parses
 * each JSON body with Gson. Every method follows the same chain: a call on the Api.getDefault(1)
 * service, RspJson2Bean.getJson to read the body as a string, Gson with a TypeToken for the
 * generic target type, then RxSchedulers.io_main(). Only goodFeatureList cleans its result with
 * FormatGoods.clearNoValueData, and only goodCategorys expects a bare JSON array instead of a
 * BaseRespose wrapper.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspStore;
import com.jalvadex.app.mrjx.ui.main.contract.FeatureContract;
import com.jalvadex.app.mrjx.ui.recycler.FormatGoods;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class FeatureModel implements FeatureContract.Model {

    @Override
    public Observable<BaseRespose<List<RspBanner>>> bannerList(int type) {
        // The TypeToken subclass records the full parameterized type so Gson can fill a List of
        // RspBanner despite erasure.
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
    public Observable<List<RspClassification>> goodCategorys(Boolean permission) {
        // The body is parsed straight into a List of RspClassification, so this endpoint is
        // expected to answer with a top-level JSON array and has no code or data fields to check.
        return Api.getDefault(1)
                .goodCategorys(permission)
                .map(new Func1<ResponseBody, List<RspClassification>>() {
                    @Override
                    public List<RspClassification> call(ResponseBody responseBody) {
                        String jsondata = RspJson2Bean.getJson(responseBody);
                        List<RspClassification> baseRespose = new Gson().fromJson(jsondata, new TypeToken<List<RspClassification>>() {
                        }.getType());
                        return baseRespose;
                    }
                }).compose(RxSchedulers.<List<RspClassification>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<RspGoods>>> goodFeatureList(Integer p, Boolean isHomePage, String session) {
        // The parsed goods pass through FormatGoods.clearNoValueData before reaching the
        // subscriber.
        return Api.getDefault(1)
                .goodFeatureList(p, isHomePage, session)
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
    public Observable<BaseRespose<List<RspGoods>>> goodHotSaleList(Integer p, Boolean isHomePage, String sessionId) {
        // Same parsing as goodFeatureList, except that the result is emitted without
        // clearNoValueData.
        return Api.getDefault(1)
                .goodHotSaleList(p, isHomePage, sessionId)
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

    @Override
    public Observable<BaseRespose<List<RspStore>>> goodStore(Integer p) {
        // p is passed unchanged to the service call as the page argument; the body parses into a
        // BaseRespose of RspStore.
        return Api.getDefault(1)
                .goodStore(p)
                .map(new Func1<ResponseBody, BaseRespose<List<RspStore>>>() {
                    @Override
                    public BaseRespose<List<RspStore>> call(ResponseBody responseBody) {
                        String jsondata = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<RspStore>> baseRespose = new Gson().fromJson(jsondata, new TypeToken<BaseRespose<List<RspStore>>>() {
                        }.getType());
                        return baseRespose;
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspStore>>>io_main());
    }
}
