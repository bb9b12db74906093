/*
 * Loads an order by its mapping id over the network and, once a non-null order arrives, opens the
 * like screen for it through OrderZanActionActivity. orderInfo drives the chain: orderInfoNet
 * fetches the body and parses it with Gson, the subscription is bound to the activity lifecycle,
 * and a result with data is handed to orderManager. orderManager can also be called directly with
 * an order already at hand. likeOrder and likeOrderNet follow the same fetch, parse and subscribe
 * pattern for the like request. The class is a lazily created singleton that keeps no per-instance
 * state.
 */
package com.jalvadex.app.mrjx.ui.main.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.ui.order.act.OrderZanActionActivity;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.ResponseBody;

public class OrderAssitManager {

    /**
     * Lazily created single instance, assigned on the first getInstance call.
     */
    private static OrderAssitManager mInstance;

    public static boolean isOrderZanActionShow;

    private OrderAssitManager() {
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test under the class lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static OrderAssitManager getInstance() {
        if (mInstance == null) {
            synchronized (OrderAssitManager.class) {
                if (mInstance == null) {
                    mInstance = new OrderAssitManager();
                }
            }
        }
        return mInstance;
    }

    /* 请求订单信息 */
    public void orderInfo(AppCompatActivity activity, Long mappingId) {
        // A null activity or id drops the request silently, with no callback and no error.
        if (activity == null || mappingId == null) { return; }
        // AutoDispose ties the subscription to the activity and disposes it when the activity
        // reaches ON_DESTROY, so the result never reaches a destroyed screen.
        orderInfoNet(mappingId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<OrderInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<OrderInfo> respose) {
                        // A response without data opens nothing, so the caller sees no effect in
                        // that case.
                        if (respose != null && respose.data != null) {
                            orderManager(activity, respose.data);
                        }
                    }
                }, new RxThrowable() {
                    // Failures are swallowed here, and the caller gets no signal that the request
                    // failed.
                    @Override
                    public void _onError(String message) {
                    }
                });
    }

    /* 订单处理 */
    public void orderManager(AppCompatActivity activity, OrderInfo orderInfo) {
        if (activity == null) { return; }
        // With a valid activity and order, the like screen is started; no field of the order is
        // checked here.
        if (orderInfo == null) { return; }
        // 点赞显示
        OrderZanActionActivity.startAction(activity, orderInfo);
    }

    /* 订单点赞 */
    private void likeOrder(AppCompatActivity activity, String sessionId, Long mappingId) {
        // Same lifecycle binding as orderInfo, with disposal at the activity's ON_DESTROY.
        likeOrderNet(sessionId, mappingId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<User>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<User>> listBaseRespose) {
                        if (listBaseRespose == null) { return; }
                        Object listObj = listBaseRespose.data;
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                    }
                });
    }

    private Observable<BaseRespose<OrderInfo>> orderInfoNet(Long mappingId) {
        return Api.getDefault(1)
                .orderInfo(mappingId)
                .map(new RxFunc<ResponseBody, BaseRespose<OrderInfo>>() {
                    @Override
                    public BaseRespose<OrderInfo> action(ResponseBody responseBody) {
                        // The raw body is read to a string first, and an empty string leaves
                        // respose null instead of being passed to Gson.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<OrderInfo> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic type
                            // BaseRespose<OrderInfo> at runtime, which a plain class literal would
                            // erase, so data is parsed as an OrderInfo rather than a map.
                            respose = gson.fromJson(json,
                                    new TypeToken<BaseRespose<OrderInfo>>() {
                                    }.getType());
                        }
                        // Both a parsed response and the null from an empty body go through
                        // RxBaseRespose.checkNull before reaching the subscriber.
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    private Observable<BaseRespose<List<User>>> likeOrderNet(String sessionId, Long mappingId) {
        return Api.getDefault(1)
                .likeOrder(sessionId, mappingId)
                .map(new RxFunc<ResponseBody, BaseRespose<List<User>>>() {
                    @Override
                    public BaseRespose<List<User>> action(ResponseBody responseBody) {
                        // Same parse pattern as orderInfoNet, with the data typed as a list of
                        // User.
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<List<User>> respose = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            respose = gson.fromJson(json,
                                    new TypeToken<BaseRespose<List<User>>>() {
                                    }.getType());
                        }
                        return RxBaseRespose.checkNull(respose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
