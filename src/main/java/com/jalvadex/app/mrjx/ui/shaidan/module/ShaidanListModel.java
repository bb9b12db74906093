/*
 * Builds the Observables for the paged Shaidan list screen. Each method calls the Api service for
 * index 1, reads the raw body as text, parses it with Gson into a typed BaseRespose and passes it
 * through RxBaseRespose.checkNull. articleDetailByPage then applies the RxGood.shaidanList
 * mapping, and both chains end with the RxSchedulers.io_main transformer.
 */
package com.jalvadex.app.mrjx.ui.shaidan.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.ShaidanList;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.shaidan.contact.ShaidanListContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class ShaidanListModel implements ShaidanListContact.Model {

    @Override
    public Observable<BaseRespose<List<ShaidanList>>> articleDetailByPage(String token, Long articleId, int page, Integer pageSize) {
        return Api.getDefault(1)
                .articleDetailByPage(token, articleId, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<ShaidanList>>>() {
                    @Override
                    public BaseRespose<List<ShaidanList>> action(ResponseBody lastMonthSalesCashTaskSaleRank) {
                        String result = RspJson2Bean.getJson(lastMonthSalesCashTaskSaleRank);
                        // Left null for an empty body, so the Gson parse is skipped and checkNull
                        // handles the missing response.
                        BaseRespose<List<ShaidanList>> baseRespose = null;
                        if (!TextUtils.isEmpty(result)) {
                            // The TypeToken subclass carries the full generic type, so the list
                            // elements come back as ShaidanList objects rather than Gson's generic
                            // maps.
                            baseRespose = new Gson().fromJson(result, new TypeToken<BaseRespose<List<ShaidanList>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                })
                .map(RxGood.shaidanList())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Zhm>>> recentlyShareOrder(String id) {
        return Api.getDefault(1)
                .recentlyShareOrder(id)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Zhm>>>() {
                    @Override
                    public BaseRespose<List<Zhm>> action(ResponseBody lastMonthSalesCashTaskSaleRank) {
                        String result = RspJson2Bean.getJson(lastMonthSalesCashTaskSaleRank);
                        BaseRespose<List<Zhm>> baseRespose = null;
                        if (!TextUtils.isEmpty(result)) {
                            // Same parsing as above, with a TypeToken for a list of Zhm.
                            baseRespose = new Gson().fromJson(result, new TypeToken<BaseRespose<List<Zhm>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
