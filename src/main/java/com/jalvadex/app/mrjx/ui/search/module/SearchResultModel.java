/*
 * Loads goods search results through two endpoints that share one pipeline. RspJson2Bean.getJson
 * unwraps the typed Retrofit Response, the result goes through RxBaseRespose.checkNull, and then
 * RxGood.sku() runs as a further map step before RxSchedulers.io_main() is applied. Unlike the PDD
 * models, the response arrives already typed, so no Gson parsing happens here. The class keeps no
 * state.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchJDResultContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class SearchResultModel implements SearchJDResultContact.Model {

    /**
     * Only one category level, cid1, is sent here. The sku() step runs after the null check, so it
     * receives whatever checkNull returns.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> searchV3(String sessionId, String keyword, String owner, Integer cid1, Boolean coupon, Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .searchV3(sessionId, keyword, owner, cid1, coupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> response) {
                        // getJson receives the whole Response object, not a body string, and
                        // yields the typed BaseRespose directly.
                        BaseRespose<List<Goods>> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Paging variant of searchV3. It uses the same parse chain and adds cid2 and cid3 to the
     * request.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> searchV3Append(String sessionId, String keyword, String owner, Integer cid1, Integer cid2, Integer cid3, Boolean coupon, Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize) {
        // Argument order matters. cid2 and cid3 sit between cid1 and coupon both in this method
        // and in the Api call, and all three are Integer, so swapping any two would still compile
        // but send the wrong category level.
        return Api.getDefault(1)
                .searchV3Append(sessionId, keyword, owner, cid1, cid2, cid3, coupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> response) {
                        BaseRespose<List<Goods>> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }

}
