/*
 * Fetches topic groups, and the topics of one group, from Api.getDefault(1), and turns each raw
 * response body into a typed BaseRespose with Gson. Both streams run through RxSchedulers.io_main,
 * the app's thread-switching transformer. The presenter subscribes to them and hands the results
 * to the view.
 */
package com.jalvadex.app.mrjx.ui.topic.zhm.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.bean.svo.TagKeywordGroup;
import com.jalvadex.app.mrjx.ui.topic.zhm.contract.TopicListContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class TopicListModel implements TopicListContract.Model {

    @Override
    public Observable<BaseRespose<List<TagKeywordGroup>>> listTopicGroup(Boolean showAll) {
        Observable<BaseRespose<List<TagKeywordGroup>>> listObservable = Api.getDefault(1).listTopicGroup(showAll)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TagKeywordGroup>>>() {
                    @Override
                    public BaseRespose<List<TagKeywordGroup>> action(ResponseBody body) {
                        // The body is read as text; an empty string becomes null before checkNull
                        // instead of being parsed.
                        String json = RspJson2Bean.getJson(body);
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds TagKeywordGroup elements rather than plain maps.
                        return RxBaseRespose.checkNull(TextUtils.isEmpty(json) ?
                                null : (BaseRespose) new Gson().fromJson(json,
                                new TypeToken<BaseRespose<List<TagKeywordGroup>>>() {
                                }.getType()));
                    }
                });
        // The raw cast leaves the composed stream's type unchecked, so it can be returned as the
        // declared type.
        return (Observable) listObservable
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<TagKeyword>>> listTopicByGroupId(Integer groupId, int page, Integer pageSize) {
        // groupId, page and pageSize are passed to the API unchanged. A null groupId is forwarded as null.
        Observable<BaseRespose<List<TagKeyword>>> listObservable = Api.getDefault(1).listTopicByGroupId(groupId, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TagKeyword>>>() {
                    @Override
                    public BaseRespose<List<TagKeyword>> action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        // The same parsing as for topic groups, with the TypeToken carrying
                        // List<TagKeyword> as the element type.
                        return RxBaseRespose.checkNull(TextUtils.isEmpty(json) ?
                                null : (BaseRespose) new Gson().fromJson(json,
                                new TypeToken<BaseRespose<List<TagKeyword>>>() {
                                }.getType()));
                    }
                });
        return (Observable) listObservable
                .compose(RxSchedulers.io_main());
    }
}
