/*
 * Loads the goods lists for one category tab from three kinds of source: TB recommendations, PDD
 * lists, and SKU searches driven by a ListCategorys. The TB and PDD calls parse a raw ResponseBody
 * with Gson, while listCategory and listJDAppend unwrap a typed retrofit Response with
 * RspJson2Bean.getJson. Every chain passes through RxBaseRespose.checkNull and ends with the
 * io_main transformer. TB and SKU results also pass through an RxGood mapper, but PDD results do
 * not. The class holds no fields, so calls are independent.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchCateItemContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SearchCateItemModel implements SearchCateItemContact.Model {
    @Override
    public Observable<BaseRespose<List<TBGoods>>> listTB(String sessionId,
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
                        // Blank JSON skips Gson and yields null for checkNull. The anonymous
                        // TypeToken keeps the generic List<TBGoods> type.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<TBGoods>> result = !TextUtils.isEmpty(json)
                                ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<TBGoods>>>() {
                        }.getType())
                                : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .map(RxGood.tbs())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<PDDGoods>>> listPDD(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize) {
        // Arguments are forwarded unchanged. The parsed reply is returned without an RxGood mapper
        // step, unlike the other three methods here.
        return Api.getDefault(1)
                .pddList(sessionId, catId, channelType, activityTag, goodsSign, listId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<PDDGoods>>>() {
                    @Override
                    public BaseRespose<List<PDDGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<PDDGoods>> result = !TextUtils.isEmpty(json)
                                ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<PDDGoods>>>() {
                        }.getType())
                                : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> listCategory(String sessionId,
                                                             ListCategorys cate,
                                                             int page, Integer size) {
        // Only one of the three ids is set, chosen by the category's grade: 0 sets cid1, 1 sets
        // cid2, 2 sets cid3. A null cate or any other grade leaves all three null, so no
        // category filter is sent. Example: grade 1 with id 42 sends cid2=42.
        Integer cid1 = null;
        Integer cid2 = null;
        Integer cid3 = null;
        if (cate != null) {
            if (cate.getGrade() == 0) {
                cid1 = cate.getId();
            } else if (cate.getGrade() == 1) {
                cid2 = cate.getId();
            } else if (cate.getGrade() == 2) {
                cid3 = cate.getId();
            }
        }

        // listSKU2 takes its category ids in the fifth, seventh and eighth places. Every other
        // filter is sent as null, leaving only the session, the category ids and paging.
        return Api.getDefault(1)
                .listSKU2(sessionId, null, null, null,
                        cid1, null, cid2, cid3,
                        null, null, null,
                        null, null, null, null, null,
                        page, size)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> listResponse) {
                        // getJson extracts the bean from the typed Response and checkNull receives
                        // it; RxGood.sku() then maps the goods list.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(listResponse));
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> listJDAppend(String sessionId, ListCategorys cate, int page, Integer size) {
        // Unlike listCategory, this ignores the grade: any category's id goes into the cid1 slot
        // of searchV3Append, with cid2 and cid3 null. E.g. a grade-2 category with id 42 sends
        // cid1=42. A null cate sends no category.
        Integer cid = null;
        if (cate != null) {
            cid = cate.getId();
        }
        // Keyword, owner, coupon, sort and price filters are all null; only session, cid1 and
        // paging are sent.
        return Api.getDefault(1)
                .searchV3Append(sessionId, null, null,
                        cid, null, null,
                        null, null, null,
                        null, null,
                        page, size)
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
