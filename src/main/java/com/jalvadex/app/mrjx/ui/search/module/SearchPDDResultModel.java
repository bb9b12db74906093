/*
 * Backs the PDD search result screen with the same keyword search used by the search screen's
 * model. The request goes through Api.getDefault(1), the raw body is parsed with Gson into
 * BaseResposePDD, and the result passes through RxBaseRespose.checkNull and
 * RxSchedulers.io_main().
 */
package com.jalvadex.app.mrjx.ui.search.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.base.BaseResposePDD;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.search.contact.SearchPDDResultContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class SearchPDDResultModel implements SearchPDDResultContact.Model {

    /**
     * Each argument is forwarded unchanged and in order to searchPDD. The request interface is
     * fetched from Api.getDefault(1) on every call, so this class holds no client of its own.
     */
    @Override
    public Observable<BaseResposePDD<List<PDDGoods>>> searchTitle(String sessionId, String keyword, Integer catId, Integer optId, String listId, Boolean withCoupon, Integer activityTag, Integer sortType, Integer rangeId, Long rangeFrom, Long rangeTo, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .searchPDD(sessionId, keyword, catId, optId, listId, withCoupon, activityTag, sortType, rangeId, rangeFrom, rangeTo, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseResposePDD<List<PDDGoods>>>() {
                    @Override
                    public BaseResposePDD<List<PDDGoods>> action(ResponseBody responseBody) {
                        // A null or zero-length body string gives a null response. Otherwise the
                        // TypeToken keeps the list element type, so Gson builds PDDGoods entries.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseResposePDD<List<PDDGoods>> respose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseResposePDD<List<PDDGoods>>>() {
                        }.getType()) : null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseResposePDD<List<PDDGoods>>> searchLink(String code, String from, int type, Integer testGroup) {
        return null;
    }


}
