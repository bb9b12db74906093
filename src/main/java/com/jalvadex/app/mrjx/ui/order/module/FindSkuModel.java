/*
 * Fetches TBGoods for an order number from the API, parses the response body with Gson into a
 * BaseRespose list, strips line breaks from each title, then passes the result through
 * RxBaseRespose.checkListNull and the io_main transformer from RxSchedulers.
 */
package com.jalvadex.app.mrjx.ui.order.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.order.contact.FindSkuContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class FindSkuModel implements FindSkuContract.Model {

    @Override
    public Observable<BaseRespose<List<TBGoods>>> findTBSku(String sessionId,String orderNo) {
        return Api.getDefault(1).findTBSku(sessionId,orderNo)
                .map(new RxFunc<ResponseBody, BaseRespose<List<TBGoods>>>() {
                    @Override
                    public BaseRespose<List<TBGoods>> action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        BaseRespose<List<TBGoods>> data = null;
                        // An empty body leaves data null, and null is still handed to
                        // checkListNull.
                        if (!TextUtils.isEmpty(json)) {
                            // The anonymous TypeToken subclass keeps the full generic type for
                            // Gson, which a plain class literal would lose to erasure.
                            data = new Gson().fromJson(json, new TypeToken<BaseRespose<List<TBGoods>>>() {
                            }.getType());
                        }
                        if (data != null && data.data != null && data.data.size() > 0) {
                            for (TBGoods tb : data.data) {
                                if (tb != null && !TextUtils.isEmpty(tb.title)) {
                                    // The regex \r|\n removes every carriage return and line feed,
                                    // so "Red\r\nShirt" becomes "RedShirt"; null items and empty
                                    // titles are skipped.
                                    tb.title = tb.title.replaceAll("\r|\n", "");
                                }
                            }
                        }
                        return RxBaseRespose.checkListNull(data);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<List<TBGoods>>>io_main());
    }

}
