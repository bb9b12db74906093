/*
 * Builds two paged network queries for new-gift banner data. Each one fetches a raw response body,
 * parses its JSON with Gson into a BaseRespose that wraps a typed list, passes the result through
 * RxBaseRespose.checkNull, and delivers it through RxSchedulers.io_main. listJXPure adds an
 * RxGood.jx() step over the checked result before that last step.
 */
package com.jalvadex.app.mrjx.ui.guide.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.JdNewbie;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftBannerContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

public class NewGiftBannerModel implements NewGiftBannerContact.Model {

    @Override
    public Observable<BaseRespose<List<JdNewbie>>> listJdNewbie(String sessionId, int pageNo, Integer pageSize) {
        // onTerminateDetach drops references to upstream and downstream when the stream ends or is
        // disposed, so a disposed subscriber is not kept alive by the network chain.
        return Api.getDefault(1)
                .listJdNewbie(sessionId, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<JdNewbie>>>() {
                    @Override
                    public BaseRespose<List<JdNewbie>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<JdNewbie>> data = null;
                        // An empty body skips parsing and leaves data null, and that null is what
                        // checkNull receives.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the full generic type that
                            // erasure would lose, so Gson builds JdNewbie objects inside the list
                            // instead of generic maps.
                            Type type = new TypeToken<BaseRespose<List<JdNewbie>>>() {
                            }.getType();
                            data = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<JXGoods>>> listJXPure(String sessionId, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .jingxuanPure(sessionId, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<JXGoods>>>() {
                    @Override
                    public BaseRespose<List<JXGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<JXGoods>> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<JXGoods>>>() {
                            }.getType();
                            data = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .map(RxGood.jx())
                .compose(RxSchedulers.io_main());
    }

}
