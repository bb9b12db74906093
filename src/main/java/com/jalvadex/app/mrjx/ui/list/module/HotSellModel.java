/*
 * Loads pages of Goods from eight remote endpoints, each reached through Api.getDefault(1). Seven
 * of them yield a raw ResponseBody, which RspJson2Bean.getJson turns into text, Gson parses into
 * BaseRespose<List<Goods>>, and RxBaseRespose.checkNull then receives. goodsList instead gets a
 * Retrofit Response already typed as that wrapper, so it skips Gson. Every method then maps the
 * wrapper through RxGood.sku() and composes RxSchedulers.io_main last, so every Goods list leaves
 * this class after the same post-processing. No state is kept between calls, so requests for
 * different pages or filters do not affect each other.
 */
package com.jalvadex.app.mrjx.ui.list.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.list.contract.HotSellContact;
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

/**
 * Holds no fields, so a single instance can serve repeated page loads and overlapping requests.
 */
public class HotSellModel implements HotSellContact.Model {

    /**
     * pageNo and pageSize are primitives, so callers must always supply them. The boxed parameters are
     * forwarded as given, including null.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> goodsSpecial(String sessionId, Integer categoryId, String keyword,
                                                             Integer commissionRate, Integer orderBy, Integer type, int pageNo, int pageSize) {
        return Api.getDefault(1).goodsSpecial(sessionId, categoryId, keyword, commissionRate, orderBy, type, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        // A null or empty json skips Gson and yields null. Otherwise the TypeToken
                        // subclass keeps List<Goods> as the element type, so each entry is built
                        // as a Goods rather than a map.
                        BaseRespose<List<Goods>> stringBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                        }.getType()) : null;
                        // checkNull runs before sku(), so sku() receives whatever checkNull
                        // returns, never the raw Gson result.
                        return RxBaseRespose.checkNull(stringBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> getCidOneSearch(String sessionId, String cid, int pageNo, int pageSize) {
        // onTerminateDetach drops the references between upstream and downstream once the stream
        // ends or is disposed, so a subscriber that has gone away is not held by the pending
        // network chain.
        return Api.getDefault(1).getCidOneSearch(sessionId, cid, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        BaseRespose<List<Goods>> listBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> getCidTwoSearch(String sessionId, String cid, int pageNo, int pageSize) {
        // Identical to getCidOneSearch except that it calls getCidTwoSearch. When parsing or
        // post-processing changes, keep the three category searches in step.
        return Api.getDefault(1).getCidTwoSearch(sessionId, cid, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        BaseRespose<List<Goods>> listBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> getCidThreeSearch(String sessionId, String cid, int pageNo, int pageSize) {
        // Identical to the other two category searches apart from calling getCidThreeSearch, with
        // cid forwarded as a String.
        return Api.getDefault(1).getCidThreeSearch(sessionId, cid, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        BaseRespose<List<Goods>> listBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> goodsList(String sessionId, Boolean isChoiceness, Boolean isSpecial, Boolean isRemai, Integer categoryId, Integer cid1,
                                                          Integer cid2, Integer cid3, String keyword, Boolean onlyWx, Long brandId, Integer orderBy,
                                                          Integer userCouponId, Integer platformCouponId, Integer tagId, String owner, int pageNo, Integer pageSize) {
        // Arguments follow the declared order exactly. Many are same-typed pairs such as
        // categoryId/cid1, so reordering either signature would swap filters silently.
        return Api.getDefault(1).listSKU2(sessionId, isChoiceness, isSpecial, isRemai, categoryId, cid1,
                cid2, cid3, keyword, onlyWx, brandId, orderBy,
                userCouponId, platformCouponId, tagId, owner, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(Response<BaseRespose<List<Goods>>> response) {
                        // The Response already carries the converted wrapper, so this getJson call
                        // takes a Response and no Gson step is needed. It yields the same wrapper
                        // type as the other methods, so checkNull and sku() apply unchanged.
                        BaseRespose<List<Goods>> json = RspJson2Bean.getJson(response);
                        return RxBaseRespose.checkNull(json);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> everyoneisBuying(String sessionId, int page, int pageSize) {
        // Takes page rather than pageNo but forwards it in the same position. Both ints are
        // primitives, so neither can be null. There is no onTerminateDetach on this chain.
        return Api.getDefault(1).everyoneisBuying(sessionId, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        BaseRespose<List<Goods>> stringBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(stringBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> maintainCatSkus(String sessionId, Integer cid, int pageNo, int pageSize) {
        // Here cid is an Integer, unlike the String cid of the category searches, and it is
        // forwarded unchanged, null included.
        return Api.getDefault(1).maintainCatSkus(sessionId, cid, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        BaseRespose<List<Goods>> stringBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(stringBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

    /**
     * Only hasCoupon may be null, since pageSize is a primitive int. Note the request goes to guessLikeV3.
     */
    @Override
    public Observable<BaseRespose<List<Goods>>> guessLike(String sessionId, int pageNo, int pageSize, Integer hasCoupon, int userType, String userId) {
        // userType and userId follow hasCoupon in the call. Like the category searches, this chain
        // adds onTerminateDetach before parsing.
        return Api.getDefault(1).guessLikeV3(sessionId, pageNo, pageSize, hasCoupon, userType, userId)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody value) {
                        String json = RspJson2Bean.getJson(value);
                        BaseRespose<List<Goods>> stringBaseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<Goods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(stringBaseRespose);
                    }
                })
                .map(RxGood.<BaseRespose<List<Goods>>>sku())
                .compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }
}
