/*
 * Loads a session's order list and claims a rebate for one order, passing each server response to
 * the view; a failed request becomes a response with code "-10000" and the error text, so the view
 * handles both outcomes through one callback, and requests are disposed on ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.OrderInfo;
import com.jalvadex.app.mrjx.ui.main.contract.MimeOrderContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class MimeOrderPresenter extends MimeOrderContact.Presenter {
    @Override
    public void listOrder(String sessionId, Integer orderType, Integer pageNo, Integer pageSize){
        // With no model nothing is requested and the view gets no callback.
        if(mModel == null) return;
        mModel.listOrder(sessionId, orderType, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<OrderInfo>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<OrderInfo>> respose) {
                        if(getView() != null){
                            getView().listOrder(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if(getView() != null){
                            getView().listOrder(new BaseRespose<List<OrderInfo>>("-10000", errmsg));
                        }
                    }
                });
    }

    @Override
    public void receiveRebate(String sessionId, final int type, final OrderInfo order, final int position) {
        if(mModel == null) return;
        // A null order or mappingId drops the call without any view callback; only mappingId and
        // type go to the server, while type, order and position are passed back to the view
        // unchanged with the result.
        if(order == null || order.mappingId == null) return;
        mModel.receiveRebate(sessionId, order.mappingId, type)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<OrderInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<OrderInfo> respose) {
                        if(getView() != null){
                            getView().receiveRebate(respose, type, order, position);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String errmsg) {
                        if(getView() != null){
                           getView().receiveRebate(new BaseRespose<OrderInfo>("-10000", errmsg), type, order, position);
                        }
                    }
                });
    }
}
