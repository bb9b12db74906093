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

/**
 * JD result model. Here the converter has already parsed the body, so each call only unwraps the
 * Response and does not run Gson.
 */
public class SearchResultModel implements SearchJDResultContact.Model {

    @Override
    public Observable<BaseRespose<List<Goods>>> searchV3(String name, String extras, String orderCol, Integer shipping, Boolean coupon, Integer pageSize, String price, Double minPrice, Double maxPrice, int orderBy, Integer testGroup) {
        return Api.getDefault(1)
                .searchV3(name, extras, orderCol, shipping, coupon, pageSize, price, minPrice, maxPrice, orderBy, testGroup)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> response) {
                        // Whatever getJson unwraps goes through checkNull before RxGood.sku() sees
                        // it.
                        BaseRespose<List<Goods>> respose = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Paging variant of searchV3. It uses the same parse chain and adds offset and sign to the
     * request so a previous result set can be continued.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> searchV3Append(String name, String extras, String orderCol, Integer shipping, Integer offset, Integer sign, Boolean coupon, Integer pageSize, String price, Double minPrice, Double maxPrice, int orderBy, Integer testGroup) {
        return Api.getDefault(1)
                .searchV3Append(name, extras, orderCol, shipping, offset, sign, coupon, pageSize, price, minPrice, maxPrice, orderBy, testGroup)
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
