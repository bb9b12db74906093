/*
 * Supplies the free-order screen's data as RxJava observables. userInfo and freeWithdraw call the
 * remote API through Api.getDefault(1), read the raw ResponseBody into a JSON string, parse it
 * with Gson into a typed BaseRespose, and pass the result through RxBaseRespose.checkNull.
 * freeTabs builds its tab list locally without any request. All three end with the
 * RxSchedulers.io_main() transformer, so callers receive a stream that is already scheduled.
 */
package com.jalvadex.app.mrjx.ui.free.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.FreeType;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.ui.free.contract.FreeContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class FreeModel implements FreeContact.Model {
    @Override
    public Observable<BaseRespose<UserPointStatistic>> userInfo(String sessionId) {
        return Api.getDefault(1)
                .userInfo(sessionId)
                .map(new RxFunc<ResponseBody, BaseRespose<UserPointStatistic>>() {
                    @Override
                    public BaseRespose<UserPointStatistic> action(ResponseBody t) {
                        String json = RspJson2Bean.getJson(t);
                        BaseRespose<UserPointStatistic> rs = null;
                        // An empty body skips parsing and leaves rs null, so checkNull decides
                        // what an empty reply turns into.
                        if (!TextUtils.isEmpty(json)) {
                            // The anonymous TypeToken subclass keeps the full generic type
                            // BaseRespose<UserPointStatistic> at runtime; a plain class literal
                            // would lose the type argument to erasure, and Gson could not build
                            // the nested data object.
                            rs = new Gson().fromJson(json, new TypeToken<BaseRespose<UserPointStatistic>>() {}.getType());
                        }
                        return RxBaseRespose.checkNull(rs);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<WithDraw>> freeWithdraw(String sessionId, String appId, double amount) {
        return Api.getDefault(1)
                .freeWithdraw(sessionId, amount, appId)
                .map(new RxFunc<ResponseBody, BaseRespose<WithDraw>>() {
                    @Override
                    public BaseRespose<WithDraw> action(ResponseBody t) {
                        String json = RspJson2Bean.getJson(t);
                        BaseRespose<WithDraw> rs = null;
                        if (!TextUtils.isEmpty(json)) {
                            // Same parsing path as userInfo, with the TypeToken carrying WithDraw
                            // as the data type.
                            rs = new Gson().fromJson(json, new TypeToken<BaseRespose<WithDraw>>() {}.getType());
                        }
                        return RxBaseRespose.checkNull(rs);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<FreeType>> freeTabs() {
        Observable<List<FreeType>> observale = Observable.create(new ObservableOnSubscribe<List<FreeType>>() {
            @Override
            public void subscribe(ObservableEmitter<List<FreeType>> e) throws Throwable {
                List<FreeType> freeTypeList = new ArrayList<>();
                // The tabs are emitted as a single list, in this order: PROCESSING, then DONE.
                freeTypeList.add(FreeType.PROCESSING);
                freeTypeList.add(FreeType.DONE);
                e.onNext(freeTypeList);
            }
        });
        return observale.compose(RxSchedulers.io_main());
    }
}
