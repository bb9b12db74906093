/*
 * Implements the share-image model by calling the API and shaping each reply into the bean the
 * view expects. Goods detail arrives as a raw body that is parsed with Gson, then has its sku
 * moved into data and passed to RxGood.initSKU. Invite codes arrive as a typed Retrofit response.
 * Present users come back as members and are reduced to their users. Every result goes through
 * RxBaseRespose.checkNull, and the io_main scheduler transformer is applied to it.
 */
package com.jalvadex.app.mrjx.ui.share.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.comm.Member;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.TopicInviteCode;
import com.jalvadex.app.mrjx.ui.share.contract.ShareImgContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class ShareImgModel implements ShareImgContact.Model {


    @Override
    public Observable<BaseRespGoods<Goods>> goodDetail(String sessionId, Long skuId, Long id) {
        return Api.getDefault(1)
                .skuInfoBySkuId(sessionId, skuId, id)
                .map(new RxFunc<okhttp3.ResponseBody, BaseRespGoods<Goods>>() {
                    @Override
                    public BaseRespGoods<Goods> action(okhttp3.ResponseBody rsp) {
                        // The reply is read as a JSON string first; an empty string leaves beans
                        // null instead of being handed to Gson.
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespGoods<Goods> beans = null;
                        if (!TextUtils.isEmpty(json)) {
                            // The anonymous TypeToken subclass keeps the generic type
                            // BaseRespGoods<Goods>, which Gson needs to build a nested Goods
                            // rather than a raw map.
                            beans = new Gson().fromJson(json, new TypeToken<BaseRespGoods<Goods>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(beans);
                    }
                })
                .map(new RxFunc<BaseRespGoods<Goods>, BaseRespGoods<Goods>>() {
                    @Override
                    public BaseRespGoods<Goods> action(BaseRespGoods<Goods> ret) {
                        if (ret != null) {
                            // When the reply carries its item under sku, it is copied into data,
                            // so initSKU and later readers find it in one place whichever field
                            // the server filled.
                            if (ret.sku != null) {
                                ret.data = ret.sku;
                            }
                            RxGood.initSKU(ret.data);
                        }
                        return RxBaseRespose.checkNull(ret);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<TopicInviteCode>> topicInviteCode(String token, long id) {
        return Api.getDefault(1)
                .topicInviteCode(token, id)
                .map(new RxFunc<retrofit2.Response<BaseRespose<TopicInviteCode>>, BaseRespose<TopicInviteCode>>() {
                    @Override
                    public BaseRespose<TopicInviteCode> action(retrofit2.Response<BaseRespose<TopicInviteCode>> rsp) {
                        // Here getJson receives the Retrofit response and yields the typed bean
                        // directly, with no Gson step as in goodDetail.
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(rsp));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<User>>> presentUser(String sessionId, long id, int pageNum, int pageSize) {
        return Api.getDefault(1)
                .presentUser(sessionId, id, pageNum, pageSize)
                .map(new RxFunc<retrofit2.Response<BaseRespose<List<Member>>>, BaseRespose<List<Member>>>() {
                    @Override
                    public BaseRespose<List<Member>> action(retrofit2.Response<BaseRespose<List<Member>>> rsp) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(rsp));
                    }
                })
                .map(new RxFunc<BaseRespose<List<Member>>, BaseRespose<List<User>>>() {
                    @Override
                    public BaseRespose<List<User>> action(BaseRespose<List<Member>> ret) {
                        // A new response is built because the element type changes from Member to
                        // User; code, errmsg, total and hasMore are carried over unchanged.
                        BaseRespose<List<User>> res = new BaseRespose<>();
                        res.code = ret.code;
                        res.errmsg = ret.errmsg;
                        res.total = ret.total;
                        res.hasMore = ret.hasMore;
                        // A null or empty member list leaves res.data unassigned here rather than
                        // setting an empty list.
                        if (ret.data != null && ret.data.size() > 0) {
                            List<User> users = new ArrayList<>();
                            // Order is kept: members [a, b, c] become users [a.user, b.user,
                            // c.user], and a member whose user is null adds a null entry.
                            for(int i = 0; i < ret.data.size(); i++){
                                Member member = ret.data.get(i);
                                users.add(member.user);
                            }
                            res.data = users;
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
