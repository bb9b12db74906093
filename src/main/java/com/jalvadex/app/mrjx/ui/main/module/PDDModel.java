/*
 * Exposes one PDD goods listing call as an Observable. The raw body from Api.getDefault(1) is read
 * as JSON text, parsed with Gson into a BaseRespose of PDDGoods, passed through
 * RxBaseRespose.checkNull and given RxSchedulers.io_main(). Unlike the TB and comment models, no
 * RxGood step touches the parsed goods.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.ui.main.contract.PDDContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Fetches a page of PDDGoods. Paging, category, channel and list values are passed straight into the
 * request.
 */
public class PDDModel implements PDDContract.Model {
    @Override
    public Observable<BaseRespose<List<PDDGoods>>> listPDD(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .pddList(sessionId, catId, channelType, activityTag, goodsSign, listId, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<PDDGoods>>>() {
                    @Override
                    public BaseRespose<List<PDDGoods>> action(ResponseBody result) {
                        String jsonData = RspJson2Bean.getJson(result);
                        // A null or empty body bypasses Gson and hands null to checkNull.
                        // Otherwise the TypeToken keeps the List<PDDGoods> element type, so each
                        // entry is built as a PDDGoods and not left as a generic map.
                        BaseRespose<List<PDDGoods>> respose = !TextUtils.isEmpty(jsonData) ?
                                new Gson().fromJson(jsonData, new TypeToken<BaseRespose<List<PDDGoods>>>() {
                                }.getType()) : null;
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
