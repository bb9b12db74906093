/*
 * Fetches category and goods data through Api.getDefault(1) as raw ResponseBody streams. Each body
 * is read into JSON text by RspJson2Bean and parsed by Gson with a TypeToken so the generic
 * element types survive. Every Observable is then composed with RxSchedulers.io_main. Several
 * caller parameters are not forwarded to the API; fixed values and UserInfoConstant's current
 * session id take their place.
 */
package com.jalvadex.app.mrjx.ui.classification.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspClassification;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.ui.classification.contract.ClassificationContract;
import com.jalvadex.app.mrjx.ui.recycler.FormatGoods;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class ClassificationModel implements ClassificationContract.Model {

    @Override
    public Observable<List<RspClassification>> goodCategorys() {
        // The category body is parsed as a bare JSON list, not as a BaseRespose envelope.
        return Api.getDefault(1).goodCategorys()
                .map(new Func1<ResponseBody, List<RspClassification>>() {
                    @Override
                    public List<RspClassification> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass carries List<RspClassification> to
                        // Gson. Parsing with List.class would lose the element type.
                        List<RspClassification> list = gson.fromJson(json,  new TypeToken<List<RspClassification>>(){}.getType());
                        return list;
                    }
                })
                .compose(RxSchedulers.<List<RspClassification>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<RspGoods>>> goodList(final Integer pageNum, Boolean isRefresh, Integer cid, String keywords, String sessionId) {
        // Only pageNum and cid come from the caller. isRefresh and keywords become fixed false and
        // null, and the sessionId argument is replaced by UserInfoConstant.getSessionId().
        return Api.getDefault(1). goodList(pageNum, false, false, false, cid
                , null, UserInfoConstant.getSessionId(), false)
                .map(new Func1<ResponseBody, BaseRespose<List<RspGoods>>>() {
                    @Override
                    public BaseRespose<List<RspGoods>> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        Gson gson = new Gson();
                        BaseRespose<List<RspGoods>> respose = gson.fromJson(json, new TypeToken<BaseRespose<List<RspGoods>>>(){}.getType());
                        // Only goodList passes the parsed response through
                        // FormatGoods.clearNoValueData; goodSpecialList returns its response as
                        // parsed.
                        return FormatGoods.clearNoValueData(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<RspGoods>> >io_main());
    }

    @Override
    public Observable<BaseRespose<List<RspGoods>>> goodSpecialList(Integer pageNum, Boolean isRefresh, Boolean isFeatured, Integer cid, String keywords, String sessionId) {
        // Forwards pageNum, isFeatured and cid. isRefresh, keywords and the sessionId argument are
        // dropped in the same way as in goodList.
        return Api.getDefault(1).goodSpecialList(pageNum, false, isFeatured, cid, null, UserInfoConstant.getSessionId(), false)
                .map(new Func1<ResponseBody, BaseRespose<List<RspGoods>>>() {
                    @Override
                    public BaseRespose<List<RspGoods>> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        Gson gson = new Gson();
                        BaseRespose<List<RspGoods>> respose = gson.fromJson(json, new TypeToken<BaseRespose<List<RspGoods>>>(){}.getType());
                        return respose;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<RspGoods>> >io_main());
    }
}
