/*
 * Runs the super-SKU model requests and hands each outcome to the view. Both methods subscribe
 * with AutoDispose bound to the lifecycle's ON_DESTROY event. Both report failures through the
 * same view callback as successes, so the view tells them apart only by the response code.
 */
package com.jalvadex.app.mrjx.ui.supersku.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.GoodsList;
import com.jalvadex.app.mrjx.bean.svo.SuperSku;
import com.jalvadex.app.mrjx.ui.supersku.contact.SuperSkuContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class SuperSkuPresenter extends SuperSkuContract.Presenter {

    @Override
    public void superSkuDetail(long albumId) {
        // With no model attached, the request is silently skipped and the view gets no callback.
        if (mModel == null) return;

        mModel.superSkuDetail(albumId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<SuperSku>>() {
                    @Override
                    protected void _onNext(BaseRespose<SuperSku> respose) {
                        // The view may be detached by the time the response arrives, so each
                        // delivery checks getView first.
                        if (getView() != null) {
                            getView().superSkuDetail(respose);
                        }
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // Errors arrive only as a message string; it is wrapped in a response
                            // with code -9999 so the view handles it through superSkuDetail like a
                            // server reply.
                            getView().superSkuDetail(new BaseRespose<SuperSku>("-9999", msg));
                        }
                    }
                });
    }

    @Override
    public void superSkuList(long albumId, int pageNo, Integer pageSize) {
        if (mModel == null) return;

            mModel.superSkuList(albumId, pageNo, pageSize)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<BaseRespose<List<GoodsList>>>() {
                        @Override
                        protected void _onNext(BaseRespose<List<GoodsList>> respose) {
                            if (getView() != null) {
                                getView().superSkuList(respose);
                            }
                        }

                    }, new RxThrowable() {
                        @Override
                        public void _onError(String msg) {
                            if (getView() != null) {
                                getView().superSkuList(new BaseRespose<List<GoodsList>>("-9999", msg));
                            }
                        }
                    });
    }
}
