/*
 * Implements the LoginContract model with three calls to Api.getDefault(1): a WeChat login, a
 * WeChat bind and device registration. Both WeChat calls parse the body into RspUser with Gson and
 * make its data and user fields agree. The registration call unwraps a Retrofit Response holding a
 * BaseRespose<String>. Each result passes through RxBaseRespose.checkNull and is composed with
 * RxSchedulers.io_main(), and the class has no fields.
 */
package com.jalvadex.app.mrjx.ui.login.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.ClipBoardInvite;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.ui.login.contact.LoginContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonutils.UIUtils;

import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<RspUser> loginbyWechat(String sessionId, String code, String idfa, String channel, ClipBoardInvite invite) {
        String inviteCode = null;
        Long inviteId = null;
        Integer inviteType = null;
        Long lotteryId = null;
        // With a null invite, all four invite arguments are sent as null. freeId() and lotteryId()
        // supply the two id values.
        if (invite != null) {
            inviteCode = invite.inviteCode;
            inviteId = invite.freeId();
            inviteType = invite.inviteType;
            lotteryId = invite.lotteryId();
        }
        // This login always uses the loginByThirdV2 endpoint, the same request
        // JTLoginModel.loginbyWechatV2 sends. The WeChat app id is read from resources on each
        // call.
        return Api.getDefault(1)
                .loginByThirdV2(sessionId, code, idfa, channel, UIUtils.getString(R.string.wechat_appId), inviteCode, inviteId, lotteryId, inviteType)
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
                        // Either field is copied into the other when only one is set. For example,
                        // a reply carrying only data gets user set to that same object. When both
                        // are set, neither is touched.
                        if (rsp != null) {
                            if (rsp.data == null && rsp.user != null) {
                                rsp.data = rsp.user;
                            }
                            if (rsp.data != null && rsp.user == null) {
                                rsp.user = rsp.data;
                            }
                        }
                        // An empty body leaves rsp null, and checkNull decides what a null becomes
                        // for the subscriber.
                        return RxBaseRespose.checkNull(rsp);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RspUser> bindWechat(String sessionId, String code, String idfa, String channel, Boolean isFocus) {
        // isFocus is forwarded to bindWX unchanged, and null is passed through as is.
        return Api.getDefault(1).bindWX(sessionId, code, idfa, channel, UIUtils.getString(R.string.wechat_appId), isFocus)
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
        // The device arguments are forwarded as given, and checkNull handles a missing body.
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
