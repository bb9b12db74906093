/*
 * Sends a withdrawal request and reports the outcome to the view through one callback,
 * withdraw(money, response), for both success and failure. The subscription is tied to mLifecycle
 * and disposed at ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.withdraw.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.contract.AWDrawContact;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class AWDrawPresenter extends AWDrawContact.Presenter {

    @Override
    public void withdraw(String sessionId, double money) {
        mModel.backPointWithdraw(sessionId, money)
                .to(AutoDispose.<CommBaseRespose<WithDraw>>autoDisposable(
                        AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<CommBaseRespose<WithDraw>>() {
                    @Override
                    protected void _onNext(CommBaseRespose<WithDraw> withDrawCommBaseRespose) {
                        // money goes back to the view unchanged, alongside the model's response.
                        getView().withdraw(money, withDrawCommBaseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // A failure becomes a CommBaseRespose with code "-9999" and the error
                            // text in errmsg. The view therefore gets the same callback and shape
                            // for errors as for replies, but only while a view is attached.
                            CommBaseRespose baseRespose = new CommBaseRespose();
                            baseRespose.code = "-9999";
                            baseRespose.errmsg = msg;
                            getView().withdraw(money, baseRespose);
                        }
                    }
                });
    }
}
