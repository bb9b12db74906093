/*
 * Implements the LoginTbkContract model. Two calls authenticate against Api.getDefault(1), one
 * with an authorization code and one with an access token, and a third registers the device. Both
 * authentication replies are parsed into RspUser with Gson, and their data and user fields are
 * made to agree. Each result passes through RxBaseRespose.checkNull and RxSchedulers.io_main(),
 * and no state is kept between calls.
 */
package com.jalvadex.app.mrjx.ui.login.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.ui.login.contact.LoginTbkContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LoginTbkModel implements LoginTbkContract.Model {

    @Override
    public Observable<RspUser> authTB(String sessionId, String code) {
        // Only the session id and code are sent, with no channel, idfa or invite data.
        return Api.getDefault(1)
                .authTB(sessionId, code)
                .map(new RxFunc<ResponseBody, RspUser>() {
                    @Override
                    public RspUser action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        RspUser rsp = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<RspUser>() {
                            }.getType();
                            rsp = gson.fromJson(json, type);
                        }
                        // When the reply sets only one of data or user, the other is pointed at
                        // the same object, so callers can read either. If both or neither are set,
                        // nothing changes.
                        if (rsp != null) {
                            if (rsp.data == null && rsp.user != null) {
                                rsp.data = rsp.user;
                            }
                            if (rsp.data != null && rsp.user == null) {
                                rsp.user = rsp.data;
                            }
                        }
                        return RxBaseRespose.checkNull(rsp);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RspUser> authByTBAccessToken(String sessionId, String accessToken) {
        // Uses the same parsing and mirroring as authTB, but sends an access token instead of a
        // code.
        return Api.getDefault(1)
                .authByTBAccessToken(sessionId, accessToken)
                .map(new RxFunc<ResponseBody, RspUser>() {
                    @Override
                    public RspUser action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        RspUser rsp = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<RspUser>() {
                            }.getType();
                            rsp = gson.fromJson(json, type);
                        }
                        if (rsp != null) {
                            if (rsp.data == null && rsp.user != null) {
                                rsp.data = rsp.user;
                            }
                            if (rsp.data != null && rsp.user == null) {
                                rsp.user = rsp.data;
                            }
                        }
                        return RxBaseRespose.checkNull(rsp);
                    }
                })
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<BaseRespose<String>> regDevice(Integer type, String sessionId, String channel, String deviceCode, String deviceUid) {
        // The device arguments are forwarded unchanged, and the Retrofit Response is unwrapped
        // with RspJson2Bean.getJson before checkNull.
        return Api.getDefault(1).regDevice(type, sessionId, channel, deviceCode, deviceUid)
                .map(new RxFunc<Response<BaseRespose<String>>, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(Response<BaseRespose<String>> stringResponse) {
                        BaseRespose<String> json = RspJson2Bean.getJson(stringResponse);
                        return RxBaseRespose.checkNull(json);
                    }
                }).compose(RxSchedulers.io_main());
    }
}
