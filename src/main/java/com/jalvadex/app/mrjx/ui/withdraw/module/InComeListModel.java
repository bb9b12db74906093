/*
 * Fetches one page of goods sold in a given year and month and gives each item a display title.
 * Api.getDefault(1).monthOrder returns the raw Retrofit response. The first map turns it into a
 * BaseRespose with RspJson2Bean.getJson and passes it through RxBaseRespose.checkNull. A second
 * map then rewrites the list, and io_main sets the threads.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.app.mrjx.ui.withdraw.contract.InComeListContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class InComeListModel implements InComeListContact.Model {

    @Override
    public Observable<BaseRespose<List<MonthGoods>>> incomeList(String sessionId, int year, int month, int page, int pageSize) {

        return Api.getDefault(1).monthOrder(sessionId, year, month, page, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<MonthGoods>>>, BaseRespose<List<MonthGoods>>>() {
                    @Override
                    public BaseRespose<List<MonthGoods>> action(Response<BaseRespose<List<MonthGoods>>> responseResponse) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseResponse));
                    }
                }).map(new RxFunc<BaseRespose<List<MonthGoods>>, BaseRespose<List<MonthGoods>>>() {
                    @Override
                    public BaseRespose<List<MonthGoods>> action(BaseRespose<List<MonthGoods>> intBaseRespose) {
                        // An absent response, a null list or an empty list skips the rewrite, and
                        // the response goes to checkNull as it came.
                        if (intBaseRespose != null && intBaseRespose.data != null &&
                                intBaseRespose.data.size() > 0) {
                            StringBuffer stringBuffer = new StringBuffer();
                            // Null entries are dropped here, because only non-null goods are
                            // copied into temp and temp replaces data below. A page of [a, null,
                            // b] comes back as [a, b].
                            List<MonthGoods> temp = new ArrayList();
                            for (MonthGoods goods : intBaseRespose.data) {
                                if (goods != null) {
                                    temp.add(goods);
                                    // One buffer is shared across all items, so it is emptied
                                    // before each title is built. Without this, one item's text
                                    // would carry into the next title.
                                    stringBuffer.delete(0, stringBuffer.length());
                                    // The title is the buyer nickname if present, then "售出 ", then
                                    // the sku title if present. For example, nickname "a" and sku
                                    // title "b" give "a售出 b". With no buyer and no sku the title
                                    // is just "售出 ".
                                    if (goods != null && goods.buyer != null && !TextUtils.isEmpty(goods.buyer.nickname)) {
                                        stringBuffer.append(goods.buyer.nickname);
                                    }
                                    stringBuffer.append("售出 ");
                                    if (goods.sku != null && !TextUtils.isEmpty(goods.sku.title)) {
                                        stringBuffer.append(goods.sku.title);
                                    }
                                    // The title is written onto the goods object itself, the same
                                    // object that was added to temp.
                                    goods.title = stringBuffer.toString();
                                    stringBuffer.delete(0, stringBuffer.length());
                                }
                            }
                            intBaseRespose.data = temp;
                            stringBuffer.delete(0, stringBuffer.length());
                        }

                        return RxBaseRespose.checkNull(intBaseRespose);
                    }
                }).compose(RxSchedulers.<BaseRespose<List<MonthGoods>>>io_main());
    }
}
