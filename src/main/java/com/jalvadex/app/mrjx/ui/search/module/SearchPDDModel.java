/*
 * Supplies the PDD search screen with two goods-list requests, each sent through Api.getDefault(1)
 * and returning a List of PDDGoods. Each method reads the raw ResponseBody into a string, parses
 * it with Gson, passes the result to RxBaseRespose.checkNull and then applies
 * RxSchedulers.io_main(). searchTitle emits a BaseResposePDD wrapper, while pddList emits the
 * shared BaseRespose wrapper. Callers of the two methods therefore get different response types,
 * and the JSON of each endpoint must match its own wrapper. No state is kept between calls.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchPDDContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class SearchPDDModel implements SearchPDDContact.Model {
    /**
     * Forwards every filter to searchPDD unchanged and in the same order. Only pageNo is a
     * primitive int, so it is the one argument that can never be null; the boxed filters may
     * arrive as null.
     */
    @Override
    public Observable<BaseResposePDD<List<PDDGoods>>> searchTitle(String sessionId, String keyword, Integer catId, Integer optId, String listId, Boolean withCoupon, Integer activityTag, Integer sortType, Integer rangeId, Long rangeFrom, Long rangeTo, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .searchPDD(sessionId, keyword, catId, optId, listId, withCoupon, activityTag, sortType, rangeId, rangeFrom, rangeTo, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseResposePDD<List<PDDGoods>>>() {
                    @Override
                    public BaseResposePDD<List<PDDGoods>> action(ResponseBody responseBody) {
                        // The body is read into a string first so that a null or zero-length
                        // result can be caught: TextUtils.isEmpty treats both as empty, and either
                        // one gives a null response without calling Gson.
                        String json = RspJson2Bean.getJson(responseBody);
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds PDDGoods objects inside the list instead of generic maps.
                        BaseResposePDD<List<PDDGoods>> respose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseResposePDD<List<PDDGoods>>>() {
                        }.getType()) : null;
                        // The response, which may be null, goes to RxBaseRespose.checkNull, and
                        // whatever that returns becomes the emitted item.
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * 多多客列表
     */
    @Override
    public Observable<BaseRespose<List<PDDGoods>>> pddList(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize) {
        // Uses the same read, guard and parse steps as searchTitle, but deserialises into
        // BaseRespose rather than BaseResposePDD. Gson matches JSON keys to that wrapper's field
        // names.
        return Api.getDefault(1)
                .pddList(sessionId, catId, channelType, activityTag, goodsSign, listId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<PDDGoods>>>() {
                    @Override
                    public BaseRespose<List<PDDGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<PDDGoods>> respose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<PDDGoods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }


}
