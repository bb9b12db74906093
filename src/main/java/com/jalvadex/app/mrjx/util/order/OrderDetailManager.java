/*
 * Opens order details in one of two ways: it launches the order detail screen directly, or, when a
 * caller supplies a callback, it registers a login callback whose success handler fetches the
 * order and passes the parsed OrderInfo on. The fetch parses the raw body with Gson, replaces a
 * null result with an empty wrapper, switches threads through RxSchedulers.io_main, and is bound
 * to the activity so it is disposed at ON_DESTROY. The handler then dispatches on the response
 * code: "0" with data goes to the callback, "-9998" opens the login screen, and any other code
 * with a message shows that message as a toast.
 */
package com.jalvadex.app.mrjx.util.order;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.shaidan.IDetailCallback;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.order.act.OrderDetailActivity;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class OrderDetailManager {
    /**
     * Lazily created shared instance; onDestory clears it, so the next getInstance builds a fresh
     * one.
     */
    private static OrderDetailManager mInstance;

    /**
     * Double-checked creation. The unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each building
     * an instance.
     */
    public static OrderDetailManager getInstance() {
        if (mInstance == null) {
            synchronized (OrderDetailManager.class) {
                if (mInstance == null)
                    mInstance = new OrderDetailManager();
            }
        }
        return mInstance;
    }

    private OrderDetailManager() {
    }

    public void start(AppCompatActivity activity, String sessionId, Long mappingId) {
        start(activity, sessionId, mappingId, null);
    }

    /**
     * With no callback, no request is made and the detail screen simply starts with mappingId.
     * With a callback, the fetch runs from the login callback's onSucess; onFailed does nothing.
     */
    public void start(AppCompatActivity activity, String sessionId, Long mappingId, IDetailCallback<OrderInfo> iDetailCallback) {
        if (activity == null || mappingId == null) {
            return;
        }
        if (iDetailCallback == null) {
            OrderDetailActivity.startAction(activity, mappingId);
            return;
        }
        LoginManager.setLoginCallback(activity, new IBindCallback() {
            @Override
            public void onSucess() {
                orderDetail(activity, sessionId, mappingId, iDetailCallback);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    private void orderDetail(AppCompatActivity activity, String sessionId, Long mappingId, IDetailCallback<OrderInfo> iDetailCallback) {
        // Binding to ON_DESTROY disposes the request with the activity, so a late response is not
        // delivered to a destroyed screen.
        orderInDetailNet(sessionId, mappingId)
                .to(AutoDispose.<BaseRespose<OrderInfo>>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<OrderInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<OrderInfo> detailBaseRespose) {
                        if (detailBaseRespose == null) {
                            return;
                        }
                        // Code "0" with null data is dropped silently; with data present, the
                        // callback receives the OrderInfo.
                        if (TextUtils.equals("0", detailBaseRespose.code)) {
                            if (detailBaseRespose.data == null) {
                                return;
                            }
                            if (iDetailCallback != null) {
                                iDetailCallback.detail(detailBaseRespose.data);
                            } else {
                                OrderDetailActivity.startAction(activity, mappingId);
                            }
                        } else if (TextUtils.equals(detailBaseRespose.code, "-9998")) {//授权
                            JTLoginActivity.startAction(activity);
                        } else if (!TextUtils.isEmpty(detailBaseRespose.errmsg)) {
                            ToastUtil.showShort(detailBaseRespose.errmsg);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }

    private Observable<BaseRespose<OrderInfo>> orderInDetailNet(String sessionId, Long orderId) {
        return Api.getDefault(1).orderDetail(sessionId, orderId)
                .map(new RxFunc<ResponseBody, BaseRespose<OrderInfo>>() {
                    @Override
                    public BaseRespose<OrderInfo> action(ResponseBody responseBody) {
                        String str = RspJson2Bean.getJson(responseBody);
                        BaseRespose<OrderInfo> t = null;
                        if (!TextUtils.isEmpty(str)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic argument, so Gson
                            // builds data as OrderInfo rather than as a generic map.
                            t = gson.fromJson(str, new TypeToken<BaseRespose<OrderInfo>>() {
                            }.getType());
                        }
                        // An empty body string skips Gson and leaves t null; this call then
                        // supplies an empty wrapper, so the subscriber is never handed null by
                        // this step.
                        t = RxBaseRespose.checkNull(t);
                        return t;
                    }
                })
                .compose(RxSchedulers.<BaseRespose<OrderInfo>>io_main());
    }

    /**
     * Only clears the shared reference. Requests already started are not cancelled here; each is
     * disposed through its own activity lifecycle binding.
     */
    public static void onDestory() {
        mInstance = null;
    }
}
