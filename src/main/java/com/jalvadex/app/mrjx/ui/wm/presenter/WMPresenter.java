/*
 * Passes each view request to the model, subscribes, and hands every outcome back through one view
 * callback per request, so success and failure reach the same method. AutoDispose ties each
 * subscription to mLifecycle and disposes it at ON_DESTROY. mModel, mLifecycle and getView come
 * from the WMContract.Presenter base.
 */
package com.jalvadex.app.mrjx.ui.wm.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.WMCommId;
import com.jalvadex.app.mrjx.bean.svo.WMLink;
import com.jalvadex.app.mrjx.ui.wm.contract.WMContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class WMPresenter extends WMContract.Presenter{
    @Override
    public void wmActId() {
        // With no model attached the call is dropped silently, and the view never gets a callback
        // for it.
        if (null == this.mModel) return;
        this.mModel.wmActId()
                .to(AutoDispose.<BaseRespose<WMCommId>>autoDisposable(AndroidLifecycleScopeProvider.from(this.mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<WMCommId>>() {
                    @Override
                    protected void _onNext(BaseRespose<WMCommId> wmCommIdBaseRespose) {
                        // The view may be detached before the response arrives, so the result is
                        // discarded rather than dereferencing null.
                        if (getView() != null) {
                            getView().wmActId(wmCommIdBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            // A failure becomes a BaseRespose with code "-9999" and the error
                            // text, so the view tells failure apart by the code instead of through
                            // a separate error method.
                            getView().wmActId(new BaseRespose<>("-9999",error));
                        }
                    }
                });
    }

    @Override
    public void wmLink(String sessionId, String actId, int linkType) {
        if (null == this.mModel) return;
        this.mModel.wmLink(sessionId, actId, linkType)
                .to(AutoDispose.<BaseRespose<WMLink>>autoDisposable(AndroidLifecycleScopeProvider.from(this.mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<WMLink>>() {
                    @Override
                    protected void _onNext(BaseRespose<WMLink> wmLinkBaseRespose) {
                        if (getView() != null) {
                            // Same null-view guard as wmActId; wmLink follows the identical
                            // subscribe pattern with WMLink as the payload.
                            getView().wmLink(wmLinkBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().wmLink(new BaseRespose<>("-9999",error));
                        }
                    }
                });
    }
}
