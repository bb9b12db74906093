/*
 * Requests one page of goods for a given year and month through mModel.monthList and hands the
 * BaseRespose to the view's monthList. AutoDispose ends the request at ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.withdraw.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.MonthGoods;
import com.jalvadex.app.mrjx.ui.withdraw.contract.EarningListContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class EarningListPresenter extends EarningListContact.Presenter {
    @Override
    public void monthList(String sessionId, int year, int month, int pageNo, int pageSize) {
        mModel.monthList(sessionId, year, month, pageNo, pageSize)
                .to(AutoDispose.<BaseRespose<List<MonthGoods>>>autoDisposable(
                        AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<MonthGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<MonthGoods>> listBaseRespose) {
                        getView().monthList(listBaseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // An error becomes a BaseRespose built with code "-9999" and the error
                            // message. It goes to the same view method as a success, and only
                            // while a view is attached.
                            BaseRespose<List<MonthGoods>> baseRespose = new BaseRespose<List<MonthGoods>>("-9999", msg);
                            getView().monthList(baseRespose);
                        }

                    }
                });
    }
}
