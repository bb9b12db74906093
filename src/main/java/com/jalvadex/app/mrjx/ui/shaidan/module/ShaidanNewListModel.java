/*
 * Builds the Observable that loads one page of Shaidan entries for an article. The Api service for
 * index 1 returns the raw body, which is read as text, parsed with Gson into
 * BaseRespose<List<Shaidan>>, passed through RxBaseRespose.checkNull and finished with the
 * RxSchedulers.io_main transformer.
 */
package com.jalvadex.app.mrjx.ui.shaidan.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.ui.shaidan.contact.ShaidanNewListContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class ShaidanNewListModel implements ShaidanNewListContract.Model {
    @Override
    public Observable<BaseRespose<List<Shaidan>>> listByArticleId(String sessionId, Long articleId, int page, Integer pageSize) {
        return Api.getDefault(1)
                .listByArticleId(sessionId, articleId, page, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<Shaidan>>>() {
                    @Override
                    public BaseRespose<List<Shaidan>> action(ResponseBody lastMonthSalesCashTaskSaleRank) {
                        String result = RspJson2Bean.getJson(lastMonthSalesCashTaskSaleRank);
                        // An empty body leaves this null and skips the parse; checkNull then
                        // decides what reaches the subscriber.
                        BaseRespose<List<Shaidan>> baseRespose = null;
                        if (!TextUtils.isEmpty(result)) {
                            // The anonymous TypeToken tells Gson the element type, so the list is
                            // filled with Shaidan objects.
                            baseRespose = new Gson().fromJson(result, new TypeToken<BaseRespose<List<Shaidan>>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(baseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
