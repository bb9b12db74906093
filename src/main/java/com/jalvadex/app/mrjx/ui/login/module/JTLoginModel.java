/*
 * Implements the JTLoginContract model as a thin layer over the Api service. Each method builds
 * its request arguments, calls the matching endpoint on Api.getDefault(1), converts the reply in a
 * map step, and composes the stream with RxSchedulers.io_main() before returning it. The calls
 * that return RspUser read the body with RspJson2Bean.getJson, parse it with Gson and reconcile
 * its data and user fields. sendCaptcha and regDevice instead unwrap a Retrofit Response holding a
 * BaseRespose<String>. Every map step ends in RxBaseRespose.checkNull, and the class has no
 * fields, so calls share no state.
 */
package com.jalvadex.app.mrjx.ui.login.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.ClipBoardInvite;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.ui.login.contact.JTLoginContract;
import com.jalvadex.app.mrjx.util.ChannelUtils;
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

public class JTLoginModel implements JTLoginContract.Model {

    @Override
    public Observable<BaseRespose<String>> sendCaptcha(String mobile) {
        return Api.getDefault(1).sendCaptcha(mobile)
                .map(new RxFunc<Response<BaseRespose<String>>, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(Response<BaseRespose<String>> stringResponse) {
                        // The getJson overload for a Retrofit Response pulls out the
                        // BaseRespose<String> it carries. The mobile number reaches the endpoint
                        // exactly as given, with no format check here.
                        BaseRespose<String> json = RspJson2Bean.getJson(stringResponse);
                        return RxBaseRespose.checkNull(json);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RspUser> loginByMobile(String mobile, String idfa, String captcha, ClipBoardInvite clipBoardInvite) {
        // All four invite values stay null when no clipboard invite is passed, so the login is
        // then sent without invite data. inviteCode and inviteType are read as fields, while the
        // two id values come from freeId() and lotteryId().
        String inviteCode = null;
        Long inviteId = null;
        Integer inviteType = null;
        Long lotteryId = null;
        if (clipBoardInvite != null) {
            inviteCode = clipBoardInvite.inviteCode;
            inviteId = clipBoardInvite.freeId();
            inviteType = clipBoardInvite.inviteType;
            lotteryId = clipBoardInvite.lotteryId();
        }
        // The endpoint takes lotteryId before inviteType, not in the order the locals are
        // declared. The channel comes from ChannelUtils.channelName() rather than a parameter, the
        // session id from UserConstant.getTmpSessionId(), and the last argument is always null.
        return Api.getDefault(1)
                .loginByMobile(mobile, idfa, ChannelUtils.channelName(), captcha, inviteCode, inviteId, lotteryId, inviteType, UserConstant.getTmpSessionId(), null)
                .map(new RxFunc<ResponseBody, RspUser>() {
                    @Override
                    public RspUser action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        RspUser rsp = null;
                        // Gson runs only on a non-empty body. An empty or null string leaves rsp
                        // null, and that null goes straight to checkNull.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<RspUser>() {
                            }.getType();
                            rsp = gson.fromJson(json, type);
                        }
                        // The reply may fill either data or user, and these two checks make both
                        // fields hold the same object. For example, a reply with only user set
                        // copies it into data, and the second check is then skipped because user
                        // is non-null. If both were set, neither changes and they may differ; if
                        // neither was set, both stay null.
                        if (rsp != null) {
                            if (rsp.data == null && rsp.user != null) {
                                rsp.data = rsp.user;
                            }
                            if (rsp.data != null && rsp.user == null) {
                                rsp.user = rsp.data;
                            }
                        }
                        // What checkNull returns for a null rsp is what subscribers receive; this
                        // method raises no error of its own.
                        return RxBaseRespose.checkNull(rsp);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RspUser> bindMobile(String mobile, String idfa, String captcha, String sessionId) {
        // The session id here comes from the caller, not from UserConstant.getTmpSessionId(), and
        // no invite data is sent.
        return Api.getDefault(1)
                .bindMobile(mobile, idfa, ChannelUtils.channelName(), captcha, sessionId)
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
                        // Unlike the login calls, only user is copied into data, and it overwrites
                        // any data the server sent. A reply that fills only data leaves user null.
                        if (rsp != null) {
                            if (rsp.user != null) {
                                rsp.data = rsp.user;
                            }
                        }
                        return RxBaseRespose.checkNull(rsp);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<String>> regDevice(Integer type, String sessionId, String channel, String deviceCode, String deviceUid) {
        // The five device arguments go through unchanged, and the reply is unwrapped the same way
        // as in sendCaptcha.
        return Api.getDefault(1).regDevice(type, sessionId, channel, deviceCode, deviceUid)
                .map(new RxFunc<Response<BaseRespose<String>>, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(Response<BaseRespose<String>> stringResponse) {
                        BaseRespose<String> json = RspJson2Bean.getJson(stringResponse);
                        return RxBaseRespose.checkNull(json);
                    }
                }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RspUser> loginbyWechat(String sessionId, String code, String idfa, String channel, ClipBoardInvite invite) {
        String inviteCode = null;
        Long inviteId = null;
        Integer inviteType = null;
        Long lotteryId = null;
        if (invite != null) {
            inviteCode = invite.inviteCode;
            inviteId = invite.freeId();
            inviteType = invite.inviteType;
            lotteryId = invite.lotteryId();
        }
        // The channel is the caller's argument rather than ChannelUtils.channelName(). The WeChat
        // app id is read from the string resource on each call. Invite values go in the order
        // code, id, lotteryId, type.
        return Api.getDefault(1)
                .loginByThird(sessionId, code, idfa, channel, UIUtils.getString(R.string.wechat_appId), inviteCode, inviteId, lotteryId, inviteType)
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
                        // Same data/user mirroring as loginByMobile, so callers can read either
                        // field afterwards.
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
    public Observable<RspUser> loginbyWechatV2(String sessionId, String code, String idfa, String channel, ClipBoardInvite invite) {
        String inviteCode = null;
        Long inviteId = null;
        Integer inviteType = null;
        Long lotteryId = null;
        if (invite != null) {
            inviteCode = invite.inviteCode;
            inviteId = invite.freeId();
            inviteType = invite.inviteType;
            lotteryId = invite.lotteryId();
        }
        // Apart from calling loginByThirdV2 instead of loginByThird, this matches loginbyWechat
        // step for step. A change to argument handling in one of them likely belongs in both.
        return Api.getDefault(1).loginByThirdV2(sessionId, code, idfa, channel, UIUtils.getString(R.string.wechat_appId), inviteCode, inviteId, lotteryId, inviteType)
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

    /**
     * Binds a WeChat account. isFocus is passed to bindWX unchanged, and the data/user mirroring
     * matches the login calls.
     */
    @Override
    public Observable<RspUser> bindWechat(String sessionId, String code, String idfa, String channel, Boolean isFocus) {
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
}
