/*
 * Model for one category's goods list. freeShipping99 fetches a page of goods for a category id by
 * parsing the raw body with Gson and passing it through RxBaseRespose.checkNull. noMore emits a
 * single empty string after a pause of about 1.2 seconds. Both finish with the
 * RxSchedulers.io_main() transformer.
 */
package com.jalvadex.app.mrjx.ui.free.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.free.contract.FreeCategoryItemContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

public class FreeCategoryItemModel implements FreeCategoryItemContact.Model {

    @Override
    public Observable<BaseRespose<List<Goods>>> freeShipping99(String sid, Long catId, int pageNo, int pageSize) {
        // sid, catId, pageNo and pageSize go to the API unchanged; no prices or fields are
        // rewritten after parsing.
        return Api.getDefault(1)
                .freeShipping99(sid, catId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<Goods>> listBaseRespose = null;
                        // A null or empty body leaves the result null, and checkNull decides what
                        // that becomes.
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
    public Observable<String> noMore() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                try {
                    // The pause blocks the thread that subscribes for 1200 ms. If the sleep is
                    // interrupted, the stack trace is printed and the emission happens at once.
                    Thread.sleep(1200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Only onNext is called, so subscribers get one value but no completion event.
                emitter.onNext("");
            }
        }).compose(RxSchedulers.io_main());
    }
}
