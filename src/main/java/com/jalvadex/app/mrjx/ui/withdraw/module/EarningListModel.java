/*
 * Fetches one page of settled goods for a given year and month, then rebuilds each item's display
 * title before delivering the page through the io_main transformer. The first map unwraps the
 * Retrofit response through checkNull. The second map drops null items and sets each remaining
 * item's title from the buyer's nickname and the sku title. Responses with no data pass through
 * unchanged.
 */
package com.jalvadex.app.mrjx.ui.withdraw.module;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.app.mrjx.ui.withdraw.contract.EarningListContact;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class EarningListModel implements EarningListContact.Model {

    /**
     * 我的收益-列表(自动美化标题)
     */
    @Override
    public Observable<BaseRespose<List<MonthGoods>>> monthList(String sessionId, int year, int month, int pageNo, int pageSize) {
        return Api.getDefault(1)
                .monthSettlement(sessionId, year, month, pageNo, pageSize)
                .map(new RxFunc<Response<BaseRespose<List<MonthGoods>>>, BaseRespose<List<MonthGoods>>>() {
                    @Override
                    public BaseRespose<List<MonthGoods>> action(Response<BaseRespose<List<MonthGoods>>> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                })
                .map(new RxFunc<BaseRespose<List<MonthGoods>>, BaseRespose<List<MonthGoods>>>() {
                    @Override
                    public BaseRespose<List<MonthGoods>> action(BaseRespose<List<MonthGoods>> respose) {
                        // Only a non-empty data list is rewritten; a null response or a null or
                        // empty list goes straight to the final checkNull.
                        if (respose != null && respose.data != null && respose.data.size() > 0) {
                            StringBuffer buffer = new StringBuffer();
                            // A fresh list collects only the non-null items in their original
                            // order, so null entries are removed from the page.
                            List<MonthGoods> goods = new ArrayList<>();
                            for (MonthGoods monthGoods : respose.data) {
                                if (monthGoods != null) {
                                    goods.add(monthGoods);
                                    // The shared buffer is emptied before each item so that no
                                    // text from the previous item's title carries over.
                                    buffer.delete(0, buffer.length());
                                    if (monthGoods != null && monthGoods.buyer != null
                                            && !TextUtils.isEmpty(monthGoods.buyer.nickname)) {
                                        buffer.append(monthGoods.buyer.nickname);
                                    }
                                    // Title is the buyer's nickname if present, then "售出 ",
                                    // then the sku title if present. With neither buyer nor sku
                                    // the title is just "售出 ".
                                    buffer.append("售出 ");
                                    // For example, nickname "Lin" and sku title "Tea" give "Lin售出
                                    // Tea", while a missing nickname gives "售出 Tea".
                                    if (monthGoods.sku != null
                                            && !TextUtils.isEmpty(monthGoods.sku.title)) {
                                        buffer.append(monthGoods.sku.title);
                                    }
                                    monthGoods.title = buffer.toString();
                                    buffer.delete(0, buffer.length());
                                }
                            }
                            // The filtered list replaces the original data, so callers never see
                            // the null items.
                            respose.data = goods;
                            buffer.delete(0, buffer.length());
                        }
                        // The rewritten response is checked again before it is emitted.
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<MonthGoods>>>io_main());
    }
}
