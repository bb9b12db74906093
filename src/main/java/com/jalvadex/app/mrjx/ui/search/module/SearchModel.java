/*
 * Provides keyword suggestions as an Observable<List<String>>, using the same request, detach and
 * mapping steps as JTSearchModel.keywords. The reply is unwrapped, and each inner list's first
 * string has its bold tags and backslash pairs stripped. The list then goes through checkNull
 * before the io_main transformer. The class holds no state.
 */
package com.jalvadex.app.mrjx.ui.search.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.SearchKey;
import com.jalvadex.app.mrjx.ui.search.contact.SearchContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SearchModel implements SearchContact.Model {
    public SearchModel() {
    }

    @Override
    public Observable<List<String>> keywords(String keywords) {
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
                        // A missing or empty reply yields an empty list, not null. E.g. result
                        // [["<b>tv</b>","x"],[]] gives ["tv"]; the empty inner list is skipped.
                        List<String> result = new ArrayList<>();
                        if (searchKey != null
                                && searchKey.result != null
                                && searchKey.result.size() > 0) {
                            for (List<String> strings : searchKey.result) {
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
}
