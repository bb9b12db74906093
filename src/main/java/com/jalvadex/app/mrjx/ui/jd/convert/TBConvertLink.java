/*
 * itemInfoNet builds the pipeline: it sends the itemInfo request, decodes the body into
 * BaseRespose<TBGoods>, checks it and then applies RxGood.tb(). convertLink subscribes to that
 * pipeline with the current session id, and reports a failed request as a toast when its message
 * is not empty.
 */
package com.jalvadex.app.mrjx.ui.jd.convert;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.jd.TBURLCallback;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

/**
 * Fetches Taobao item info by itemId and tbItemSign for the current session.
 */
public class TBConvertLink {

    /**
     * Package-private, so instances are created only from within this package.
     */
    TBConvertLink() {
    }

    /**
     * Reads the body as text and decodes it with Gson. Empty text skips decoding and hands null to
     * RxBaseRespose.checkNull. RxGood.tb() runs after that check, followed by the
     * RxSchedulers.io_main() transform.
     */
    private Observable<BaseRespose<TBGoods>> itemInfoNet(String sessionID, String itemId, String tbItemSign) {
        return Api.getDefault(1)
                .itemInfo(sessionID, itemId, tbItemSign)
                .map(new RxFunc<ResponseBody, BaseRespose<TBGoods>>() {
                    @Override
                    public BaseRespose<TBGoods> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<TBGoods> result = null;
                        if (!TextUtils.isEmpty(json)) {
                            result = new Gson().fromJson(json, new TypeToken<BaseRespose<TBGoods>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(result);
                    }
                })
                .map(RxGood.tb())
                .compose(RxSchedulers.io_main());
    }

    /**
     * The request uses only the session id, itemId and tbItemSign. The subscription is disposed at
     * the owner's ON_DESTROY.
     */
    public void convertLink(LifecycleOwner owner, String url, String itemId, String tbItemSign, TBURLCallback callback) {
        itemInfoNet(UserConstant.getSessionIdNull(), itemId, tbItemSign)
                .to(AutoDispose
                        .autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<TBGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<TBGoods> linkResult) {
                        if (linkResult != null) {
                            if (TextUtils.equals("0", linkResult.code)) {
                                if (linkResult.data != null) {
                                }
                            }
                        }
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // An empty error text shows nothing.
                        if (!TextUtils.isEmpty(error)) {
                            JTToast.showShort(error);
                        }
                    }
                });
    }
}
