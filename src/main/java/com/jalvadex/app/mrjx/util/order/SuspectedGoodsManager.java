/*
 * Handles a suspected item match. findSku opens the SKU search screen and, in the same call, posts
 * a confirmation for the guessed item, whose response is discarded. A separate private path
 * fetches item info by itemId or tbItemSign, wraps the single TBGoods in a one-element list
 * response, and opens the result screen with it. Each request uses the session from
 * UserConstant.getSessionIdNull(), parses JSON with Gson, replaces a null result with an empty
 * wrapper and is disposed at the activity's ON_DESTROY.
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
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.SuspectedGoods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.TBSuspected;
import com.jalvadex.app.mrjx.ui.order.act.FindSkuActivity;
import com.jalvadex.app.mrjx.ui.order.act.FindSkuResultActivity;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class SuspectedGoodsManager {
    /**
     * Lazily created shared instance; onDestory clears it.
     */
    private static SuspectedGoodsManager mInstance;

    /**
     * Double-checked creation: the unlocked check avoids locking once the instance exists, and the
     * locked check prevents two instances being created.
     */
    public static SuspectedGoodsManager getInstance() {
        if (mInstance == null)
            synchronized (SuspectedGoodsManager.class) {
                if (mInstance == null)
                    mInstance = new SuspectedGoodsManager();
            }
        return mInstance;
    }

    private SuspectedGoodsManager() {
    }

    /**
     * The screen starts before the confirm request, so that request is sent whatever the screen
     * then does; both steps need a non-null activity and goods.
     */
    public void findSku(AppCompatActivity activity, TBSuspected goods) {
        if (activity == null || goods == null) {
            return;
        }
        FindSkuActivity.startAction(activity);
        confirm(activity, goods);//确认找券
    }

    private void tbDetail(AppCompatActivity activity, SuspectedGoods goods) {
        if (goods == null) {
            return;
        }
        String itemId = null;
        // Ids that are null, zero or negative are sent as a null itemId, leaving tbItemSign to
        // identify the item. For example, itemId 5 becomes "5" and itemId 0 becomes null.
        if (goods.itemId != null && goods.itemId > 0) {
            itemId = String.valueOf(goods.itemId);
        }
        itemInfoNet(UserConstant.getSessionIdNull(), itemId, goods.tbItemSign)
                .to(AutoDispose.<BaseRespose<TBGoods>>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<TBGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<TBGoods> baseRespose) {
                        if (baseRespose == null) {
                            return;
                        }
                        // Only code "0" with data opens the result screen. Other codes toast
                        // errmsg through JTToast when it is non-empty, and the error handler below
                        // is empty, so network failures are silent.
                        if (TextUtils.equals("0", baseRespose.code)) {
                            if (baseRespose.data == null) {
                                return;
                            }
                            // The result screen takes a list response, so the single item is
                            // copied into a new BaseRespose whose data is a one-element list, with
                            // code and errmsg kept.
                            BaseRespose<List<TBGoods>> newResp = new BaseRespose<>();
                            newResp.code = baseRespose.code;
                            newResp.errmsg = baseRespose.errmsg;
                            List<TBGoods> goodsList = new ArrayList<>();
                            goodsList.add(baseRespose.data);
                            newResp.data = goodsList;
                            FindSkuResultActivity.startAction(activity, newResp);
                        } else if (!TextUtils.isEmpty(baseRespose.errmsg)) {
                            JTToast.showShort(baseRespose.errmsg);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * Sends goods.guessId() with the current session. Both handlers are empty, so success, server
     * error codes and network failures give the user no feedback.
     */
    public void confirm(AppCompatActivity activity, TBSuspected goods) {
        if (activity == null || goods == null) {
            return;
        }
        tbSuspectedConfirmNet(UserConstant.getSessionIdNull(), goods.guessId())
                .to(AutoDispose.<BaseRespose>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * Public and unbound to any lifecycle, so a caller outside confirm must dispose it. It uses
     * the raw BaseRespose type, so Gson does not bind data to any specific bean class.
     */
    public Observable<BaseRespose> tbSuspectedConfirmNet(String sessionId, long guessId) {
        return Api.getDefault(1).tbSuspectedConfirm(sessionId, guessId)
                .map(new RxFunc<ResponseBody, BaseRespose>() {
                    @Override
                    public BaseRespose action(ResponseBody responseBody) {
                        String str = RspJson2Bean.getJson(responseBody);
                        BaseRespose t = null;
                        if (!TextUtils.isEmpty(str)) {
                            Gson gson = new Gson();
                            t = gson.fromJson(str, new TypeToken<BaseRespose>() {
                            }.getType());
                        }
                        t = RxBaseRespose.checkNull(t);
                        return t;
                    }
                })
                .compose(RxSchedulers.<BaseRespose>io_main());
    }

    /**
     * A null itemId relies on tbItemSign to identify the item; after parsing, RxGood.tb() runs on
     * the wrapper, which checkNull has already made non-null.
     */
    private Observable<BaseRespose<TBGoods>> itemInfoNet(String sessionId, String itemId, String tbItemSign) {
        return Api.getDefault(1).itemInfo(sessionId, itemId, tbItemSign)
                .map(new RxFunc<ResponseBody, BaseRespose<TBGoods>>() {
                    @Override
                    public BaseRespose<TBGoods> action(ResponseBody responseBody) {
                        String str = RspJson2Bean.getJson(responseBody);
                        BaseRespose<TBGoods> t = null;
                        if (!TextUtils.isEmpty(str)) {
                            Gson gson = new Gson();
                            t = gson.fromJson(str, new TypeToken<BaseRespose<TBGoods>>() {
                            }.getType());
                        }
                        t = RxBaseRespose.checkNull(t);
                        return t;
                    }
                })
                .map(RxGood.tb())
                .compose(RxSchedulers.<BaseRespose<TBGoods>>io_main());
    }

    /**
     * Only clears the shared reference; requests already subscribed stay bound to their activity's
     * lifecycle.
     */
    public static void onDestory() {
        mInstance = null;
    }
}
