/*
 * Requests topic channel data and delivers it through IZtcCallback, either as a tab list or as a
 * goods preview list chosen by withGoods. ztcTabsNet reads the response body into a JSON string.
 * listZtcTabs then parses that string into the matching BaseRespose type and calls tabs or
 * previews. Errors go to the same callback method as a response with code "-9999" and the error
 * message. Subscriptions are disposed when the lifecycle owner reaches ON_DESTROY.
 */
package com.jalvadex.app.mrjx.util.ztc;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.ZtcPreview;
import com.jalvadex.app.mrjx.bean.svo.ZtcTab;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class ZtcApiUtils {
    private static ZtcApiUtils mInstance;

    private ZtcApiUtils() {

    }

    /**
     * Lazy singleton: the locked second null test keeps two racing threads from each creating an
     * instance.
     */
    public static ZtcApiUtils getInstance() {
        if (mInstance == null) {
            synchronized (ZtcApiUtils.class) {
                if (mInstance == null) {
                    mInstance = new ZtcApiUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * 专题频道导航
     */
    public void listZtcTabs(LifecycleOwner atv, String sessionId, Integer position, Integer actId, Boolean withGoods,
                            int pageNo, Integer pageSize, IZtcCallback callback) {
        // With no callback nothing could receive the result, so no request is made.
        if (callback == null)
            return;
        // AutoDispose ends the subscription at atv's ON_DESTROY, after which neither tabs nor
        // previews is called.
        ztcTabsNet(sessionId, position, actId, withGoods, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(atv, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void _onNext(String j) {
                        // A null withGoods counts as false: null or false gives tabs, and only
                        // true gives previews.
                        if (withGoods != null && withGoods) {
                            // 获取专题最新商品列表
                            BaseRespose<List<ZtcPreview>> t = null;
                            // An empty string, which ztcTabsNet produces for a null body, skips
                            // parsing, so previews receives null.
                            if (!TextUtils.isEmpty(j)) {
                                Gson gson = new Gson();
                                t = gson.fromJson(j, new TypeToken<BaseRespose<List<ZtcPreview>>>() {
                                }.getType());
                            }
                            if (callback != null) {
                                callback.previews(t);
                            }
                        } else {
                            // 专题频道导航
                            BaseRespose<List<ZtcTab>> t = null;
                            // Same empty-string rule as above: tabs receives null when there is no
                            // JSON.
                            if (!TextUtils.isEmpty(j)) {
                                Gson gson = new Gson();
                                t = gson.fromJson(j, new TypeToken<BaseRespose<List<ZtcTab>>>() {
                                }.getType());
                            }
                            if (callback != null) {
                                callback.tabs(t);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // The error goes to the same method the success path would use. For
                        // example, withGoods true with a failed request calls previews with code
                        // "-9999" and msg.
                        if (callback != null) {
                            if (withGoods != null && withGoods)
                                callback.previews(new BaseRespose<>("-9999", msg));
                            else
                                callback.tabs(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    private Observable<String> ztcTabsNet(String sessionId, Integer position, Integer actId, Boolean withGoods, int pageNo, Integer pageSize) {
        return Api.getDefault(1)
                .ztcTabs(sessionId, position, actId, withGoods, pageNo, pageSize)
                .map(new RxFunc<ResponseBody, String>() {
                    @Override
                    public String action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        // RxJava 3 forbids map from returning null, so a missing body becomes an
                        // empty string that the subscriber treats as no data.
                        if (json == null)
                            json = "";
                        return json;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Puts list in front of r.data. With r.data [c, d] and list [a, b], the result is [a, b, c,
     * d]. A null or empty list returns r unchanged, which may be null. A null r is replaced by a
     * new response holding list.
     */
    private <T> BaseRespose<List<T>> combine(BaseRespose<List<T>> r, List<T> list) {
        if (list != null && list.size() > 0) {
            if (r == null) {
                r = new BaseRespose<>();
            }
            if (r.data == null || r.data.isEmpty()) {
                r.data = list;
            } else {
                // addAll changes r.data in place, so it must be a modifiable list.
                r.data.addAll(0, list);
            }
        }
        return r;
    }

    /**
     * Receives the result of listZtcTabs: exactly one method is called for each emission or error,
     * chosen by withGoods, and its argument may be null when the body was empty.
     */
    public interface IZtcCallback {

        /**
         * 专题导航
         */
        void tabs(BaseRespose<List<ZtcTab>> tabResult);

        /**
         * 专题商品,样例商品
         */
        void previews(BaseRespose<List<ZtcPreview>> previewResult);
    }
}
