/*
 * Fetches the message list, registers a device and reads unread card messages through the API,
 * parsing each JSON body with Gson. All three methods share one chain: a call on the
 * Api.getDefault(1) service, RspJson2Bean.getJson to read the body as a string, a Gson parse
 * driven by a TypeToken for the generic result type, and RxSchedulers.io_main(). No result is
 * filtered or changed after parsing.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.app.mrjx.ui.main.contract.MainContentContract;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class MainContentModel implements MainContentContract.Model {
    @Override
    public Observable<BaseRespose<List<RspMessage>>> listMsg(Integer p, String session) {
        // Paged by p for the given session; the body parses into a BaseRespose of RspMessage, and
        // an exception thrown while parsing reaches onError.
        return Api.getDefault(1)
                .listMsg(p, session)
                .map(new Func1<ResponseBody, BaseRespose<List<RspMessage>>>() {
                    @Override
                    public BaseRespose<List<RspMessage>> call(ResponseBody responseBody) {
                        String jsondata = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<RspMessage>> baseRespose = new Gson().fromJson(jsondata, new TypeToken<BaseRespose<List<RspMessage>>>() {
                        }.getType());
                        return baseRespose;
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspMessage>>>io_main());
    }

    @Override
    public Observable<BaseRespose<String>> regDevice(Integer random, String registrationId, String userguid) {
        // The three arguments go unchanged to the regDevice service call, and the response's data
        // field parses as a plain String.
        return Api.getDefault(1)
                .regDevice(random, registrationId, userguid)
                .map(new Func1<ResponseBody, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> call(ResponseBody responseBody) {
                        String jsondata = RspJson2Bean.getJson(responseBody);
                        BaseRespose<String> baseRespose = new Gson().fromJson(jsondata, new TypeToken<BaseRespose<String>>() {
                        }.getType());
                        return baseRespose;
                    }
                }).compose(RxSchedulers.<BaseRespose<String>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<RspJCard>>> unReadECardMsg(String sessionId) {
        // Takes only the session id and no page number; the body parses into a BaseRespose of
        // RspJCard.
        return Api.getDefault(1)
                .unReadECardMsg(sessionId)
                .map(new Func1<ResponseBody, BaseRespose<List<RspJCard>>>() {
                    @Override
                    public BaseRespose<List<RspJCard>> call(ResponseBody responseBody) {
                        String jsondata = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<RspJCard>> baseRespose = new Gson().fromJson(jsondata, new TypeToken<BaseRespose<List<RspJCard>>>() {
                        }.getType());
                        return baseRespose;
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspJCard>>>io_main());
    }
}
