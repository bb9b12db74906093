/*
 * Backs the profile screen with four network calls: user info, the invitee list filtered by an
 * invitee state, a page of card records, and removal of a collected item by id. Each method calls
 * an endpoint on Api.getDefault(1), maps the ResponseBody to JSON text with RspJson2Bean, parses
 * it with Gson into a BaseRespose of the return type, and composes RxSchedulers.io_main().
 * MimePresenter.getMimeInfo zips getInfo with listInvitatory, so both must emit before that view
 * update happens.
 */
package com.jalvadex.app.mrjx.ui.mime.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspJCard;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.mime.contract.MimeContract;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class MimeModel implements MimeContract.Model {


    @Override
    public Observable<BaseRespose<UserInfo>> getInfo(String token) {
        return Api.getDefault(1)
                .getInfo(token)
                .map(new Func1<ResponseBody, BaseRespose<UserInfo>>() {
                    @Override
                    public BaseRespose<UserInfo> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // Gson needs the TypeToken to see UserInfo inside BaseRespose. A parse
                        // failure here becomes the Observable's onError, and nothing is emitted.
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<UserInfo>>() {
                        }.getType());
                    }
                }).compose(RxSchedulers.<BaseRespose<UserInfo>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<UserInfo>>> listInvitatory(Integer inviteeState, String token) {
        return Api.getDefault(1)
                .listInvitatory(inviteeState,token)
                .map(new Func1<ResponseBody, BaseRespose<List<UserInfo>>>() {
                    @Override
                    public BaseRespose<List<UserInfo>> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<List<UserInfo>>>() {
                        }.getType());
                    }
                }).compose(RxSchedulers.<BaseRespose<List<UserInfo>>>io_main());
    }

    @Override
    public Observable<BaseRespose<List<RspJCard>>> listJDecard(Integer page, String token) {
        // Paging is controlled only by the page argument passed through to the endpoint. No count
        // or offset is kept here between calls.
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

    public Observable<BaseRespose<String>> removeCollect(Integer id, String token) {
        return Api.getDefault(1)
                .removeCollect(id, token)
                .map(new Func1<ResponseBody, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> call(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<String>>() {
                        }.getType());
                    }
                }).compose(RxSchedulers.<BaseRespose<String>>io_main());
    }
}
