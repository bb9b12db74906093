/*
 * Fetches one page of free-order records and prices each sku net of its first coupon.
 * listEnableFreeShopping passes the token, the isFree and isDone flags and the page number to the
 * API. It parses the raw body with Gson, and for a successful reply rewrites the prices item by
 * item. The result is checked with RxBaseRespose.checkNull and finished with the
 * RxSchedulers.io_main() transformer.
 */
package com.jalvadex.app.mrjx.ui.free.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.app.mrjx.ui.free.contract.FreeItemContact;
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

public class FreeItemModel implements FreeItemContact.Model {
    @Override
    public Observable<BaseRespose<List<FreeInfo>>> listEnableFreeShopping(String token, Boolean isFree, boolean isDone, int pageNo) {
        // isFree is a Boolean and may be null, as FreeFrg sends it; it is passed to the API
        // unchanged.
        return Api.getDefault(1)
                .listEnableFreeShopping(token, isFree, isDone, pageNo)
                .map(new RxFunc<ResponseBody, BaseRespose<List<FreeInfo>>>() {
                    @Override
                    public BaseRespose<List<FreeInfo>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<FreeInfo>> respose = null;
                        // A null or empty body leaves respose null, so checkNull decides the
                        // outcome.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<FreeInfo>>>() {
                            }.getType();
                            respose = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                }).map(new RxFunc<BaseRespose<List<FreeInfo>>, BaseRespose<List<FreeInfo>>>() {
                    @Override
                    public BaseRespose<List<FreeInfo>> action(BaseRespose<List<FreeInfo>> listBaseRespose) {
                        // Prices are rewritten only when the code is "0" and data is present; any
                        // other reply is returned as parsed.
                        if (null != listBaseRespose && TextUtils.equals(listBaseRespose.code, "0") && null != listBaseRespose.data) {
                            for (FreeInfo info : listBaseRespose.data) {
                                // Null items and items without a sku are skipped.
                                if (info != null && info.sku != null) {
                                    if (info.sku.coupons != null && info.sku.coupons.size() > 0) {
                                        // With a coupon, the server price becomes originPrice and
                                        // price is reduced by the first coupon's discount. For
                                        // example, price 30 with a discount of 5 gives originPrice
                                        // 30, and price becomes MathUtils.minus(30, 5).
                                        info.sku.originPrice = info.sku.price;
                                        info.sku.price = MathUtils.minus(info.sku.price, info.sku.coupons.get(0).discount);
                                    } else {
                                        // Without a coupon, a positive originPrice from the server
                                        // is kept; otherwise the price is copied in. So
                                        // originPrice 0 with price 19.9 gives originPrice 19.9.
                                        // This differs from FreeActionModel, which always
                                        // overwrites originPrice.
                                        info.sku.originPrice = info.sku.originPrice > 0f ? info.sku.originPrice : info.sku.price;
                                    }
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
