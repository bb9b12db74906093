/*
 * Backs a search landing screen by keeping a search history in MMKV under the key his_tag and
 * fetching categories and banners from Api. historys reads that key as a JSON string array, and
 * clearHistory writes a null string to it, so a later historys call finds nothing and emits an
 * empty list. The two history methods do their work inside Observable.create and emit a single
 * value. The network methods parse or unwrap the reply and pass it to checkNull. All four end with
 * the io_main transformer.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.ui.search.contact.SearchNormalContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class SearchNormalModel implements SearchNormalContact.Model {
    @Override
    public Observable<String> clearHistory() {
        return Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Throwable {
                        // Writing a null String clears the stored history; the "ok" emitted next
                        // only signals that the write ran.
                        MMKV.defaultMMKV().encode("his_tag", (String) null);
                        if (emitter != null && !emitter.isDisposed()) {
                            emitter.onNext("ok");
                        }
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<String>> historys() {
        return Observable.create(
                        new ObservableOnSubscribe<List<String>>() {
                            @Override
                            public void subscribe(ObservableEmitter<List<String>> emitter) throws Throwable {
                                String jsonStr = MMKV.defaultMMKV().decodeString("his_tag", null);
                                // A missing or blank value skips Gson, so a cleared history never
                                // reaches the parser.
                                List<String> datas = !TextUtils.isEmpty(jsonStr)
                                        ? new Gson().fromJson(jsonStr, new TypeToken<List<String>>() {
                                }.getType())
                                        : null;
                                // A null parse result becomes an empty list, so subscribers always
                                // receive a non-null list.
                                if (datas == null) {
                                    datas = new ArrayList<>();
                                } else if (datas.size() > 0) {
                                    // Removing through the iterator lets entries be dropped during
                                    // the loop without a ConcurrentModificationException. E.g.
                                    // ["tv","","phone"] becomes ["tv","phone"].
                                    for (Iterator<String> it = datas.iterator(); it.hasNext(); ) {
                                        String str = it.next();
                                        if (TextUtils.isEmpty(str)) {
                                            it.remove();
                                        }
                                    }
                                }

                                if (emitter != null && !emitter.isDisposed()) {
                                    emitter.onNext(datas);
                                }
                            }
                        })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ListCategorys>> categorys(String sessionId, Boolean isRecommend) {
        return Api.getDefault(1)
                .categroyTags(sessionId, isRecommend)
                .map(new RxFunc<ResponseBody, List<ListCategorys>>() {
                    @Override
                    public List<ListCategorys> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // The reply is parsed as a bare JSON array, not a BaseRespose envelope.
                        // Blank JSON gives null to checkNull.
                        List<ListCategorys> result = !TextUtils.isEmpty(json)
                                ? new Gson().fromJson(json, new TypeToken<List<ListCategorys>>() {
                        }.getType())
                                : null;
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Banner>>> listBanner(Integer position, Integer platform, Integer type, Integer version) {
        return Api.getDefault(1)
                .listBanner(position, platform, type, version)
                .map(new RxFunc<Response<BaseRespose<List<Banner>>>, BaseRespose<List<Banner>>>() {
                    @Override
                    public BaseRespose<List<Banner>> action(Response<BaseRespose<List<Banner>>> listResponse) {
                        BaseRespose<List<Banner>> data = RspJson2Bean.getJson(listResponse);
                        // For position 6 only, a list of ten or more banners is cut to its first
                        // nine; e.g. 12 banners become 9, and 9 stay 9. Other positions, and a
                        // null position, keep the full list.
                        if (data.data != null
                                && position != null
                                && position == 6) {
                            if (data.data.size() >= 10) {
                                // subList returns a view backed by the original list, so the first
                                // nine elements are kept without copying.
                                data.data = data.data.subList(0, 9);
                            }
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .map(RxGood.banners())
                .compose(RxSchedulers.io_main());
    }
}
