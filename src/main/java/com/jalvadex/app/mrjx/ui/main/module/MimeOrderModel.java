/*
 * Loads the user's order list and calls receiveRebate for one order mapping, both through
 * Api.getDefault(1) and RxSchedulers.io_main(). Order lists are parsed with a Gson that routes the
 * List<OrderInfo> data through OrderDeserializer. A second map then shortens each orderCreateTime
 * before the list reaches the subscriber.
 */
package com.jalvadex.app.mrjx.ui.main.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.gson.OrderDeserializer;
import com.jalvadex.app.mrjx.ui.main.contract.MimeOrderContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

public class MimeOrderModel implements MimeOrderContact.Model {

    @Override
    public Observable<BaseRespose<List<OrderInfo>>> listOrder(String sessionId, Integer orderType, Integer pageNo,
                                                              Integer pageSize) {
        // The third argument is always the literal 2, whatever the caller passes.
        return Api.getDefault(1).listOrder(sessionId, orderType, 2, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, BaseRespose<List<OrderInfo>>>() {
                    @Override
                    public BaseRespose<List<OrderInfo>> action(ResponseBody rsp) {
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<List<OrderInfo>> amountResult = null;
                        if (!TextUtils.isEmpty(json)) {
                            // OrderDeserializer is registered for the List<OrderInfo> type, so it
                            // handles the whole data array inside BaseRespose<List<OrderInfo>>.
                            Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<List<OrderInfo>>() {
                            }.getType(), new OrderDeserializer()).create();
                            Type type = new TypeToken<BaseRespose<List<OrderInfo>>>() {
                            }.getType();
                            amountResult = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(amountResult);
                    }
                }).map(new RxFunc<BaseRespose<List<OrderInfo>>, BaseRespose<List<OrderInfo>>>() {
                    @Override
                    public BaseRespose<List<OrderInfo>> action(BaseRespose<List<OrderInfo>> baseRespose) {
                        // Any orderCreateTime of at least 19 characters is cut to its first 16
                        // characters, so a 19-character value loses its last three. An
                        // 18-character, null or empty value is left as it is. A null response or
                        // an empty data list passes through unchanged.
                        if (baseRespose != null && baseRespose.data != null && baseRespose.data.size() > 0) {
                            for (int i = 0; i < baseRespose.data.size(); i++) {
                                if (!TextUtils.isEmpty(baseRespose.data.get(i).orderCreateTime) &&
                                        baseRespose.data.get(i).orderCreateTime.length() >= 19) {
                                    baseRespose.data.get(i).orderCreateTime = baseRespose.data.get(i).orderCreateTime.substring(0, 16);
                                }
                            }
                        }
                        return baseRespose;
                    }
                }).compose(RxSchedulers.<BaseRespose<List<OrderInfo>>>io_main());
    }

    @Override
    public Observable<BaseRespose<OrderInfo>> receiveRebate(String sessionId, Long mappingId, int bizType) {
        // mappingId and bizType are forwarded as given. The reply is parsed with a plain Gson, so
        // OrderDeserializer does not apply to this single OrderInfo.
        return Api.getDefault(1).receiveRebate(sessionId, mappingId, bizType)
                .map(new RxFunc<ResponseBody, BaseRespose<OrderInfo>>() {
                    @Override
                    public BaseRespose<OrderInfo> action(ResponseBody rsp) {
                        // A null or empty body string leaves amountResult null for checkNull.
                        // Otherwise the TypeToken makes data a single OrderInfo.
                        String json = RspJson2Bean.getJson(rsp);
                        BaseRespose<OrderInfo> amountResult = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespose<OrderInfo>>() {
                            }.getType();
                            amountResult = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(amountResult);
                    }
                }).compose(RxSchedulers.<BaseRespose<OrderInfo>>io_main());
    }
}
