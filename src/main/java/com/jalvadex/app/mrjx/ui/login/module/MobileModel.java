/*
 * Implements the mobile model. Each method calls the matching endpoint on Api.getDefault(1), which
 * yields a raw ResponseBody. It reads the body into a JSON string with RspJson2Bean.getJson,
 * parses that with Gson into a typed response, and composes RxSchedulers.io_main before returning.
 * No state is kept between calls, and each parse builds its own Gson instance.
 */
package com.jalvadex.app.mrjx.ui.login.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspUser;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.login.contract.MobileContract;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class MobileModel implements MobileContract.Model {

  @Override
  public Observable<BaseRespose<String>> bindMobile(String openid,
                                                    String code, String name) {
    return Api.getDefault(1).bindMobile(openid, code, name)
      .map(new Func1<ResponseBody, BaseRespose<String>>() {
        @Override
        public BaseRespose<String> call(ResponseBody responseBody) {
          String json = RspJson2Bean.getJson(responseBody);
          // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson fills
          // data as a String instead of a generic map.
          return new Gson().fromJson(json, new TypeToken<BaseRespose<String>>() {
          }.getType());
        }
      }).compose(RxSchedulers.<BaseRespose<String>>io_main());
  }

  @Override
  public Observable<String> sendCaptcha(String mobile) {
    return Api.getDefault(1).sendCaptcha(mobile)
      .map(new Func1<ResponseBody, String>() {
        @Override
        public String call(ResponseBody responseBody) {
          String json = RspJson2Bean.getJson(responseBody);
          BaseRespose<String> rs = new Gson().fromJson(json, new TypeToken<BaseRespose<String>>() {
          }.getType());
          // Only data is passed on and the rest of the wrapper is dropped. If Gson yields null,
          // for example for an empty body, this line throws, and that surfaces as an error on the
          // Observable.
          return rs.data;
        }
      }).compose(RxSchedulers.<String>io_main());
  }

  @Override
  public Observable<RspUser<UserInfo>> loginByMobile(String mobile, String captcha) {
    // Unlike sendCaptcha, the whole RspUser wrapper is emitted, so the view receives the user
    // together with its envelope.
    return Api.getDefault(1).loginByMobile(mobile, captcha)
      .map(new Func1<ResponseBody, RspUser<UserInfo>>() {
        @Override
        public RspUser<UserInfo> call(ResponseBody responseBody) {
          String json = RspJson2Bean.getJson(responseBody);
          return new Gson().fromJson(json, new TypeToken<RspUser<UserInfo>>() {
          }.getType());
        }
      }).compose(RxSchedulers.<RspUser<UserInfo>>io_main());
  }

}
