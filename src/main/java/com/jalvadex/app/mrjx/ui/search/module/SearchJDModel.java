package com.jalvadex.app.mrjx.ui.search.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchJDContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

/**
 * Model for JD search. Every method shares one shape: unwrap the Retrofit Response, checkNull,
 * then RxGood.sku(), then threading.
 */
public class SearchJDModel implements SearchJDContact.Model {
    /**
     * Arguments go to searchV3 in the order received. pageIndex/pageSize and pageNo/pageSize2 are
     * separate pairs and are both sent as given.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> searchV3(String keywords,
                                                         String sort,
                                                         String cids,
                                                         Integer pageIndex,
                                                         Boolean tlink,
                                                         Integer pageSize,
                                                         String condition,
                                                         Double price_min,
                                                         Double price_max,
                                                         int pageNo,
                                                         Integer pageSize2) {
        return Api.getDefault(1)
                .searchV3(keywords, sort, cids, pageIndex, tlink, pageSize, condition, price_min, price_max, pageNo, pageSize2)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    // RspJson2Bean.getJson unwraps the Response body, and checkNull runs before
                    // any item processing.
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> listResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(listResponse));
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Same pipeline as searchV3. Only the endpoint and parameter set differ.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> searchV3Append(String keywords, String sort, String cids, Integer pageIndex, Integer pageSize, Integer isCoupon, Boolean type, Integer endPrice, String condition, Double priceFrom, Double priceTo, int pageNo, Integer pageSize2) {
        return Api.getDefault(1)
                .searchV3Append(keywords, sort, cids, pageIndex, pageSize, isCoupon, type, endPrice, condition, priceFrom, priceTo, pageNo, pageSize2)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> listResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(listResponse));
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> listJDGuess(String cid, int pageNo, String name, int pageSize, Integer order) {
        // pageNo and pageSize are primitive ints here, so they can never be null, unlike the
        // Integer sizes elsewhere.
        return Api.getDefault(1)
                .listJDGuess(cid, pageNo, name, pageSize, order)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> listResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(listResponse));
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }
}
