/*
 * Loads a page of SKU click history and reshapes it for display by inserting a header item before
 * each run of entries sharing the same day key. The day key carries over between pages through
 * lastYMD, so a page that continues the previous page's last day gets no repeated header. Each
 * entry's product is prepared by RxGood according to its skuType before the rebuilt list replaces
 * the response data.
 */
package com.jalvadex.app.mrjx.ui.mime.module;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.HistorySku;
import com.jalvadex.app.mrjx.ui.mime.contact.ClickSKUContact;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ClickSKUModel implements ClickSKUContact.Model {

    @Override
    public Observable<BaseRespose<List<HistorySku>>> skuHistory(
            String sessionId, final String lastYMD, int pageNo, Integer pageSize) {
        // lastYMD is not sent to the server; it only seeds the header grouping below.
        return Api.getDefault(1).skuHistory(sessionId, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<HistorySku>>>, BaseRespose<List<HistorySku>>>() {

                    @Override
                    public BaseRespose<List<HistorySku>> action(
                            Response<BaseRespose<List<HistorySku>>> t) {
                        BaseRespose<List<HistorySku>> respose = RspJson2Bean.getJson(t);
                        // Only a non-empty payload is regrouped; a null response or an empty list
                        // passes straight to checkNull.
                        if (respose != null && respose.data != null
                                && respose.data.size() > 0) {
                            List<HistorySku> list = new ArrayList<>();
                            // Example: lastYMD A and entries keyed A, A, B give entry, entry,
                            // header, entry, where the header is built from the clickTime of the
                            // first B entry.
                            String ymd = lastYMD;
                            for (HistorySku sku : respose.data) {
                                // Null entries are dropped and produce no header.
                                if (sku == null) {
                                    continue;
                                }
                                // sku.ymd() runs before the ymd field is compared with the running
                                // key.
                                sku.ymd();
                                if (!TextUtils.equals(ymd, sku.ymd)) {
                                    ymd = sku.ymd;
                                    list.add(new HistorySku(sku.clickTime));
                                }
                                if (sku != null) {
                                    // Type 1 prepares the sku field and type 2 the item field;
                                    // entries of any other type are added unchanged.
                                    if (sku.skuType == 1 && sku.sku != null) {
                                        RxGood.initSKU(sku.sku);
                                    } else if (sku.skuType == 2 && sku.item != null) {
                                        RxGood.initTBSKU(sku.item);
                                    }
                                    list.add(sku);
                                }
                            }
                            // The original list is emptied and replaced by the rebuilt one,
                            // headers included.
                            if (respose.data != null) {
                                respose.data.clear();
                                respose.data = null;
                            }
                            respose.data = list;
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<HistorySku>>>io_main());
    }
}
