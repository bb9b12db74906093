/*
 * Sends like requests for two content kinds and returns each result through one ILikeCallback.
 * likeAction picks the endpoint by PublishCommentEnum. The matching private method then builds an
 * Observable that parses the body with Gson and applies RxSchedulers.io_main, and subscribes to it
 * bound to the owner's ON_DESTROY. Success and error both reach the callback with the same kind,
 * position and id; errors are wrapped as a response with code -9999. onDestroy clears the
 * callback, and results that arrive after that are dropped.
 */
package com.jalvadex.app.mrjx.ui.detail.manager;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.PublishCommentEnum;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class ZhmLikeManager {

    /**
     * Shared by both request paths and read when a result arrives, not when the request starts, so
     * clearing it stops delivery of results still pending.
     */
    private ILikeCallback mCallback;

    public void setILikeCallback(ILikeCallback callback) {
        mCallback = callback;
    }

    public void likeAction(LifecycleOwner owner, PublishCommentEnum commentEnum, String token, int position, Long id) {
        // A null kind, or any kind other than SD and ZHM, sends nothing and never calls back.
        if (commentEnum == null) return;
        if (commentEnum == PublishCommentEnum.SD) {
            shaidanLike(owner, token, position, id);
        } else if (commentEnum == PublishCommentEnum.ZHM) {
            articleLike(owner, token, position, id);
        }
    }

    private void articleLike(LifecycleOwner owner, String token, int position, Long id) {
        // AutoDispose disposes the subscription at the owner's ON_DESTROY, so a result arriving
        // after that is not delivered.
        articleLikeNet(token, id).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        if (null != mCallback)
                            mCallback.like(PublishCommentEnum.ZHM, position, id, baseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // A failure becomes a response with code -9999 and the error text, so the
                        // callback handles one type for both outcomes.
                        if (null != mCallback)
                            mCallback.like(PublishCommentEnum.ZHM, position, id, new BaseRespose("-9999", error));
                    }
                });
    }

    private void shaidanLike(LifecycleOwner owner, String token, int position, Long id) {
        shaidanLikeNet(token, id).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        if (null != mCallback)
                            mCallback.like(PublishCommentEnum.SD, position, id, baseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (null != mCallback)
                            mCallback.like(PublishCommentEnum.SD, position, id, new BaseRespose("-9999", error));
                    }
                });

    }

    private Observable<BaseRespose> articleLikeNet(String token, Long id) {
        return Api.getDefault(1).likeArticle(token, id).map(new RxFunc<ResponseBody, BaseRespose>() {
            @Override
            public BaseRespose action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                // An empty body gives null, which is handed to RxBaseRespose.checkNull instead of
                // being parsed.
                BaseRespose baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose>() {
                }.getType()) : null;
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }

    private Observable<BaseRespose> shaidanLikeNet(String token, Long id) {
        return Api.getDefault(1).shaidanLike(token, id).map(new RxFunc<ResponseBody, BaseRespose>() {
            @Override
            public BaseRespose action(ResponseBody responseBody) {
                String json = RspJson2Bean.getJson(responseBody);
                BaseRespose baseRespose = !TextUtils.isEmpty(json) ? new Gson().fromJson(json, new TypeToken<BaseRespose>() {
                }.getType()) : null;
                return RxBaseRespose.checkNull(baseRespose);
            }
        }).compose(RxSchedulers.io_main());
    }

    /**
     * Call this when the host is destroyed; it only drops the callback and does not dispose
     * running requests.
     */
    public void onDestroy() {
        mCallback = null;
    }
}
