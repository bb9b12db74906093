/*
 * Implements both order-detail API calls the same way: request from the API by session id and
 * mapping id, read the response body as a JSON string, parse it with Gson into
 * BaseRespose<OrderInfo>, pass it through RxBaseRespose.checkNull, and apply the io_main
 * transformer from RxSchedulers. The two methods differ only in the endpoint and in the extra
 * rebate type sent by receiveRebate.
 */
package com.jalvadex.app.mrjx.ui.order.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.ui.order.contact.OrderDetailContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class OrderDetailModel implements OrderDetailContract.Model {

    @Override
    public Observable<BaseRespose<OrderInfo>> orderDetail(String sessionId,Long mappingId) {
        return Api.getDefault(1).orderDetail(sessionId,mappingId)
                .map(new RxFunc<ResponseBody, BaseRespose<OrderInfo>>() {
                    @Override
                    public BaseRespose<OrderInfo> action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        BaseRespose<OrderInfo> data = null;
                        // An empty JSON string skips parsing, so checkNull receives null.
                        if (!TextUtils.isEmpty(json)) {
                            data = new Gson().fromJson(json, new TypeToken<BaseRespose<OrderInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<OrderInfo>>io_main());
    }

    @Override
    public Observable<BaseRespose<OrderInfo>> receiveRebate(String sessionId, Long mappingId, int rebateType) {
        // rebateType is sent to the endpoint unchanged; the returned OrderInfo is parsed exactly
        // as in orderDetail.
        return Api.getDefault(1).receiveRebate(sessionId,mappingId,rebateType)
                .map(new RxFunc<ResponseBody, BaseRespose<OrderInfo>>() {
                    @Override
                    public BaseRespose<OrderInfo> action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        BaseRespose<OrderInfo> data = null;
                        if (!TextUtils.isEmpty(json)) {
                            data = new Gson().fromJson(json, new TypeToken<BaseRespose<OrderInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(data);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<OrderInfo>>io_main());
    }


}
