/*
 * Fetches one page of messages and turns the raw response body into a typed response. The JSON is
 * parsed with Gson into a wrapper holding a list of messages, and schedulers are applied so the
 * result reaches subscribers on the main thread.
 */
package com.jalvadex.app.mrjx.ui.message.module;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.net.rsp.RspMessage;
import com.jalvadex.app.mrjx.ui.message.contract.MessageContract;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class MessageModel implements MessageContract.Model {


  /** 1. 消息列表 */
  @Override public Observable<BaseRespose<List<RspMessage>>> listMsg(Integer pageNo, String sessionId) {
    // The argument 1 selects which configured API instance serves this call.
    return Api.getDefault(1)
      .listMsg(pageNo, sessionId)
      .map(new Func1<ResponseBody, BaseRespose<List<RspMessage>>>() {
        @Override public BaseRespose<List<RspMessage>> call(ResponseBody rspT) {
          String json = RspJson2Bean.getJson(rspT);
          // The TypeToken keeps the generic list type at runtime, so Gson builds RspMessage items
          // rather than untyped maps.
          return new Gson().fromJson(json, new TypeToken<BaseRespose<List<RspMessage>>>() {}.getType());
        }
      })
      .compose(RxSchedulers.<BaseRespose<List<RspMessage>>>io_main());
  }






}
