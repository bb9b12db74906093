/*
 * Requests a page of collected goods and prepares each returned item through RxGood before
 * applying RxBaseRespose.checkNull and RxSchedulers.io_main().
 */
package com.jalvadex.app.mrjx.ui.mime.module;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.mime.contact.MimeCollectContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.Response;

public class MimeCollectModel implements MimeCollectContact.Model {

    @Override
    public Observable<BaseRespose<List<Goods>>> listCollect(String sessionId, Integer page, Integer pageSize) {
        // page and pageSize are boxed and forwarded as given, so null values reach the API call.
        return Api.getDefault(1).listCollect(sessionId, page, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<Goods>>>, BaseRespose<List<Goods>>>() {
                    @Override
                    public BaseRespose<List<Goods>> action(
                            Response<BaseRespose<List<Goods>>> t) {
                        BaseRespose<List<Goods>> respose = RspJson2Bean.getJson(t);
                        // A null response or an empty list skips the loop.
                        if (respose != null && respose.data != null
                                && respose.data.size() > 0) {
                            for (Goods goods : respose.data) {
                                // The test is on goods.sku, but the whole goods object is handed
                                // to RxGood.initSKU; goods without a sku stay as parsed.
                                if (goods.sku != null) {
                                    RxGood.initSKU(goods);
                                }
                            }
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<Goods>>>io_main());
    }

}
