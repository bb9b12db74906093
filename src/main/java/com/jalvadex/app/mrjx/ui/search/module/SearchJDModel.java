/*
 * Runs JD goods queries: a plain search, a search with three category levels, and a guess list for
 * a user. Each method forwards its arguments unchanged and unwraps the typed retrofit Response
 * with RspJson2Bean.getJson. It then passes the result through RxBaseRespose.checkNull and
 * RxGood.sku() and applies the io_main transformer. The three chains share no state and can run in
 * any order.
 */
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

public class SearchJDModel implements SearchJDContact.Model {
    /**
     * Arguments go to searchV3 in the order received. cid1/sortType and pageNo/pageSize are
     * separate pairs and are both sent as given.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> searchV3(String sessionId,
                                                         String keyword,
                                                         String owner,
                                                         Integer cid1,
                                                         Boolean isFilterCoupon,
                                                         Integer sortType,
                                                         String sort,
                                                         Double priceFrom,
                                                         Double priceTo,
                                                         int pageNo,
                                                         Integer pageSize) {
        // Boxed filters such as priceFrom, priceTo and isFilterCoupon may be null and are
        // forwarded as null.
        return Api.getDefault(1)
                .searchV3(sessionId, keyword, owner, cid1, isFilterCoupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> listResponse) {
                        // getJson extracts the body bean from the retrofit Response, and
                        // RxGood.sku() then maps the goods list.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(listResponse));
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> searchV3Append(String sessionId, String keyword, String owner, Integer cid1, Integer cid2, Integer cid3, Boolean isFilterCoupon, Integer sortType, String sort, Double priceFrom, Double priceTo, int pageNo, Integer pageSize) {
        // Unlike searchV3, this also takes cid2 and cid3, and each of the three ids goes in its
        // own slot; the same mapping chain follows.
        return Api.getDefault(1)
                .searchV3Append(sessionId, keyword, owner, cid1, cid2, cid3, isFilterCoupon, sortType, sort, priceFrom, priceTo, pageNo, pageSize)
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
    public Observable<BaseRespose<List<Goods>>> listJDGuess(String sessionId, int userType, String userId, int pageNo, Integer pageSize) {
        // userType and pageNo are primitive ints here, so they can never be null, unlike the
        // Integer sizes elsewhere.
        return Api.getDefault(1)
                .listJDGuess(sessionId, userType, userId, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> listResponse) {
                        // This uses the same unwrapping and sku() mapping as the two searches, so
                        // all three methods emit the same BaseRespose<List<Goods>> shape.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(listResponse));
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }
}
