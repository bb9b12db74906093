/*
 * Fetches one page of lottery codes for a token and lottery id and hands the response to the
 * view's myLotteryCode method. The subscription is disposed at ON_DESTROY, and success and failure
 * both arrive through that one view method.
 */
package com.jalvadex.app.mrjx.ui.luck.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckCardListContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class LuckCardListPresenter extends LuckCardListContact.Presenter {

    @Override
    public void myLotteryCode(String token, Long lotteryId, int pageNo, int pageSize) {
        // pageNo and pageSize reach the model unchanged; the presenter keeps no paging state.
        mModel.myLotteryCode(token, lotteryId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<LuckJoin>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<LuckJoin>> respose) {
                        // When no view is attached, the page is dropped.
                        if (getView()!=null){
                            getView().myLotteryCode(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView()!=null) {
                            // Failures become a BaseRespose carrying "-9999" and the error
                            // message, so the view sees one response type for both outcomes.
                            getView().myLotteryCode(new BaseRespose<List<LuckJoin>>("-9999", msg));
                        }
                    }
                });
    }

}
