/*
 * Network model for the free-order actions. Each method calls the API from Api.getDefault(1),
 * turns the reply into a typed result, passes it through RxBaseRespose.checkNull, and finishes
 * with the RxSchedulers.io_main() transformer. Raw ResponseBody replies are parsed with Gson in a
 * first map step. checkFreeInfo and getFreeInfo then add a second step that rewrites the sku price
 * net of its first coupon, and virtualUsers adds one that fills in missing avatars. The share-link
 * and free-link replies come already typed inside a retrofit Response and only need unwrapping.
 */
package com.jalvadex.app.mrjx.ui.free.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.ShareLinkResult;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.ui.free.contract.FreeActionContact;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class FreeActionModel implements FreeActionContact.Model {
    @Override
    public Observable<BaseRespose<FreeInfo>> checkFreeInfo(String sid, Long skuId) {
        return Api.getDefault(1)
                .checkFreeInfo(sid, skuId)
                .map(new RxFunc<ResponseBody, BaseRespose<FreeInfo>>() {
                    @Override
                    public BaseRespose<FreeInfo> action(ResponseBody responseBody) {
                        // Both the free-info methods share this two-step shape: parse first, then
                        // adjust the price. A change to one usually belongs in the other.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<FreeInfo> respose = null;
                        // A null or empty body skips Gson and leaves respose null, so checkNull
                        // decides what a missing reply becomes.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the full generic type, so
                            // Gson builds a FreeInfo inside data instead of a generic map.
                            Type type = new TypeToken<BaseRespose<FreeInfo>>() {
                            }.getType();
                            respose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                }).map(new RxFunc<BaseRespose<FreeInfo>, BaseRespose<FreeInfo>>() {
                    @Override
                    public BaseRespose<FreeInfo> action(BaseRespose<FreeInfo> freeInfoBaseRespose) {
                        // A null reply, data or sku leaves the reply untouched.
                        if (freeInfoBaseRespose != null && freeInfoBaseRespose.data != null && freeInfoBaseRespose.data.sku != null) {
                            // originPrice is always overwritten with the server price before any
                            // discount, so it holds the undiscounted price even when there is no
                            // coupon.
                            freeInfoBaseRespose.data.sku.originPrice = freeInfoBaseRespose.data.sku.price;
                            if (freeInfoBaseRespose.data.sku.coupons != null && freeInfoBaseRespose.data.sku.coupons.size() > 0) {
                                // Only the first coupon counts. For example, price 59.9 with a
                                // first-coupon discount of 10 leaves originPrice 59.9, and price
                                // becomes MathUtils.minus(59.9, 10).
                                float discount = freeInfoBaseRespose.data.sku.coupons.get(0).discount;
                                freeInfoBaseRespose.data.sku.price = MathUtils.minus(freeInfoBaseRespose.data.sku.price, discount);
                            }
                        }
                        return RxBaseRespose.checkNull(freeInfoBaseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<ShareLinkResult>> getShareLink(String sid, Long skuId, String fromId) {
        // The retrofit call already returns a typed Response, so the body only needs extracting;
        // no Gson step or post-processing runs.
        return Api.getDefault(1)
                .getShareLink(sid, skuId, fromId)
                .map(new RxFunc<Response<BaseRespose<ShareLinkResult>>, BaseRespose<ShareLinkResult>>() {
                    @Override
                    public BaseRespose<ShareLinkResult> action(Response<BaseRespose<ShareLinkResult>> rspJson) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(rspJson));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<FreeInfo>> getFreeInfo(String sessionId, Long freeId) {
        // Same pipeline as checkFreeInfo, but the record is looked up by free id with a session
        // id; the price rewrite follows the same rules.
        return Api.getDefault(1)
                .getFreeInfo(sessionId, freeId)
                .map(new RxFunc<ResponseBody, BaseRespose<FreeInfo>>() {
                    @Override
                    public BaseRespose<FreeInfo> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<FreeInfo> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<FreeInfo>>() {
                            }.getType();
                            respose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                }).map(new RxFunc<BaseRespose<FreeInfo>, BaseRespose<FreeInfo>>() {
                    @Override
                    public BaseRespose<FreeInfo> action(BaseRespose<FreeInfo> freeInfoBaseRespose) {
                        // Null reply, data or sku passes unchanged. Otherwise originPrice takes
                        // the server price, and price is reduced by the first coupon's discount
                        // when a coupon is present.
                        if (freeInfoBaseRespose != null && freeInfoBaseRespose.data != null && freeInfoBaseRespose.data.sku != null) {
                            freeInfoBaseRespose.data.sku.originPrice = freeInfoBaseRespose.data.sku.price;
                            if (freeInfoBaseRespose.data.sku.coupons != null && freeInfoBaseRespose.data.sku.coupons.size() > 0) {
                                float discount = freeInfoBaseRespose.data.sku.coupons.get(0).discount;
                                freeInfoBaseRespose.data.sku.price = MathUtils.minus(freeInfoBaseRespose.data.sku.price, discount);
                            }
                        }
                        return RxBaseRespose.checkNull(freeInfoBaseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<LinkResult> getFreeLink(String sid, Long skuId, Long couponId, Long freeId, Long lotteryId) {
        // The result is a bare LinkResult, not wrapped in BaseRespose. couponId, freeId and
        // lotteryId are passed through as given.
        return Api.getDefault(1)
                .getFreeLink(sid, skuId, couponId, freeId, lotteryId)
                .map(new RxFunc<Response<LinkResult>, LinkResult>() {
                    @Override
                    public LinkResult action(Response<LinkResult> rspJson) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(rspJson));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<VirtualUser>>> virtualUsers() {
        return Api.getDefault(1)
                .virtualUsers()
                .map(new RxFunc<ResponseBody, BaseRespose<List<VirtualUser>>>() {
                    @Override
                    public BaseRespose<List<VirtualUser>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<VirtualUser>> result = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<VirtualUser>>>() {
                            }.getType();
                            result = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(result);
                    }
                }).map(new RxFunc<BaseRespose<List<VirtualUser>>, BaseRespose<List<VirtualUser>>>() {
                    @Override
                    public BaseRespose<List<VirtualUser>> action(BaseRespose<List<VirtualUser>> listBaseRespose) {
                        // A null or empty user list passes through unchanged.
                        if (listBaseRespose != null && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                            for (VirtualUser virtualUser : listBaseRespose.data) {
                                // A user with an empty avatar whose nickname ends in "jpg" gets
                                // that nickname copied into avatar, and the nickname is left as
                                // is. For example, avatar "" with nickname "a.jpg" yields avatar
                                // "a.jpg". The check is case-sensitive, so "a.JPG" or "a.png" is
                                // not copied.
                                if (virtualUser != null && TextUtils.isEmpty(virtualUser.avatar) && !TextUtils.isEmpty(virtualUser.nickname)
                                        && virtualUser.nickname.endsWith("jpg")) {
                                    virtualUser.avatar = virtualUser.nickname;
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> freeShipping99(String sid, Long catId, int pageNo, int pageSize) {
        // A plain page query for a category's goods. Unlike the free-info methods it has no second
        // step, and its parsing matches FreeCategoryItemModel.freeShipping99.
        return Api.getDefault(1)
                .freeShipping99(sid, catId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> listBaseRespose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<Goods>>>() {
                            }.getType();
                            listBaseRespose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }


}
