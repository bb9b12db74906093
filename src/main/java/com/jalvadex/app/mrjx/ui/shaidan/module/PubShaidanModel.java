/*
 * Builds the Observables behind publishing a Shaidan entry by calling the Api service for index 1
 * and mapping each raw result into a response bean. orderComment reads the body as text and parses
 * it with Gson, while uploadFile takes the bean straight from the Retrofit Response. Both pass the
 * bean through RxBaseRespose.checkNull and end with the RxSchedulers.io_main transformer, so the
 * Presenter only has to subscribe.
 */
package com.jalvadex.app.mrjx.ui.shaidan.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.ui.shaidan.contact.PubShaidanContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.basebean.BaseUpLoadRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class PubShaidanModel implements PubShaidanContact.Model {
    @Override
    public Observable<BaseRespose<Object>> orderComment(String sessionId, Long mappingId, String content, String picUrls, String title, List<Integer> tagIds) {
        return Api.getDefault(1)
                .orderComment(sessionId, mappingId, content, picUrls, title, tagIds)
                .map(new RxFunc<ResponseBody, BaseRespose<Object>>() {
                    @Override
                    public BaseRespose<Object> action(ResponseBody lastMonthSalesCashTaskSaleRank) {
                        String result = RspJson2Bean.getJson(lastMonthSalesCashTaskSaleRank);
                        // Stays null when the body text is empty; the parse is then skipped and
                        // checkNull decides what goes downstream.
                        BaseRespose<Object> baseRespose = null;
                        if (!TextUtils.isEmpty(result)) {
                            // The anonymous TypeToken keeps the generic type at runtime, so Gson
                            // builds a BaseRespose. With Object as the data type, nested JSON
                            // comes back as Gson's generic maps and lists.
                            baseRespose = new Gson().fromJson(result, new TypeToken<BaseRespose<Object>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseUpLoadRespose<String>> uploadFile(String fileName, String fileUrl) {
        return Api.getDefault(1)
                .uploadFile(null)
                .map(new RxFunc<Response<BaseUpLoadRespose<String>>, BaseUpLoadRespose<String>>() {
                    @Override
                    public BaseUpLoadRespose<String> action(Response<BaseUpLoadRespose<String>> response) {
                        BaseUpLoadRespose<String> baseUpLoadRespose = RspJson2Bean.getJson(response);

                        return RxBaseRespose.checkNull(baseUpLoadRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
