/*
 * Presenter for the free screen that sends three requests to mModel (the tab list, the user's
 * point statistics and a withdrawal) and hands each result to the attached view. Every stream is
 * bound with AutoDispose to mLifecycle's ON_DESTROY event, so subscriptions are disposed when the
 * owner is destroyed instead of delivering later. Each callback first checks getView() for null,
 * because the view may have detached before the response arrives. mModel, mLifecycle and getView()
 * come from the FreeContact.Presenter base and must be set before any method here is called.
 */
package com.jalvadex.app.mrjx.ui.free.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.FreeType;
import com.jalvadex.app.mrjx.bean.vo.UserPointStatistic;
import com.jalvadex.app.mrjx.bean.vo.WithDraw;
import com.jalvadex.app.mrjx.ui.free.contract.FreeContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class FreePresenter extends FreeContact.Presenter {
    @Override
    public void freeTabs() {
        // A failed tab request makes no view call, so the view gets no failure signal for this
        // request.
        mModel.freeTabs().to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<FreeType>>() {
                    @Override
                    protected void _onNext(List< FreeType > freeTypes) {
                        if (null == getView())return;
                        getView().freeTabs(freeTypes);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (null == getView()) return;
                    }
                });
    }

    @Override
    public void userInfo(String sessionId) {
        // The whole BaseRespose wrapper is passed to the view unchanged, so the status fields and
        // the UserPointStatistic payload travel together.
        mModel.userInfo(sessionId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber< BaseRespose<UserPointStatistic>>() {
                    @Override
                    protected void _onNext(BaseRespose<UserPointStatistic> returnBean) {
                        if (null == getView())return;
                        getView().userInfo(returnBean);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (null == getView()) return;
                    }
                });
    }

    @Override
    public void freeWithdraw(String sessionId, String nickName, double balance) {
        // Only sessionId, the app id string resource and balance reach the model. nickName is
        // accepted but not forwarded.
        mModel.freeWithdraw(sessionId, UIUtils.getString(R.string.wechat_appId), balance)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<WithDraw>>() {
                    @Override
                    protected void _onNext(BaseRespose<WithDraw> withDraw) {
                        if (null == getView())return;
                        getView().freeWithdraw(withDraw);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (null == getView()) return;
                        // Unlike the other two requests, a failure here reaches the view as
                        // freeWithdraw(null), so the view has to treat null as a failed
                        // withdrawal.
                        getView().freeWithdraw(null);
                    }
                });
    }
}
