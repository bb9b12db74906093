/*
 * Fetches a paged goods list for a plan id, parses the JSON body with Gson into a BaseRespose of
 * Goods, checks it with RxBaseRespose.checkNull, applies RxGood.sku() and delivers it through
 * RxSchedulers.io_main.
 */
package com.jalvadex.app.mrjx.ui.guide.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftPointContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

public class NewGiftPointModel implements NewGiftPointContact.Model {

    @Override
    public Observable<BaseRespose<List<Goods>>> listHugeRebate(String sessionId, Integer planId, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .hugeRebate(sessionId, planId, pageNo, pageSize)
                .onTerminateDetach()
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> data = null;
                        // An empty body skips parsing, so checkNull receives null.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The TypeToken subclass keeps the generic list type so Gson builds
                            // Goods objects instead of generic maps.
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
