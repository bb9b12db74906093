/*
 * Supplies data for the topic screen as Observables: a list of article groups, a fixed set of tab
 * descriptors, and topic detail. listZhm and topicDetail call the shared service from
 * Api.getDefault(1), parse the raw body with Gson, pass the result through RxBaseRespose.checkNull
 * and schedule with io_main. listTopicItem builds its list locally with no network call.
 */
package com.jalvadex.app.mrjx.ui.detail.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TopicItemDesc;
import com.jalvadex.app.mrjx.bean.svo.ZhmGroup;
import com.jalvadex.app.mrjx.ui.detail.contact.TopicContract;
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
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 话题 实现层
 */
public class TopicModel implements TopicContract.Model {

    @Override
    public Observable<BaseRespose<List<ZhmGroup>>> listZhm(String sessionId, int loadTotal, Integer userId, Integer type, Integer commentCount, Integer tagId,
                                                           String tagName, Boolean appendShareOrder, Boolean appendTopic, int pageNo, Integer pageSize) {
        // An empty body yields a null response before checkNull, as in topicDetail, and only the
        // checked result reaches RxGood.zhmGroupNoTopic().
        return Api.getDefault(1)
                .listArticle(sessionId, loadTotal, userId, type, commentCount, tagId, tagName, appendShareOrder, appendTopic, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<ZhmGroup>>>() {
                    @Override
                    public BaseRespose<List<ZhmGroup>> action(ResponseBody body) {
                        String moduleJson = RspJson2Bean.getJson(body);
                        BaseRespose<List<ZhmGroup>> respose = TextUtils.isEmpty(moduleJson) ? null : new Gson().fromJson(moduleJson,
                                new TypeToken<BaseRespose<List<ZhmGroup>>>() {
                                }.getType());
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .map(RxGood.zhmGroupNoTopic()) //是过滤话题
                .compose(RxSchedulers.<BaseRespose<List<ZhmGroup>>>io_main());
    }

    /**
     * 话题明细tag
     * id : 话题id Integer
     * 全部 文章 晒单 商品
     */
    @Override
    public Observable<List<TopicItemDesc>> listTopicItem(Integer id) {
        // The list is rebuilt for each subscriber and emitted once. No scheduler is applied, so it
        // runs on the subscribing thread.
        return Observable.create(new ObservableOnSubscribe<List<TopicItemDesc>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TopicItemDesc>> emitter) throws Throwable {
                List<TopicItemDesc> all = new ArrayList<>();
                // All four tabs share the topic id. The type argument is null for "全部" and 1, 20
                // and 2 for the others, and the last flag is true only for "晒单".
                all.add(new TopicItemDesc("全部", id, null, false, null));
                all.add(new TopicItemDesc("文章", id, 1, false, false));
                all.add(new TopicItemDesc("晒单", id, 20, false, true));
                all.add(new TopicItemDesc("商品", id, 2, false, false));
                // Nothing is emitted if the subscriber has already disposed by the time the list
                // is built.
                if (emitter == null || emitter.isDisposed()) return;
                emitter.onNext(all);
            }
        });
    }

    @Override
    public Observable<BaseRespose<TagKeyword>> topicDetail(Integer id) {
        // The response passes through checkNull with no RxGood mapping before io_main scheduling.
        return Api.getDefault(1)
                .topicDetail(id)
                .map(new RxFunc<ResponseBody, BaseRespose<TagKeyword>>() {
                    @Override
                    public BaseRespose<TagKeyword> action(ResponseBody body) {
                        String moduleJson = RspJson2Bean.getJson(body);
                        BaseRespose<TagKeyword> respose = TextUtils.isEmpty(moduleJson) ? null : new Gson().fromJson(moduleJson,
                                new TypeToken<BaseRespose<TagKeyword>>() {
                                }.getType());
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<TagKeyword>>io_main());
    }
}
