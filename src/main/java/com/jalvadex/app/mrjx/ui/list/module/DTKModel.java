/*
 * Fetches ztc data from the remote API: a tab listing as raw JSON text, an activity record, a
 * paged goods list and a tab detail. Each method starts a request on Api.getDefault(1) and, except
 * ztcTabs, parses the body with Gson into a BaseRespose wrapper and hands it to
 * RxBaseRespose.checkNull. Every chain composes RxSchedulers.io_main last, so it wraps the whole
 * chain, parsing maps included. The class keeps no fields, so the methods can be called in any
 * order and any number of times.
 */
package com.jalvadex.app.mrjx.ui.list.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.ZtcAct;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.ui.list.contract.DTKContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class DTKModel implements DTKContact.Model {
    @Override
    public Observable<String> ztcTabs(String sessionId, Integer position, Integer actId, Boolean withGoods, int pageNo, Integer pageSize) {
        // Unlike the other three methods, the body is not parsed here: callers get the JSON text
        // and must decode it themselves.
        return Api.getDefault(1).ztcTabs(sessionId, position, actId, withGoods, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, String>() {
                    @Override
                    public String action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        // RxJava 3 map rejects a null return with a NullPointerException, so a
                        // null result from getJson is turned into an empty string. Callers should
                        // test for an empty string rather than null.
                        return json == null ? "" : json;
                    }
                })
                .compose(RxSchedulers.<String>io_main());
    }

    @Override
    public Observable<BaseRespose<ZtcAct>> ztcActInfo(String sessionId, Integer actId) {
        return Api.getDefault(1).ztcActInfo(sessionId, actId)
                .map(new RxFunc<ResponseBody, BaseRespose<ZtcAct>>() {
                    @Override
                    public BaseRespose<ZtcAct> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        // The anonymous TypeToken subclass keeps the full generic type at runtime,
                        // so Gson builds data as a ZtcAct instead of a generic map. A null or
                        // empty json skips Gson and hands null to checkNull.
                        BaseRespose<ZtcAct> stringBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<ZtcAct>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(stringBaseRespose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<ZtcAct>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<TBGoods>>> ztcListGoods(String sessionId, Integer ztcId, int pageNo, Integer pageSize) {
        return Api.getDefault(1).ztcListGoods(sessionId, ztcId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody td) {
                        String json = RspJson2Bean.getJson(td);
                        BaseRespose<List<TBGoods>> data = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<TBGoods>>>() {
                        }.getType()) : null;
                        // After checkNull, the wrapper also passes through RxGood.tbs(), a step
                        // the other methods lack, so goods arrive at the subscriber only after
                        // both maps have run.
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .map(RxGood.<BaseRespose<List<TBGoods>>>tbs())
                .compose(RxSchedulers.<BaseRespose<List<TBGoods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<ZtcTab>> ztcDetail(String sessionId, Integer ztcId) {
        // Same chain as ztcActInfo with ZtcTab as the target type. Both are keyed by a single id
        // and take no paging arguments.
        return Api.getDefault(1).ztcDetail(sessionId, ztcId)
                .map(new RxFunc<ResponseBody, BaseRespose<ZtcTab>>() {
                    @Override
                    public BaseRespose<ZtcTab> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        BaseRespose<ZtcTab> stringBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<ZtcTab>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(stringBaseRespose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<ZtcTab>>io_main());
    }
}
