/*
 * Provides the TB search screen with three goods lists, all emitted as BaseRespose of TBGoods: a
 * keyword search, a lookup from pasted content, and a recommendation list. The keyword search and
 * the pasted-content lookup read typed Retrofit Responses through RspJson2Bean.getJson, while the
 * recommendation call parses a raw body with Gson. The lookup rebuilds its response, putting
 * either a single item or an item list into one list, and passes each entry to RxGood.fullTBSKU
 * first. Each chain ends with RxSchedulers.io_main(), and the class keeps no state.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchTBContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SearchTBModel implements SearchTBContact.Model {
    /**
     * Forwards every filter in order to searchTB. After the null check, RxGood.tbs() runs as a
     * further map step on the typed list.
     */
    @Override
    public Observable<BaseRespose<List<TBGoods>>> searchTitle(String sessionId, String keyword, String deviceType, String deviceValue, Boolean isTmall, Boolean hasCoupon, Boolean needFreeShipment, Integer sortType, String sort, Double startPrice, Double endPrice, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .searchTB(sessionId, keyword, deviceType, deviceValue, isTmall, hasCoupon, needFreeShipment, sortType, sort, startPrice, endPrice, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<TBGoods>>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(Response<BaseRespose<List<TBGoods>>> response) {
                        BaseRespose<List<TBGoods>> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.tbs())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<TBGoods>>> searchLink(String sessionId, String content, int page, Integer pageSize) {
        // Only sessionId and content are sent. The endpoint answers with a SearchTBGoods holder
        // that can carry either one item or several, and the map step below turns it into the list
        // shape the contract expects.
        return Api.getDefault(1).searchTBByClipboard(sessionId, content)
                .map(new RxFunc<Response<BaseRespose<SearchTBGoods>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(Response<BaseRespose<SearchTBGoods>> response) {
                        BaseRespose<SearchTBGoods> respose = RspJson2Bean.getJson(response);
                        // result stays null when getJson yields null, and that null is what
                        // reaches checkNull.
                        BaseRespose<List<TBGoods>> result = null;

                        if (respose != null) {

                            // A new wrapper is built because the payload type changes from
                            // SearchTBGoods to a list. Copying code and errmsg lets the caller
                            // still see the server's status and message.
                            result = new BaseRespose<List<TBGoods>>();
                            result.code = respose.code;
                            result.errmsg = respose.errmsg;
                            // When data is null, result.data is left unset while code and errmsg
                            // are kept.
                            if (respose.data != null) {
                                List<TBGoods> goods = null;
                                // A single item takes priority over the list. For example, if item
                                // is set and items holds 3 entries, the result is a list of size
                                // 1.
                                if (respose.data.item != null) {
                                    RxGood.fullTBSKU(respose.data.item);
                                    goods = new ArrayList<>();
                                    goods.add(respose.data.item);
                                } else if (respose.data.items != null && respose.data.items.size() > 0) {
                                    // This runs only when item is null and items is non-empty.
                                    // Each entry is completed in place by fullTBSKU before the
                                    // list is copied, so an empty items list leaves goods null
                                    // rather than empty.
                                    for (int i = 0; i < respose.data.items.size(); i++) {
                                        RxGood.fullTBSKU(respose.data.items.get(i));
                                    }
                                    goods = new ArrayList<>();
                                    goods.addAll(respose.data.items);
                                }
                                // goods is null when neither item nor a non-empty items list is
                                // present.
                                result.data = goods;
                            }
                        }

                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * 猜你喜欢
     */
    @Override
    public Observable<BaseRespose<List<TBGoods>>> listTBGuess(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue, String deviceEncrypt, Integer type, Boolean withLijin, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .recommedTBGoods(sessionId, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, type, withLijin, pageNo, 20)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody responseBody) {
                        // Uses the same empty-body guard and TypeToken parse as the PDD models,
                        // this time targeting BaseRespose of TBGoods.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<TBGoods>> respose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<TBGoods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.tbs())
                .map(new RxFunc<BaseRespose<List<TBGoods>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(BaseRespose<List<TBGoods>> listBaseRespose) {
                        if (listBaseRespose != null && listBaseRespose.data != null) {
                            for (int i = 0; i < listBaseRespose.data.size(); i++) {
                                if (listBaseRespose.data.get(i).images == null || listBaseRespose.data.get(i).images.length == 0) {
                                    if (!TextUtils.isEmpty(listBaseRespose.data.get(i).img())) {
                                        listBaseRespose.data.get(i).images = new String[]{listBaseRespose.data.get(i).img()};
                                    }
                                }
                            }
                        }
                        // The same wrapper is returned, with its entries changed in place.
                        return listBaseRespose;
                    }
                })
                .map(RxGood.tbs())
                .compose(RxSchedulers.io_main());
    }
}
