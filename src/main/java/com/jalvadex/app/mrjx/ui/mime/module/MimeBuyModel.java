/*
 * Requests a page of orders with the given time range, status and type filters, then prepares the
 * product of each returned order through RxGood. The result then goes through
 * RxBaseRespose.checkNull and RxSchedulers.io_main().
 */
package com.jalvadex.app.mrjx.ui.mime.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.ui.mime.contact.MimeBuyContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class MimeBuyModel implements MimeBuyContact.Model {

    @Override
    public Observable<BaseRespose<List<OrderGoods>>> listJDOrders(
            String sessionId, String startTime, String endTime, Integer orderStatus, Integer type, int page,
            Integer pageSize) {
        // All filters, null ones included, are passed to the API unchanged.
        Observable<BaseRespose<List<OrderGoods>>> retObservable = Api.getDefault(1).listJDOrder(sessionId, startTime, endTime, orderStatus, type, page, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<OrderGoods>>>, BaseRespose<List<OrderGoods>>>() {

                    @Override
                    public BaseRespose<List<OrderGoods>> action(
                            Response<BaseRespose<List<OrderGoods>>> t) {
                        BaseRespose<List<OrderGoods>> respose = RspJson2Bean.getJson(t);
                        // The map step runs for every response, but only a non-empty payload is
                        // walked.
                        if (respose != null && respose.data != null
                                && respose.data.size() > 0) {
                            for (OrderGoods order : respose.data) {
                                // Orders without a sku stay in the list as parsed.
                                if (order.sku != null) {
                                    RxGood.initSKU(order.sku);
                                }
                            }
                        }
                        // checkNull receives the response whether or not it was walked, including
                        // a null one.
                        return RxBaseRespose.checkNull(respose);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<OrderGoods>>>io_main());
        return retObservable;
    }

}
