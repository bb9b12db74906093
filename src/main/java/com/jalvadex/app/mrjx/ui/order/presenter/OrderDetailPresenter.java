/*
 * Loads an order's details and claims its rebate through the model, passing each result to the
 * matching view method. Both requests are bound to mLifecycle and disposed at ON_DESTROY. A
 * failure is wrapped as a response carrying the error message and a fixed code: "-9999" for the
 * detail load, "-10000" for the rebate claim.
 */
package com.jalvadex.app.mrjx.ui.order.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.ui.order.contact.OrderDetailContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

/**
 * 描述     订单详情
 */
public class OrderDetailPresenter extends OrderDetailContract.Presenter {
    @Override
    public void orderDetail(String id, Long mappingId) {
        // Without a model the call is dropped and the view is not told.
        if (mModel == null) {
            return;
        }

        // id and mappingId go to the model unchanged; a null mappingId is not checked here.
        mModel.orderDetail(id,mappingId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<OrderInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<OrderInfo> respose) {
                        if(getView()!=null){
                            getView().orderDetail(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if(getView()!=null){
                            getView().orderDetail(new BaseRespose<>("-9999",msg));
                        }
                    }
                });
    }

    /**
     * The rebate is claimed by orderInfo.mappingId; type, orderInfo and position are not used to
     * build the request beyond type, and all three are passed back to the view unchanged with the
     * result.
     */
    @Override
    public void receiveRebate(String token, int type, OrderInfo orderInfo,int position) {
        if (mModel == null) {
            return;
        }
        // If orderInfo or its mappingId is null, no request is made and the view gets no callback.
        if(orderInfo!=null&&orderInfo.mappingId!=null){
            mModel.receiveRebate(token, orderInfo.mappingId,type)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<BaseRespose<OrderInfo>>() {
                @Override
                protected void _onNext(BaseRespose<OrderInfo> respose) {
                    if(getView()!=null){
                        getView().receiveRebate(respose,type,orderInfo,position);
                    }
                }
            }, new RxThrowable() {
                @Override
                public void _onError(String msg) {
                    if(getView()!=null){
                        // Errors here use "-10000", not the "-9999" used by orderDetail.
                        getView().receiveRebate(new BaseRespose<>("-10000",msg),type,orderInfo,position);
                    }
                }
            });
        }

    }

}
