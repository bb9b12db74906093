/*
 * Fetches whole-search results and guessed goods as Observables. Both methods receive a raw
 * ResponseBody, read it as a string with RspJson2Bean.getJson and parse it with Gson into a
 * BaseRespose list. They pass it through checkNull and RxGood mappers before applying the io_main
 * transformer. listTBGuess also fills in image arrays between two passes of RxGood.tbs(). No state
 * is shared between the calls.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.WholeSearch;
import com.jalvadex.app.mrjx.ui.search.contact.SearchAllContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class SearchAllModel implements SearchAllContact.Model {

    @Override
    public Observable<BaseRespose<List<WholeSearch>>> wholeSearch(String sessionId,
                                                                  String keyword,
                                                                  Integer sortType,
                                                                  String sort,
                                                                  Boolean couponOnly,
                                                                  int pageNo,
                                                                  Integer pageSize) {
        // All arguments go to wholeSearch in the order received. pageNo is a primitive int and
        // always carries a value, while the boxed Integer, String and Boolean arguments may be
        // null.
        return Api.getDefault(1)
                .wholeSearch(sessionId, keyword, sortType, sort, couponOnly, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<WholeSearch>>>() {
                    @Override
                    public BaseRespose<List<WholeSearch>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // Blank JSON skips Gson and yields null. Otherwise the anonymous TypeToken
                        // keeps the generic List<WholeSearch> type that erasure would lose.
                        BaseRespose<List<WholeSearch>> result = !TextUtils.isEmpty(json)
                                ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<WholeSearch>>>() {
                        }.getType())
                                : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .map(RxGood.whole())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<TBGoods>>> listTBGuess(String sessionId,
                                                              String itemId,
                                                              String tbItemSign,
                                                              String deviceType,
                                                              String deviceValue,
                                                              String deviceEncrypt,
                                                              Integer type,
                                                              Boolean withLijin,
                                                              int pageNo,
                                                              Integer pageSize) {
        return Api.getDefault(1)
                .recommedTBGoods(sessionId, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, type, withLijin, pageNo, 20)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // Same parsing as wholeSearch, but with TBGoods as the element type.
                        BaseRespose<List<TBGoods>> result = !TextUtils.isEmpty(json)
                                ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<TBGoods>>>() {
                        }.getType())
                                : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .map(RxGood.tbs())
                .map(new RxFunc<BaseRespose<List<TBGoods>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(BaseRespose<List<TBGoods>> newGoodsBaseRespose) {
                        // A null response or a null data list passes through unchanged.
                        if (newGoodsBaseRespose != null
                                && newGoodsBaseRespose.data != null) {
                            for (int index = 0; index < newGoodsBaseRespose.data.size(); index += 1) {
                                // An item gets an images array only when it has none (null or zero
                                // length) and img() is non-empty. E.g. images null and img()
                                // "a.jpg" gives images {"a.jpg"}, while an item whose images are
                                // already set keeps them.
                                if ((newGoodsBaseRespose.data.get(index).images == null
                                        || newGoodsBaseRespose.data.get(index).images.length == 0)
                                        && !TextUtils.isEmpty(newGoodsBaseRespose.data.get(index).img())) {
                                    newGoodsBaseRespose.data.get(index).images = new String[]{newGoodsBaseRespose.data.get(index).img()};
                                }
                            }
                        }
                        // The same response object is returned, with its items changed in place.
                        return newGoodsBaseRespose;
                    }
                })
                .map(RxGood.tbs())
                .compose(RxSchedulers.io_main());
    }
}
