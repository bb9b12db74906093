/*
 * Fetches two paged lists for a banner screen, newbie items through listJdNewbie and JX goods
 * through listJXPure, and passes each result to the view callback named like the public method.
 * Both requests follow one shape: a missing model gives an immediate '-10000' response with a
 * fixed network-error message, a successful emission is forwarded as is, and a stream error
 * becomes a '-10000' response carrying the error text. Each subscription is tied to mLifecycle
 * through AutoDispose. Every view call first checks getView() for null, so a detached view simply
 * drops the result.
 */
package com.jalvadex.app.mrjx.ui.guide.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.bean.svo.JdNewbie;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftBannerContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class NewGiftBannerPresenter extends NewGiftBannerContact.Presenter {

    @Override
    public void listJdNewbie(String sessionId, int pageNo, Integer pageSize) {
        if (mModel == null) {
            if (getView() != null) {
                getView().listJdNewbie(new BaseRespose<>("-10000", "网络错误"));
            }
            return;
        }

        // AutoDispose disposes this request when mLifecycle reaches ON_DESTROY, so a response that
        // arrives after that never reaches the view.
        mModel.listJdNewbie(sessionId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JdNewbie>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<JdNewbie>> respose) {
                        if (getView() != null) {
                            getView().listJdNewbie(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        // The failure goes through the same callback as success, so the view tells
                        // them apart by the '-10000' code.
                        if (getView() != null) {
                            getView().listJdNewbie(new BaseRespose<>("-10000", message));
                        }
                    }
                });
    }

    @Override
    public void listJX(String sessionId, int pageNo, Integer pageSize) {
        if (mModel == null) {
            if (getView() != null) {
                getView().listJX(new BaseRespose<>("-10000", "网络错误"));
            }
            return;
        }
        mModel.listJXPure(sessionId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JXGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<JXGoods>> respose) {
                        if (getView() != null) {
                            getView().listJX(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (getView() != null) {
                            getView().listJX(new BaseRespose<>("-10000", message));
                        }
                    }
                });
    }
}
