/*
 * Fetches a super-SKU album's detail and a page of its goods from the API client selected by
 * getDefault(1), and turns each raw ResponseBody into a typed BaseRespose. Each call parses the
 * body with Gson, passes the result through a null check, applies a further RxGood mapping step,
 * and switches threads with io_main before returning to the caller.
 */
package com.jalvadex.app.mrjx.ui.supersku.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.SuperSku;
import com.jalvadex.app.mrjx.ui.supersku.contact.SuperSkuContract;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class SuperSkuModel implements SuperSkuContract.Model {

    @Override
    public Observable<BaseRespose<SuperSku>> superSkuDetail(long albumId) {
        return Api.getDefault(1).superSkuDetail(albumId)
                .map(new RxFunc<ResponseBody, BaseRespose<SuperSku>>() {
                    @Override
                    public BaseRespose<SuperSku> action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        // An empty body yields null instead of calling Gson; the TypeToken keeps
                        // the generic SuperSku argument, so Gson builds the nested type rather
                        // than a raw map.
                        BaseRespose<SuperSku> respose = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, new TypeToken<BaseRespose<SuperSku>>() {
                        }.getType());
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.superSku())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<GoodsList>>> superSkuList(long albumId, int pageNo, Integer pageSize) {
        return Api.getDefault(1).superSkuList(albumId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<GoodsList>>>() {
                    @Override
                    public BaseRespose<List<GoodsList>> action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        // Parsing works as in the detail call, with List<GoodsList> captured by
                        // the TypeToken so each element is deserialized as GoodsList.
                        BaseRespose<List<GoodsList>> respose = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, new TypeToken<BaseRespose<List<GoodsList>>>() {
                        }.getType());
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.goodsList())
                .compose(RxSchedulers.io_main());
    }
}
