/*
 * Runs the two requests of a verified logout: sendCaptcha asks for a captcha for a phone number,
 * and logout sends token, user id, mobile and captcha to the account logout endpoint. The captcha
 * reply arrives as a typed Retrofit Response unpacked by RspJson2Bean, while the logout reply is a
 * raw ResponseBody parsed with Gson here. Both then pass through RxBaseRespose.checkNull and
 * RxSchedulers.io_main.
 */
package com.jalvadex.app.mrjx.ui.setting.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.ui.setting.contract.LogoutVerifyContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LogoutVerifyModel implements LogoutVerifyContact.Model {

    @Override
    public Observable<BaseRespose<String>> sendCaptcha(String phone) {
        return Api.getDefault(1)
                .sendCaptcha(phone)
                .map(new RxFunc<Response<BaseRespose<String>>,BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> action(retrofit2.Response<BaseRespose<String>> stringBaseRespose) {
                        BaseRespose<String> json = RspJson2Bean.getJson(stringBaseRespose);
                        return RxBaseRespose.checkNull(json);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<String>>io_main());
    }

    @Override
    public Observable<BaseRespose> logout(String token, Long userId, String mobile, String captcha) {
        return Api.getDefault(1)
                .accountLogout(token,userId,mobile,captcha)
                .map(new RxFunc<ResponseBody, BaseRespose>() {
                    @Override
                    public BaseRespose action(ResponseBody response) {
                        // A null or empty body text leaves res null, and RxBaseRespose.checkNull
                        // then decides what the subscriber gets.
                        String json = RspJson2Bean.getJson(response);
                        BaseRespose res = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The TypeToken carries only the raw BaseRespose type, so Gson fills
                            // data with generic JSON structures such as maps, lists or strings.
                            BaseRespose resposeLogInfo = gson.fromJson(
                                    json, new TypeToken<BaseRespose>() {
                                    }.getType());
                            res = resposeLogInfo;
                        }
                        return RxBaseRespose.checkNull(res);
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main());
    }
}
