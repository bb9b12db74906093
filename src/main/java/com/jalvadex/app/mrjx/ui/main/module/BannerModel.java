/*
 * Fetches banners and store lists from the API and turns each raw response body into typed
 * BaseRespose objects. Each method takes the body from the Api.getDefault(1) service, reads it as
 * a JSON string through RspJson2Bean, parses it with Gson and composes the result with
 * RxSchedulers.io_main().
 */
package com.jalvadex.app.mrjx.ui.main.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspBanner;
import com.jalvadex.app.mrjx.net.rsp.RspStore;
import com.jalvadex.app.mrjx.ui.main.contract.BannerContract;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class BannerModel implements BannerContract.Model {


    @Override
    public Observable<BaseRespose<List<RspBanner>>> bannerList(int type) {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise lose, so Gson builds a list of RspBanner rather than generic maps. A parse
        // exception thrown inside map reaches the subscriber's onError.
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
    public Observable<BaseRespose<List<RspStore>>> goodStore(Integer p) {
        // Parsed the same way as bannerList, with RspStore as the element type; p is passed
        // unchanged to the service call.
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
