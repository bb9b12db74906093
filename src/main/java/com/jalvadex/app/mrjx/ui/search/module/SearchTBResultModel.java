/*
 * Serves the TB search result screen with a keyword search and a lookup from pasted content, both
 * emitted as BaseRespose of TBGoods. The keyword search unwraps the typed Retrofit Response, runs
 * it through RxBaseRespose.checkNull and then RxGood.tbs(). The lookup copies code and errmsg into
 * a new list-typed response and fills its data from either the single item or the items list of
 * the SearchTBGoods payload. Each entry passes through RxGood.fullTBSKU first. No state is shared
 * between calls.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.SearchTBGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchTBResultContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SearchTBResultModel implements SearchTBResultContact.Model {

    /**
     * Every filter is forwarded in the same order to searchTB. Boolean and boxed number filters
     * are passed exactly as given, null included.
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
        // Only sessionId and content reach the request. The returned SearchTBGoods holder is
        // reshaped into a list in the map step below.
        return Api.getDefault(1).searchTBByClipboard(sessionId, content)
                .map(new RxFunc<Response<BaseRespose<SearchTBGoods>>, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(Response<BaseRespose<SearchTBGoods>> response) {
                        BaseRespose<SearchTBGoods> respose = RspJson2Bean.getJson(response);
                        BaseRespose<List<TBGoods>> result = null;

                        if (respose != null) {

                            // A new wrapper is needed because the payload changes type. Copying
                            // code and errmsg keeps the server status visible to the caller even
                            // when no goods come back.
                            result = new BaseRespose<List<TBGoods>>();
                            result.code = respose.code;
                            result.errmsg = respose.errmsg;
                            if (respose.data != null) {
                                List<TBGoods> goods = null;
                                // item takes priority over items, so a payload that carries both
                                // yields a one-element list.
                                if (respose.data.item != null) {
                                    RxGood.fullTBSKU(respose.data.item);
                                    goods = new ArrayList<>();
                                    goods.add(respose.data.item);
                                } else if (respose.data.items != null && respose.data.items.size() > 0) {
                                    // Each entry is completed in place by fullTBSKU before the
                                    // list is copied. An empty items list leaves goods null, not
                                    // empty.
                                    for (int i = 0; i < respose.data.items.size(); i++) {
                                        RxGood.fullTBSKU(respose.data.items.get(i));
                                    }
                                    goods = new ArrayList<>();
                                    goods.addAll(respose.data.items);
                                }
                                result.data = goods;
                            }
                        }

                        // result is null only when getJson gave nothing; otherwise it carries at
                        // least code and errmsg.
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }


}
