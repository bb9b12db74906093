/*
 * Fetches an article detail by id and either hands it to an IZhmCallback or opens
 * ArticleDetailActivity with it. The string-id entry points parse the id to a Long and silently
 * drop the request when parsing fails. Both paths subscribe to articleDetailNet, which turns the
 * response body into a BaseRespose<Zhm> and passes it through RxBaseRespose.checkNull and
 * RxGood.zhm(). Each subscription is tied to the activity's ON_DESTROY event. Only code "0" is
 * treated as success. onDestory clears the singleton so the next getInstance builds a new one.
 */
package com.jalvadex.app.mrjx.util.zhm;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.callback.zhm.IZhmCallback;
import com.jalvadex.app.mrjx.ui.detail.act.ArticleDetailActivity;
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

import okhttp3.ResponseBody;

public class ZhmManager {
    private static ZhmManager mInstance;

    private ZhmManager() {
    }

    /**
     * Lazy singleton with a double check: the outer test skips the lock once created, and the
     * inner one stops a second instance when two threads pass the outer test together.
     */
    public static ZhmManager getInstance() {
        if (mInstance == null) {
            synchronized (ZhmManager.class) {
                if (mInstance == null) {
                    mInstance = new ZhmManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 详情
     */
    public void articleDatail(AppCompatActivity atv, String sessionId, String articleId, IZhmCallback callback) {
        // Stays null when parsing fails. Long.parseLong throws for null or for input such as
        // "12a", so the request is skipped and the callback is never called.
        Long id = null;
        try {
            id = Long.parseLong(articleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id == null)
            return;
        articleDetail(atv, sessionId, id, callback);
    }

    /**
     * 详情
     */
    public void articleDetail(AppCompatActivity atv, String sessionId, Long articleId, IZhmCallback callback) {
        // AutoDispose disposes the subscription when atv reaches ON_DESTROY, so the callback does
        // not run after the activity is destroyed.
        articleDetailNet(sessionId, articleId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(atv, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Zhm>>() {
                    @Override
                    protected void _onNext(BaseRespose<Zhm> s) {
                        if (s != null) {
                            // Only code "0" reaches the callback, and s.data is passed even when
                            // null; any other code, and any error (its _onError is empty), ends
                            // with no callback call.
                            if (TextUtils.equals("0", s.code)) {
                                if (callback != null) {
                                    callback.detail(s.data);
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    public void openArticle(AppCompatActivity atv, String sessionId, String articleId) {
        // Same parsing as articleDatail, but a failure is swallowed without printing.
        Long id = null;
        try {
            id = Long.parseLong(articleId);
        } catch (Exception e) {
        }
        if (id == null)
            return;
        openArticle(atv, sessionId, id);
    }

    public void openArticle(AppCompatActivity atv, String sessionId, Long articleId) {
        // Disposed at ON_DESTROY like articleDetail, so no activity is started from a destroyed
        // one.
        articleDetailNet(sessionId, articleId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(atv, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Zhm>>() {
                    @Override
                    protected void _onNext(BaseRespose<Zhm> s) {
                        if (s == null)
                            return;
                        // With code "0" the detail activity opens only if data is present. With
                        // any other code the server errmsg is toasted, provided it is not empty.
                        if (TextUtils.equals("0", s.code)) {
                            if (s.data != null) {
                                ArticleDetailActivity.startAction(atv, s.data);
                            }
                        } else {
                            if (!TextUtils.isEmpty(s.errmsg)) {
                                JTToast.showShort(s.errmsg);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    // 详情
    private Observable<BaseRespose<Zhm>> articleDetailNet(String sessionId, Long articleId) {
        // Shared by both entry points. The raw body is read as JSON, parsed by Gson with a
        // TypeToken so the generic Zhm data type is kept, and then passed through RxGood.zhm() and
        // RxSchedulers.io_main().
        return Api.getDefault(1)
                .articleDetail(sessionId, articleId)
                .map(new RxFunc<ResponseBody, BaseRespose<Zhm>>() {
                    @Override
                    public BaseRespose<Zhm> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<Zhm> r = null;
                        // An empty body skips Gson and leaves r null, which is what checkNull then
                        // receives.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            r = gson.fromJson(json, new TypeToken<BaseRespose<Zhm>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(r);
                    }
                })
                .map(RxGood.zhm())
                .compose(RxSchedulers.io_main());
    }

    /**
     * Clearing the reference makes the next getInstance call create a fresh instance.
     */
    public static void onDestory() {
        if (mInstance != null) {
            mInstance = null;
        }
    }
}
