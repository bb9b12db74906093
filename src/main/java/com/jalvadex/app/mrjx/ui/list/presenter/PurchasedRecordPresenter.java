/*
 * Fetches one page of purchased orders through the model and hands the response to the view.
 * Failures become a response with code "-9999" and the error message, so the view handles success
 * and failure through the same listOrders call.
 */
package com.jalvadex.app.mrjx.ui.list.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.OrderGoods;
import com.jalvadex.app.mrjx.ui.list.contract.PurchasedRecordContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class PurchasedRecordPresenter extends PurchasedRecordContact.Presenter {

    @Override
    public void list(String sessionId, int page, Integer orderScene, int type) {
        // Only the session, type and page are sent, and the other filters go as null.
        // The request is disposed at ON_DESTROY, so no result reaches a destroyed screen.
        mModel.listJDOrders(sessionId, null, null, null, type, page, null)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<OrderGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<OrderGoods>> listBaseRespose) {
                        // The view can be detached while the request runs, so the result is
                        // dropped when getView() is null.
                        if (getView() != null) {
                            getView().listOrders(listBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // The error is wrapped with code "-9999" so the view can tell it apart
                            // from a server reply.
                            getView().listOrders(new BaseRespose<List<OrderGoods>>("-9999", msg));
                        }
                    }
                });
    }
}
