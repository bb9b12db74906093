/*
 * Fetches the goods list for an order through the model and hands the wrapped response to the
 * view, with the subscription tied to mLifecycle so it is disposed at ON_DESTROY. A failure
 * becomes a response with code "-9999" and the error message, so both outcomes reach the view
 * through one method.
 */
package com.jalvadex.app.mrjx.ui.order.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.ui.order.contact.FindSkuContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

/**
 * description： FindSkuPresenter
 */
public class FindSkuPresenter extends FindSkuContract.Presenter{

    @Override
    public void findTBSku(String sessionId , String orderNo) {
        // With no model, nothing is requested and the view gets no callback at all.
        if (mModel == null) {
            return;
        }
        mModel.findTBSku(sessionId , orderNo)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<TBGoods>> respose) {
                        // getView() can return null by the time the result arrives, so it is
                        // checked before each delivery.
                        if(getView()!=null){
                            getView().findTBSku(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if(getView()!=null){
                            getView().findTBSku(new BaseRespose<>("-9999",msg));
                        }
                    }
                });
    }
}
