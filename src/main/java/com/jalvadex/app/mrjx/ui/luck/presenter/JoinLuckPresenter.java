/*
 * Forwards two lottery requests, a detail lookup and a join, from the model to the view, with one
 * view callback per request. Both use the inherited mModel and mLifecycle and bind the
 * subscription so it is disposed at ON_DESTROY. Each delivers success and failure through the same
 * view method, so the view handles a single response type.
 */
package com.jalvadex.app.mrjx.ui.luck.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.ui.luck.contact.JoinLuckContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class JoinLuckPresenter extends JoinLuckContact.Presenter {

    @Override
    public void lotteryInfo(String token, Long lotteryId) {
        // AutoDispose ends the subscription on ON_DESTROY, so no callback arrives after the host
        // is destroyed.
        mModel.lotteryInfo(token, lotteryId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<LotteryActive>>() {
                    @Override
                    protected void _onNext(BaseRespose<LotteryActive> respose) {
                        // getView() can be null once the view is detached; the result is then
                        // dropped.
                        if (getView()!=null){
                            getView().luckDetail(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView()!=null) {
                            // Errors are wrapped into a BaseRespose with the fixed code "-9999"
                            // and the error message, so luckDetail gets a failure in the same
                            // shape as a server response.
                            getView().luckDetail(new BaseRespose<LotteryActive>("-9999", msg));
                        }
                    }
                });
    }

    @Override
    public void joinLottery(String token, Long lotteryId) {
        mModel.joinLottery(token, lotteryId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<LuckJoin>>() {
                    @Override
                    protected void _onNext(BaseRespose<LuckJoin> respose) {
                        if (getView()!=null){
                            // The join result goes to joinLuck only while a view is attached.
                            getView().joinLuck(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView()!=null) {
                            // Same wrapping as in lotteryInfo, routed to joinLuck.
                            getView().joinLuck(new BaseRespose<LuckJoin>("-9999", msg));
                        }
                    }
                });
    }

}
