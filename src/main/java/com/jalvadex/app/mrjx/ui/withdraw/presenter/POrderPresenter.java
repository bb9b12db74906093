/*
 * Requests a page of monthly order records from the inherited model and forwards the response to
 * the view's orderList. The subscription is disposed at ON_DESTROY of the inherited lifecycle, and
 * both callbacks return early when the view is gone. A failure goes through the same orderList
 * callback as a response with code "-9999" carrying the error message, so the view tells the
 * outcomes apart by the response code.
 */
package com.jalvadex.app.mrjx.ui.withdraw.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.MonthInfo;
import com.jalvadex.app.mrjx.ui.withdraw.contract.POrderContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class POrderPresenter extends POrderContact.Presenter {

    @Override
    public void orderList(String sessionId, int pageNo, int pageSize ) {
        mModel.orderList(sessionId,pageNo,pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<MonthInfo>>>() {
                               @Override
                               protected void _onNext(BaseRespose<List<MonthInfo>> res) {
                                   if(getView()==null) return;
                                   getView().orderList(res);
                               }
                           }
                        , new RxThrowable() {
                            @Override
                            public void _onError(String error) {
                                if(getView()==null) return;
                                getView().orderList(new BaseRespose<>("-9999",error));
                            }
                        });

    }
}
