/*
 * Loads goods filtered by a coupon discount range from one endpoint, in two forms. listCoupons
 * rewraps the goods as NewGiftCoupon rows and, on the first page, puts two fixed header rows ahead
 * of them. listGoods returns the parsed Goods after RxGood.sku(). Both parse the JSON body with
 * Gson, pass it through RxBaseRespose.checkNull and end with RxSchedulers.io_main.
 */
package com.jalvadex.app.mrjx.ui.guide.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.NewGiftCoupon;
import com.jalvadex.app.mrjx.bean.svo.NewGiftQuan;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftQuanContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class NewGiftQuanModel implements NewGiftQuanContact.Model {
    @Override
    public Observable<BaseRespose<List<NewGiftCoupon>>> listCoupons(String sessionId,
                                                                    Integer libId,
                                                                    Integer discountStart,
                                                                    Integer discountEnd,
                                                                    int pageNo,
                                                                    Integer pageSize) {
        return Api.getDefault(1)
                .listByCouponDiscountRange(sessionId, libId, discountStart, discountEnd, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<Goods>>>() {
                            }.getType();
                            data = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                }).map(new RxFunc<BaseRespose<List<Goods>>, BaseRespose<List<NewGiftCoupon>>>() {
                    @Override
                    public BaseRespose<List<NewGiftCoupon> > action(BaseRespose<List<Goods>> data) {
                        // A new wrapper is built with code "0" and errmsg "ok". hasMore and total
                        // are copied from the server, so total counts goods only and leaves out
                        // the header rows added below.
                        BaseRespose<List<NewGiftCoupon>>  gifts = new BaseRespose<>();
                        gifts.code = "0";
                        gifts.errmsg = "ok";
                        gifts.hasMore = data.hasMore;
                        gifts.total = data.total;
                        List<NewGiftCoupon> gifts2 = new ArrayList();
                        // Any pageNo of 1 or less, including 0, counts as the first page. Example:
                        // page 1 with 10 goods gives 12 rows, two headers then ten goods, while
                        // page 2 with 10 goods gives 10.
                        if (pageNo <= 1) {
                            // The first header row carries neither a list nor a goods item.
                            NewGiftCoupon item = NewGiftCoupon.create(null, null);
                            gifts2.add(item);


                            List<NewGiftQuan> items = new ArrayList<>();

                            // The second header row carries six fixed NewGiftQuan entries in this
                            // order, built on each call rather than read from the response.
                            items.add(new NewGiftQuan(500));
                            items.add(new NewGiftQuan(200));
                            items.add(new NewGiftQuan(100));
                            items.add(new NewGiftQuan(50));
                            items.add(new NewGiftQuan(20));
                            items.add(new NewGiftQuan(10));

                            NewGiftCoupon item2 = NewGiftCoupon.create(items, null);
                            gifts2.add(item2);
                        }
                        if (data != null && data.data != null) {
                            for (Goods goods : data.data) {
                                // initSKU runs on each Goods before it is wrapped. A null goods
                                // list adds no goods rows but keeps any header rows already added.
                                RxGood.initSKU(goods);
                                NewGiftCoupon item = NewGiftCoupon.create(null, goods);
                                gifts2.add(item);
                            }
                        }
                        gifts.data = gifts2;

                        return gifts;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Goods>>> listGoods(String sessionId, Integer libId, Integer discountStart, Integer discountEnd, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .listByCouponDiscountRange(sessionId, libId, discountStart, discountEnd, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<Goods>>>() {
                            }.getType();
                            data = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .map(RxGood.sku())
                .compose(RxSchedulers.io_main());
    }

}
