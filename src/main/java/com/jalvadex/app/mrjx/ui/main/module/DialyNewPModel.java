/*
 * Fetches goods lists for a session and page from the API and parses each JSON body into a
 * BaseRespose of RspGoods. Both methods call the same goodToday endpoint with the same arguments
 * and differ only in that goodList passes its result through FormatGoods.clearNoValueData before
 * emitting it. Each chain is composed with RxSchedulers.io_main().
 */
package com.jalvadex.app.mrjx.ui.main.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.main.contract.DialyNewPContract;
import com.jalvadex.app.mrjx.ui.recycler.FormatGoods;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class DialyNewPModel implements DialyNewPContract.Model {

    @Override
    public Observable<BaseRespose<List<RspGoods>>> goodList(String sessionId, Integer p, Boolean rand) {
        // The parsed response goes through FormatGoods.clearNoValueData before it is emitted; an
        // exception thrown while parsing reaches onError.
        return Api.getDefault(1)
                .goodToday(sessionId, p, rand)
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
    public Observable<BaseRespose<List<RspGoods>>> goodSpecialList(String sessionId, Integer p, Boolean rand) {
        // Same request as goodList, but the parsed response is emitted as Gson built it, without
        // clearNoValueData.
        return Api.getDefault(1)
                .goodToday(sessionId, p, rand)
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
