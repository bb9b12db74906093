/*
 * Supplies the data calls behind the exchange screen: exchanging an amount, listing exchangeable
 * items, reading user info, paging card records and querying point records. Each method builds the
 * same chain on Api.getDefault(1). The endpoint returns a ResponseBody, and map reads it to JSON
 * text with RspJson2Bean. Except in pointRecord, that text is then parsed with Gson into a
 * BaseRespose of the declared type, and io_main is composed last. No state is kept between calls,
 * so the methods can be called in any order, and each mapping runs only when its Observable is
 * subscribed.
 */
package com.jalvadex.app.mrjx.ui.mime.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspECardExchanged;
import com.jalvadex.app.mrjx.net.rsp.RspEcardExchange;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.mime.contract.JFContract;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class JFModel implements JFContract.Model {
    @Override
    public Observable<BaseRespose<RspECardExchanged>> ecardExchange(String token, Double jde) {
        return Api.getDefault(1)
                .ecardExchange(token,jde)
                .map(new Func1<ResponseBody, BaseRespose<RspECardExchanged>>() {
                    @Override
                    public BaseRespose<RspECardExchanged> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // The TypeToken anonymous subclass keeps BaseRespose<RspECardExchanged>
                        // from erasure, so the payload is parsed as that class. A JSON syntax
                        // error thrown here becomes onError for the subscriber.
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<RspECardExchanged>>() {
                        }.getType());
                    }
                }).compose(RxSchedulers.<BaseRespose<RspECardExchanged>>io_main());
    }


    @Override
    public Observable<BaseRespose<List<RspEcardExchange>>> ecardExchangeableList(String token) {
        return Api.getDefault(1)
                .ecardExchangeableList(token)
                .map(new Func1<ResponseBody, BaseRespose<List<RspEcardExchange>>>() {
                    @Override
                    public BaseRespose<List<RspEcardExchange>> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // Parsing works as in the other methods, with List<RspEcardExchange> as
                        // the payload type, so each list element is built as that class.
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<List<RspEcardExchange>>>() {
                        }.getType());
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspEcardExchange>>>io_main());
    }

    @Override
    public Observable<BaseRespose<UserInfo>> getInfo(String token) {
        return Api.getDefault(1)
                .getInfo(token)
                .map(new Func1<ResponseBody, BaseRespose<UserInfo>>() {
                    @Override
                    public BaseRespose<UserInfo> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<UserInfo>>() {
                        }.getType());
                    }
                }).compose(RxSchedulers.<BaseRespose<UserInfo>>io_main());
    }

    /**
     * The chain is identical to JCardModel.listJDecard and MimeModel.listJDecard.
     * JFPresenter.initUINET zips this call with getInfo and ecardExchangeableList.
     */
    @Override
    public Observable<BaseRespose<List<RspJCard>>> listJDecard(Integer page, String token) {
        return Api.getDefault(1)
                .listJDecard(page, token)
                .map(new Func1<ResponseBody, BaseRespose<List<RspJCard>>>() {
                    @Override
                    public BaseRespose<List<RspJCard>> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<List<RspJCard>>>() {
                        }.getType());
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspJCard>>>io_main());
    }
    /*积分记录*/
    @Override
    public Observable<String> pointRecord(int state, int pageNo, String token) {
        return Api.getDefault(1)
                .pointRecord(state,pageNo,token)
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody responseBody) {
                        RspJson2Bean.getJson(responseBody);
                        return null;
                    }
                }).compose(RxSchedulers.<String>io_main());
    }
}
