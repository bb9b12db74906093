/*
 * Model for the free-shop category screen. It fetches a page of goods for a category, the list of
 * categories, and a list of virtual users. Each reply is parsed from the raw body with Gson,
 * passed through RxBaseRespose.checkNull, and finished with the RxSchedulers.io_main()
 * transformer. Only freeshopCats changes the parsed data, adding an extra first entry when the
 * reply succeeds. The category id here is an Integer, while the other models in this package take
 * a Long.
 */
package com.jalvadex.app.mrjx.ui.free.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.FreeshopCats;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.ui.free.contract.FreeCategoryContact;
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

public class FreeCategoryModel implements FreeCategoryContact.Model {
    @Override
    public Observable<BaseRespose<List<Goods>>> maintainCatSkus(String sid, Integer catId, int pageNo, int pageSize) {
        // pageNo and pageSize are passed through as given, and the parsed goods are returned
        // without changes.
        return Api.getDefault(1)
                .maintainCatSkus(sid, catId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {

                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> listBaseRespose = null;
                        // A null or empty body leaves the result null, so checkNull handles the
                        // missing reply.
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

    @Override
    public Observable<BaseRespose<List<FreeshopCats>>> freeshopCats() {
        return Api.getDefault(1)
                .freeshopCats()
                .map(new RxFunc<ResponseBody, BaseRespose<List<FreeshopCats>>>() {

                    @Override
                    public BaseRespose<List<FreeshopCats>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<FreeshopCats>> listBaseRespose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<List<FreeshopCats>>>() {
                            }.getType();
                            listBaseRespose = gson.fromJson(json, type);
                        }
                        // Only a reply whose code is "0" gets the extra entry; every other reply,
                        // and a null one, passes through unchanged.
                        if (listBaseRespose != null && TextUtils.equals(listBaseRespose.code, "0")) {
                            // A successful reply with null data gets an empty list, so the entry
                            // can still be inserted. Such a reply ends with exactly one category.
                            if (listBaseRespose.data == null) {
                                listBaseRespose.data = new ArrayList<>();
                            }
                            // prepend an "all" category
                            FreeshopCats freeshopCats = new FreeshopCats();
                            // A null cid1 marks the entry as carrying no category id, unlike the
                            // categories from the server.
                            freeshopCats.cid1 = null;
                            freeshopCats.cid1Name = "全部";
                            // Inserting at index 0 puts the entry before the server's categories,
                            // so a reply of [A, B] becomes [all, A, B].
                            listBaseRespose.data.add(0, freeshopCats);
                        }
                        return RxBaseRespose.checkNull(listBaseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<VirtualUser>>> virtualUsers() {
        // Users are returned exactly as parsed. Unlike FreeActionModel.virtualUsers, no avatar is
        // filled in from the nickname here.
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
                })
                .compose(RxSchedulers.io_main());
    }
}
