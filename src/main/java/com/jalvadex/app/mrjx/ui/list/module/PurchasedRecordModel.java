/*
 * Loads a page of order records filtered by a time range, status and type. The endpoint yields a
 * Retrofit Response already typed as BaseRespose<List<OrderGoods>>, so no Gson step runs. getJson
 * unwraps it, each order's sku that is present goes through RxGood.initSKU, and the wrapper then
 * reaches RxBaseRespose.checkNull before io_main is composed.
 */
package com.jalvadex.app.mrjx.ui.list.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.ui.list.contract.PurchasedRecordContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class PurchasedRecordModel implements PurchasedRecordContact.Model {
    @Override
    public Observable<BaseRespose<List<OrderGoods>>> listJDOrders(String sessionId, String startTime, String endTime, Integer status, Integer type, int page, Integer pageSize) {
        return Api.getDefault(1).listJDOrder(sessionId, startTime, endTime, status, type, page, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<OrderGoods>>>, BaseRespose<List<OrderGoods>>>() {
                    @Override
                    public BaseRespose<List<OrderGoods>> action(Response<BaseRespose<List<OrderGoods>>> listResponse) {
                        BaseRespose<List<OrderGoods>> respose = RspJson2Bean.getJson(listResponse);
                        // The loop runs only when the wrapper exists and its data list is
                        // non-empty. A null wrapper still flows on to checkNull.
                        if (respose != null && respose.data != null && respose.data.size() > 0) {
                            for (OrderGoods os : respose.data) {
                                // Orders without a sku are skipped: with three orders where one
                                // has a null sku, initSKU runs twice.
                                if (os.sku != null) {
                                    RxGood.initSKU(os.sku);
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<OrderGoods>>>io_main());
    }
}
