/*
 * Supplies the category tabs for three platforms as Observables of ListCategorys lists. jdcate and
 * pddcate fetch from Api and parse the raw body with Gson. jdcate reads a bare JSON array, while
 * pddcate reads a BaseRespose envelope whose data list goes through PddCategoryDeserializer.
 * tbcate builds a fixed list locally with no network call. The three methods share no state.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.gson.PddCategoryDeserializer;
import com.jalvadex.app.mrjx.ui.search.contact.SearchCateContact;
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

public class SearchCateModel implements SearchCateContact.Model {

    @Override
    public Observable<List<ListCategorys>> jdcate(String sessionId, Boolean isRecommend) {
        return Api.getDefault(1)
                .categroyTags(sessionId, isRecommend)
                .map(new RxFunc<ResponseBody, List<ListCategorys>>() {
                    @Override
                    public List<ListCategorys> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // The reply is a top-level JSON array, not wrapped in BaseRespose. Blank
                        // JSON gives null to checkNull.
                        List<ListCategorys> categorys = !TextUtils.isEmpty(json)
                                ? new Gson().fromJson(json, new TypeToken<List<ListCategorys>>() {
                        }.getType())
                                : null;
                        return RxBaseRespose.checkNull(categorys);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<List<ListCategorys>> tbcate() {
        // The list is built afresh on each subscription and emitted once. No io_main transformer
        // is applied, so the work runs on the subscribing thread.
        return Observable.create(new ObservableOnSubscribe<List<ListCategorys>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ListCategorys>> emitter) throws Throwable {
                List<ListCategorys> datas = new ArrayList<>();
                // The emitted list keeps the order of these adds. Each id comes from a
                // TaoBaoEnum.HQ value and is paired with its label.
                datas.add(ListCategorys.create(TaoBaoEnum.HQ.ZongHe.value(), "综合"));
                datas.add(ListCategorys.create(TaoBaoEnum.HQ.NvZhuang.value(), "女装"));
                datas.add(ListCategorys.create(TaoBaoEnum.HQ.MeiZhuang.value(), "美妆个护"));
                datas.add(ListCategorys.create(TaoBaoEnum.HQ.XieBao.value(), "鞋包配饰"));
                datas.add(ListCategorys.create(TaoBaoEnum.HQ.JiaDian.value(), "数码家电"));
                datas.add(ListCategorys.create(TaoBaoEnum.HQ.YunDong.value(), "运动户外"));
                // The list is emitted only if the subscriber has not disposed yet.
                if (emitter != null && !emitter.isDisposed()) {
                    emitter.onNext(datas);
                }
            }
        });
    }

    @Override
    public Observable<List<ListCategorys>> pddcate() {
        return Api.getDefault(1)
                .pddCategory()
                .map(new RxFunc<ResponseBody, List<ListCategorys>>() {
                    @Override
                    public List<ListCategorys> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        List<ListCategorys> cates = null;
                        if (!TextUtils.isEmpty(json)) {
                            // Registering PddCategoryDeserializer for the exact
                            // List<ListCategorys> type makes Gson use it for the envelope's data
                            // field. The rest of BaseRespose is parsed by Gson's default rules.
                            BaseRespose<List<ListCategorys>> bizO = new GsonBuilder().registerTypeAdapter(
                                            new TypeToken<List<ListCategorys>>() {
                                            }.getType(),
                                            new PddCategoryDeserializer())
                                    .create().fromJson(json, new TypeToken<BaseRespose<List<ListCategorys>>>() {
                                    }.getType());
                            // Only data is kept and the envelope is dropped. A null envelope or
                            // blank JSON leaves cates null for checkNull.
                            if (bizO != null)
                                cates = bizO.data;
                        }
                        return RxBaseRespose.checkNull(cates);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
