/*
 * Fetches topic tags from the remote API, either by keyword search or as one page of a listing,
 * and turns each raw body into a BaseRespose of TagKeyword using Gson. Both methods build the same
 * chain: parse the body, run checkNull, call tempName on every non-null item, run checkNull again,
 * then apply the io_main schedulers. Callers get back an observable and decide when to subscribe.
 */
package com.jalvadex.app.mrjx.ui.topic.normal.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TagKeyword;
import com.jalvadex.app.mrjx.ui.topic.normal.contract.ChooseTopicContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class ChooseTopicModel implements ChooseTopicContract.Model {
    @Override
    public Observable<BaseRespose<List<TagKeyword>>> searchTopics(String sessionId, String keyword) {
        // Both methods use Api.getDefault(1); the search also sends the fixed arguments 2 and null
        // after the keyword on every call.
        return Api.getDefault(1).searchTag(sessionId, keyword, 2, null)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TagKeyword>>>() {
                    @Override
                    public BaseRespose<List<TagKeyword>> action(ResponseBody responseBody) {
                        // Stays null when the body text is null or empty, so that case goes to
                        // checkNull without reaching Gson.
                        BaseRespose<List<TagKeyword>> rspList = null;
                        String json = RspJson2Bean.getJson(responseBody);
                        if (!TextUtils.isEmpty(json)) {
                            // The anonymous TypeToken subclass keeps the full generic type at
                            // runtime, which Gson needs to build TagKeyword elements rather than
                            // untyped maps.
                            rspList = new Gson().fromJson(json,
                                    new TypeToken<BaseRespose<List<TagKeyword>>>() {
                                    }.getType());
                        }
                        return RxBaseRespose.checkNull(rspList);
                    }
                })
                .map(new RxFunc<BaseRespose<List<TagKeyword>>, BaseRespose<List<TagKeyword>>>() {
                    @Override
                    public BaseRespose<List<TagKeyword>> action(BaseRespose<List<TagKeyword>> rsp) {
                        // A null response, null data or empty list skips the loop; null elements
                        // are left in the list unchanged.
                        if (rsp != null && rsp.data != null && rsp.data.size() > 0) {
                            for (int i = 0; i < rsp.data.size(); i++) {
                                TagKeyword entity = rsp.data.get(i);
                                // The value returned by tempName is discarded here, so this step
                                // matters only for what the call does inside TagKeyword.
                                if (entity != null) {
                                    // evaluate the display name ahead of use
                                    entity.tempName();
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(rsp);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<TagKeyword>>>io_main());
    }

    /**
     * withCategory, isFeatured and pageSize are boxed and may be passed as null, while page is a
     * primitive int and always has a value.
     */
    @Override
    public Observable<BaseRespose<List<TagKeyword>>> listTopics(String sessionId, Boolean withCategory, Boolean isFeatured, int page, Integer pageSize) {
        // Same pipeline as searchTopics, with withCategory, isFeatured, page and pageSize passed to the API
        // unchanged.
        return Api.getDefault(1).listTopic(sessionId, withCategory, isFeatured, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TagKeyword>>>() {
                    @Override
                    public BaseRespose<List<TagKeyword>> action(ResponseBody responseBody) {
                        BaseRespose<List<TagKeyword>> rspList = null;
                        String json = RspJson2Bean.getJson(responseBody);
                        // As in the search parse, an empty body leaves rspList null and hands that
                        // to checkNull.
                        if (!TextUtils.isEmpty(json)) {
                            rspList = new Gson().fromJson(json,
                                    new TypeToken<BaseRespose<List<TagKeyword>>>() {
                                    }.getType());
                        }
                        return RxBaseRespose.checkNull(rspList);
                    }
                })
                .map(new RxFunc<BaseRespose<List<TagKeyword>>, BaseRespose<List<TagKeyword>>>() {
                    @Override
                    public BaseRespose<List<TagKeyword>> action(BaseRespose<List<TagKeyword>> rsp) {
                        if (rsp != null && rsp.data != null && rsp.data.size() > 0) {
                            for (int i = 0; i < rsp.data.size(); i++) {
                                TagKeyword entity = rsp.data.get(i);
                                if (entity != null) {
                                    // evaluate the display name ahead of use
                                    entity.tempName();
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(rsp);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<TagKeyword>>>io_main());
    }
}
