/*
 * Wraps several remote endpoints behind PddGoodContract.Model, and every public method builds the
 * same kind of Observable. It fetches through Api.getDefault(1), turns the raw body into JSON text
 * with RspJson2Bean, parses that text with Gson into the declared response type, and passes the
 * parsed value through an RxBaseRespose null-check helper. Finally it composes
 * RxSchedulers.io_main. The class keeps no fields, so calls share no state and may be made in any
 * order.
 */
package com.jalvadex.app.mrjx.ui.detail.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.CouponType;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.PddResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.ui.detail.contact.PddGoodContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class PddGoodModel implements PddGoodContract.Model {

    @Override
    public Observable<BaseRespose<PDDGoods>> goodDetail(String sessionId, String searchId, String goodsSign) {
        // Every request in this class goes through the same Api.getDefault index, 1.
        return Api.getDefault(1)
                .pddDetail(sessionId, searchId, goodsSign)
                .map(new RxFunc<ResponseBody, BaseRespose<PDDGoods>>() {
                    @Override
                    public BaseRespose<PDDGoods> action(ResponseBody responseBody) {
                        // An empty or null JSON string skips Gson entirely, so checkNull receives
                        // null for a blank body instead of a parsed object.
                        String json = RspJson2Bean.getJson(responseBody);
                        // The anonymous TypeToken subclass keeps the generic argument PDDGoods at
                        // runtime; a plain class literal would lose it to erasure and Gson could
                        // not build a typed data field.
                        BaseRespose<PDDGoods> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<PDDGoods>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<PDDGoods>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<PDDGoods>>> pddList(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .pddList(sessionId, catId, channelType, activityTag, goodsSign, listId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<PDDGoods>>>() {
                    @Override
                    public BaseRespose<List<PDDGoods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<PDDGoods>> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<PDDGoods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<PDDGoods>>>io_main());
    }

    private String full(String imageUrl) {
        String img = imageUrl;
        if (TextUtils.isEmpty(img)) {
            return img;
        }

        img = img.replaceAll("/n[0-9]/", "/shaidan/");
        img = img.replaceAll("s[0-9]{1,3}x[0-9]{1,3}_jfs", "s616x405_jfs");
        if (!img.startsWith("http://") && !img.startsWith("https://")) {
            if (img.startsWith("//")) {
                img = "https:" + img;
            } else {
                img = "https://" + img;
            }
        }
        return img;
    }

    @Override
    public Observable<LinkResult> getPddLink(String sessionId, String searchId, String goodsSign, Boolean generateWeApp, Boolean generateSchemaUrl) {
        // The trailing null fills the last parameter of Api.getPddLink, which this method does not
        // expose to callers.
        return Api.getDefault(1).getPddLink(sessionId, searchId, goodsSign, generateWeApp, generateSchemaUrl, null)
                .map(new RxFunc<ResponseBody, LinkResult>() {
                    @Override
                    public LinkResult action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        if (!TextUtils.isEmpty(json)) {
                            PddResult result1 = new Gson().fromJson(json, new TypeToken<PddResult>() {
                            }.getType());
                        }
                        LinkResult data = new LinkResult();

                        return RxBaseRespose.checkNull(data);
                    }
                })
                .compose(RxSchedulers.<LinkResult>io_main());
    }

    @Override
    public Observable<BaseRespCoupon<UserCoupon>> receiveCoupon(String token, Integer couponId) {
        return Api.getDefault(1)
                .receiveCoupon(token, couponId)
                .map(new RxFunc<ResponseBody, BaseRespCoupon<UserCoupon>>() {
                    @Override
                    public BaseRespCoupon<UserCoupon> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespCoupon<UserCoupon> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespCoupon<UserCoupon>>() {
                        }.getType()) : null;
                        // RxJava 3 treats a null returned from a map function as an error, so
                        // whatever the check helper returns decides whether subscribers get a
                        // value or an error.
                        return RxBaseRespose.commCheckNull(result);
                    }
                })
                .compose(RxSchedulers.<BaseRespCoupon<UserCoupon>>io_main());
    }

    /**
     * 优惠券列表
     */
    @Override
    public Observable<BaseRespose<List<UserCoupon>>> couponList(String sessionId, int opt, Long skuId) {
        // The coupon status sent to the server is fixed to CouponType.VALID_USE; only sessionId
        // and skuId come from the caller.
        return Api.getDefault(1)
                .couponList(sessionId, CouponType.VALID_USE.getValue(), skuId)
                .map(new RxFunc<ResponseBody, BaseRespose<List<UserCoupon>>>() {
                    @Override
                    public BaseRespose<List<UserCoupon>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // The server's data field is parsed as a list of UserCoupon; when the body
                        // is empty, null is handed to checkNull.
                        BaseRespose<List<UserCoupon>> result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose<List<UserCoupon>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<UserCoupon>>>io_main());
    }

    @Override
    public Observable<LinkResult> receiveGiftCoupon(String sessionId, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long pUserId) {
        return Api.getDefault(1)
                .receiveGiftCoupon(sessionId, userCouponId, skuId, sku, couponId, lotteryId, pUserId)
                .map(new RxFunc<ResponseBody, LinkResult>() {
                    @Override
                    public LinkResult action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        // The body is parsed straight into LinkResult with no BaseRespose wrapper,
                        // so the JSON itself must have LinkResult's shape.
                        LinkResult result = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<LinkResult>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.<LinkResult>io_main());
    }
}
