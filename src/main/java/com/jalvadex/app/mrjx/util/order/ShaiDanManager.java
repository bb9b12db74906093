/*
 * Fetches a review post (Shaidan) by one of two ids. It then either gives the post to a caller's
 * callback or, when the post failed audit and has an order, opens the publish screen built from
 * that order. The Shaidan overload of startEdit picks the id: mappingId when set, otherwise
 * mappingCommentId, which routes the call to the commentDetail endpoint instead of
 * commentDetailByMid. Each fetch starts from a login callback's onSucess, parses JSON with Gson,
 * passes through RxGood.shaidan(), switches threads via RxSchedulers.io_main and is disposed at
 * the activity's ON_DESTROY. Both fetch paths handle responses the same way: "0" with data,
 * "-9998" opening the login screen, or a toast of errmsg.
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
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.shaidan.IDetailCallback;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.shaidan.act.PubShaidanActivity;
import com.jalvadex.app.mrjx.util.good.RxGood;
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

public class ShaiDanManager {
    /**
     * Lazily created shared instance, reset to null by onDestory.
     */
    private static ShaiDanManager mInstance;

    /**
     * Double-checked creation: the inner check stops two threads that both saw null from creating
     * two instances.
     */
    public static ShaiDanManager getInstance() {
        if (mInstance == null) {
            synchronized (ShaiDanManager.class) {
                if (mInstance == null)
                    mInstance = new ShaiDanManager();
            }
        }
        return mInstance;
    }

    private ShaiDanManager() {
    }

    /**
     * Forwards a null from, so the publish screen, if opened, receives no source value.
     */
    public void startEdit(AppCompatActivity activity, String sessionId, Shaidan shaidan) {
        startEdit(activity, sessionId, shaidan, null);
    }

    public void startEdit(AppCompatActivity activity, String sessionId, Shaidan shaidan, String from) {
        if (activity == null || shaidan == null) {
            return;
        }
        Long mapId = null;
        boolean isMapCommentId = false;
        if (shaidan != null) {
            // Example: mappingId 12 gives mapId 12 and the by-mid endpoint. mappingId null with
            // mappingCommentId 7 gives mapId 7 with isMapCommentId true. When both ids are null,
            // the method stops below.
            if (shaidan.mappingId == null) {
                mapId = shaidan.mappingCommentId;
                isMapCommentId = true;
            } else {
                mapId = shaidan.mappingId;
            }
        }
        // Returns when neither id is set, so no login callback is registered and no request is
        // made.
        if (mapId == null) {
            return;
        }
        // Resolves to the five-argument overload whose last parameter is a String, so no callback
        // is used and a successful fetch goes through toPub.
        startEdit(activity, sessionId, mapId, isMapCommentId, from);
    }

    /**
     * Passes null for both from and the callback, so results go to toPub with no source value.
     */
    public void startEdit(AppCompatActivity activity, String sessionId, Long mappingId, boolean isMapCommentId) {
        if (activity == null || mappingId == null) {
            return;
        }
        startEdit(activity, sessionId, mappingId, isMapCommentId, null, null);
    }

    /**
     * Same flow with from null. A non-null callback receives the Shaidan instead of toPub being
     * called.
     */
    public void startEdit(AppCompatActivity activity, String sessionId, Long mappingId, boolean isMapCommentId, IDetailCallback<Shaidan> iDetailCallback) {
        if (activity == null || mappingId == null) {
            return;
        }
        startEdit(activity, sessionId, mappingId, isMapCommentId, null, iDetailCallback);
    }

    /**
     * Registers a login callback whose onSucess runs the fetch that matches isMapCommentId.
     * onFailed is empty, so nothing happens on that path.
     */
    public void startEdit(AppCompatActivity activity, String sessionId, Long mappingId, boolean isMapCommentId, String from, IDetailCallback<Shaidan> iDetailCallback) {
        if (activity == null || mappingId == null) {
            return;
        }
        LoginManager.setLoginCallback(activity, new IBindCallback() {
            @Override
            public void onSucess() {
                if (isMapCommentId)
                    cMidDetail(activity, sessionId, mappingId, from, iDetailCallback);
                else
                    midDetail(activity, sessionId, mappingId, from, iDetailCallback);
            }

            @Override
            public void onFailed() {
            }
        });

    }

    /**
     * Behaves like the six-argument form with a null callback. A literal null fifth argument must
     * be cast, because the IDetailCallback overload also takes five arguments.
     */
    public void startEdit(AppCompatActivity activity, String sessionId, Long mappingId, boolean isMapCommentId, String from) {
        if (activity == null || mappingId == null) {
            return;
        }
        LoginManager.setLoginCallback(activity, new IBindCallback() {
            @Override
            public void onSucess() {
                if (isMapCommentId)
                    cMidDetail(activity, sessionId, mappingId, from, null);
                else
                    midDetail(activity, sessionId, mappingId, from, null);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Fetch keyed by mappingCommentId, which is chosen when the post has no mappingId.
     */
    private void cMidDetail(AppCompatActivity activity, String sessionId, Long mappingId, String from, IDetailCallback<Shaidan> iDetailCallback) {
        cMidDetailNet(sessionId, mappingId)
                .to(AutoDispose.<BaseRespose<Shaidan>>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Shaidan>>() {
                    @Override
                    protected void _onNext(BaseRespose<Shaidan> detailBaseRespose) {
                        if (detailBaseRespose == null) {
                            return;
                        }
                        // Code "0" with null data returns silently; with data present, the
                        // callback takes priority over opening the publish screen.
                        if (TextUtils.equals("0", detailBaseRespose.code)) {
                            if (detailBaseRespose.data == null) {
                                return;
                            }
                            if (iDetailCallback != null) {
                                iDetailCallback.detail(detailBaseRespose.data);
                            } else {
                                // With no callback, toPub decides whether anything opens; a post
                                // that did not fail audit opens nothing.
                                toPub(activity, from, detailBaseRespose);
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

    /**
     * Package-private and returns the stream without a lifecycle binding, so any caller other than
     * cMidDetail must dispose its own subscription.
     */
    Observable<BaseRespose<Shaidan>> cMidDetailNet(String sessionId, Long mappingId) {
        return Api.getDefault(1).commentDetail(sessionId, mappingId)
                .map(new RxFunc<ResponseBody, BaseRespose<Shaidan>>() {
                    @Override
                    public BaseRespose<Shaidan> action(ResponseBody responseBody) {
                        String str = RspJson2Bean.getJson(responseBody);
                        BaseRespose<Shaidan> t = null;
                        if (!TextUtils.isEmpty(str)) {
                            Gson gson = new Gson();
                            t = gson.fromJson(str, new TypeToken<BaseRespose<Shaidan>>() {
                            }.getType());
                        }
                        t = RxBaseRespose.checkNull(t);
                        return t;
                    }
                })
                .map(RxGood.shaidan())
                .compose(RxSchedulers.<BaseRespose<Shaidan>>io_main());
    }

    /**
     * Fetch keyed by mappingId; the response handling below is the same as in cMidDetail.
     */
    private void midDetail(AppCompatActivity activity, String sessionId, Long mappingId, String from, IDetailCallback<Shaidan> iDetailCallback) {
        midDetailNet(sessionId, mappingId)
                .to(AutoDispose.<BaseRespose<Shaidan>>autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Shaidan>>() {
                    @Override
                    protected void _onNext(BaseRespose<Shaidan> detailBaseRespose) {
                        if (detailBaseRespose == null) {
                            return;
                        }
                        if (TextUtils.equals("0", detailBaseRespose.code)) {
                            if (detailBaseRespose.data == null) {
                                return;
                            }
                            if (iDetailCallback != null) {
                                iDetailCallback.detail(detailBaseRespose.data);
                            } else {
                                toPub(activity, from, detailBaseRespose);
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

    /**
     * Opens PubShaidanActivity only when activity, response and data are non-null,
     * data.isAuditFailed() is true and data.order is set; the screen gets data.fullOrderInfo() and
     * from. Any exception from these calls is printed and swallowed, so it does not reach the
     * subscriber's error handler.
     */
    private void toPub(AppCompatActivity activity, String from, BaseRespose<Shaidan> detailBaseRespose) {
        try {
            if (activity != null && detailBaseRespose != null && detailBaseRespose.data != null) {
                if (detailBaseRespose.data != null && detailBaseRespose.data.isAuditFailed()) {
                    if (null != detailBaseRespose.data.order) {
                        PubShaidanActivity.startAction(activity, detailBaseRespose.data.fullOrderInfo(), from);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same parsing chain as cMidDetailNet, but it queries commentDetailByMid with a mappingId.
     */
    Observable<BaseRespose<Shaidan>> midDetailNet(String sessionId, Long mappingId) {
        return Api.getDefault(1).commentDetailByMid(sessionId, mappingId)
                .map(new RxFunc<ResponseBody, BaseRespose<Shaidan>>() {
                    @Override
                    public BaseRespose<Shaidan> action(ResponseBody responseBody) {
                        String str = RspJson2Bean.getJson(responseBody);
                        BaseRespose<Shaidan> t = null;
                        if (!TextUtils.isEmpty(str)) {
                            Gson gson = new Gson();
                            t = gson.fromJson(str, new TypeToken<BaseRespose<Shaidan>>() {
                            }.getType());
                        }
                        t = RxBaseRespose.checkNull(t);
                        return t;
                    }
                })
                .map(RxGood.shaidan())
                .compose(RxSchedulers.<BaseRespose<Shaidan>>io_main());
    }

    /**
     * Only drops the shared reference; running fetches stay bound to their activity's lifecycle.
     */
    public static void onDestory() {
        mInstance = null;
    }
}
