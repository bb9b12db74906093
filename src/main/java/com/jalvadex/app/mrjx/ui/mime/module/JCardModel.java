/*
 * Fetches one page of card records for a token and turns the raw HTTP body into a typed
 * BaseRespose<List<RspJCard>>. RspJson2Bean reads the service's ResponseBody to text, Gson parses
 * that text, and RxSchedulers.io_main() is composed last.
 */
package com.jalvadex.app.mrjx.ui.mime.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.ui.mime.contract.JCardContract;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class JCardModel implements JCardContract.Model {


    @Override
    public Observable<BaseRespose<List<RspJCard>>> listJDecard(Integer page, String token) {
        return Api.getDefault(1)
                .listJDecard(page, token)
                .map(new Func1<ResponseBody, BaseRespose<List<RspJCard>>>() {
                    @Override
                    public BaseRespose<List<RspJCard>> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds RspJCard elements rather than generic maps. A JSON syntax error
                        // thrown here reaches the subscriber as onError.
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<List<RspJCard>>>() {
                        }.getType());
                    }
                }).compose(RxSchedulers.<BaseRespose<List<RspJCard>>>io_main());
    }
}
