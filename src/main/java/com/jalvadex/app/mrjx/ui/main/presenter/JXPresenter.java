/*
 * Fetches one page of JX goods for the given session, page, page size and fromId and passes the
 * response to the view unchanged, with the request disposed at ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.JXGoods;
import com.jalvadex.app.mrjx.ui.main.contract.JXContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

/**
 * Paged list keyed by page and fromId. Every result or failure goes to the view's listJX.
 */
public class JXPresenter extends JXContract.Presenter {
    @Override
    public void listJX(String sessionId, int page, Integer pageSize, Long fromId) {
        // The response code is not inspected here; the view decides how to treat non-success
        // codes.
        mModel.listJX(sessionId, page, pageSize, fromId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JXGoods>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<JXGoods>> listBaseRespose) {
                                   if (null != getView()) {
                                       getView().listJX(listBaseRespose);
                                   }
                               }
                           },
                        new RxThrowable() {
                            @Override
                            public void _onError(String msg) {
                                error(msg);
                            }
                        });
    }

    /**
     * Wraps the failure message in a response with code "-10000", so the view separates errors
     * from results by code alone; nothing happens once the view is gone.
     */
    private void error(String msg) {
        if (null != getView()) {
            getView().listJX(new BaseRespose<>("-10000", msg));
        }
    }
}
