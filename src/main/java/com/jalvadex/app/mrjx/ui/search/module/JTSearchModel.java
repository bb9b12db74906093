/*
 * Wraps three remote calls for a search screen as Observables: keyword suggestions, banners, and
 * parsing pasted content into a title. Each chain fetches from Api, turns the reply into a bean
 * and hands it to RxBaseRespose.checkNull. It then ends with the RxSchedulers.io_main()
 * transformer. Suggestions and banners arrive as typed retrofit Responses unwrapped by
 * RspJson2Bean.getJson, while tklParseTitle receives a raw ResponseBody and parses it with Gson
 * itself. The class keeps no state, so the calls can be made in any order.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Banner;
import com.jalvadex.app.mrjx.bean.svo.SearchKey;
import com.jalvadex.app.mrjx.bean.svo.TklParseTitle;
import com.jalvadex.app.mrjx.ui.search.contact.JTSearchContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class JTSearchModel implements JTSearchContact.Model {
    public JTSearchModel() {
    }

    @Override
    public Observable<List<String>> keywords(String keywords) {
        // onTerminateDetach cuts the references between this chain and its subscriber once the
        // chain ends or is disposed. This client comes from Api.getDefault(5), not the 1 used by
        // the other calls here.
        return Api.getDefault(5)
                .keywordsContact(keywords, "utf-8", "c2c")
                .onTerminateDetach()
                .map(new RxFunc<Response<SearchKey>, SearchKey>() {
                    @Override
                    public SearchKey action(Response<SearchKey> searchKeyResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(searchKeyResponse));
                    }
                })
                .map(new RxFunc<SearchKey, List<String>>() {
                    @Override
                    public List<String> action(SearchKey searchKey) {
                        // The list starts empty, so a missing or empty reply gives an empty list
                        // rather than null.
                        List<String> result = new ArrayList<>();
                        if (searchKey != null
                                && searchKey.result != null
                                && searchKey.result.size() > 0) {
                            // Only the first string of each inner list is used, and null or empty
                            // inner lists are skipped, so the output can be shorter than
                            // searchKey.result.
                            for (List<String> strings : searchKey.result) {
                                // Bold tags and each pair of backslashes are removed; e.g. "red
                                // <b>dress</b>" becomes "red dress".
                                if (strings != null && strings.size() > 0)
                                    result.add(strings.get(0).replace("<b>", "")
                                            .replace("\\\\", "")
                                            .replace("</b>", ""));
                            }
                        }
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<List<Banner>>> listBanner(Integer position, Integer platform, Integer type, Integer version) {
        // After the typed Response is unwrapped, RxGood.banners() maps the banner list. Unlike
        // SearchNormalModel.listBanner, no trimming by position happens here.
        return Api.getDefault(1)
                .listBanner(position, platform, type, version)
                .map(new RxFunc<Response<BaseRespose<List<Banner>>>, BaseRespose<List<Banner>>>() {
                    @Override
                    public BaseRespose<List<Banner>> action(Response<BaseRespose<List<Banner>>> listResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(listResponse));
                    }
                })
                .map(RxGood.banners())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<TklParseTitle>> tklParseTitle(String sessionId, String content) {
        return Api.getDefault(1)
                .tklParseTitle(sessionId, content)
                .map(new RxFunc<ResponseBody, BaseRespose<TklParseTitle>>() {
                    @Override
                    public BaseRespose<TklParseTitle> action(ResponseBody responseBody) {
                        // A blank body skips Gson and sends null to checkNull. Otherwise Gson
                        // reads a BaseRespose wrapping a TklParseTitle, and the anonymous
                        // TypeToken keeps the generic type that erasure would lose.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<TklParseTitle> respose = !TextUtils.isEmpty(json)
                                ? new Gson().fromJson(json, new TypeToken<BaseRespose<TklParseTitle>>() {
                        }.getType())
                                : null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
