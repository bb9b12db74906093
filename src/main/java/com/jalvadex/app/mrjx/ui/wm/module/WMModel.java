/*
 * Wraps the two network requests behind WMContract.Model. Each one fetches a raw ResponseBody from
 * Api.getDefault(1), reads it into a JSON string and parses that with Gson into a BaseRespose of
 * the expected payload. The result then passes through RxBaseRespose.checkNull, and
 * RxSchedulers.io_main switches the stream's threads. Both methods share the same shape and differ
 * only in the endpoint and the payload type.
 */
package com.jalvadex.app.mrjx.ui.wm.module;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.WMCommId;
import com.jalvadex.app.mrjx.bean.svo.WMLink;
import com.jalvadex.app.mrjx.ui.wm.contract.WMContract;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class WMModel implements WMContract.Model {
    @Override
    public Observable<BaseRespose<WMCommId>> wmActId() {
        return Api.getDefault(1).wmActId().map(new RxFunc<ResponseBody, BaseRespose<WMCommId>>() {
            @Override
            public BaseRespose<WMCommId> action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                BaseRespose<WMCommId> baseRespose = null;
                // An empty body leaves baseRespose null instead of handing Gson an empty string;
                // checkNull then decides what a null result turns into.
                if (!TextUtils.isEmpty(json)) {
                    // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                    // data as a WMCommId rather than a generic map.
                    baseRespose = new Gson().fromJson(json, new TypeToken<BaseRespose<WMCommId>>() {}.getType());
                }
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseRespose<WMLink>> wmLink(String sessionId, String actId, int linkType) {
        return Api.getDefault(1).wmLink(sessionId, actId, linkType).map(new RxFunc<ResponseBody, BaseRespose<WMLink>>() {
            @Override
            public BaseRespose<WMLink> action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                BaseRespose<WMLink> baseRespose = null;
                // Same empty-body guard as wmActId, here with WMLink as the payload type.
                if (!TextUtils.isEmpty(json)) {
                    baseRespose = new Gson().fromJson(json, new TypeToken<BaseRespose<WMLink>>() {}.getType());
                }
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }
}
