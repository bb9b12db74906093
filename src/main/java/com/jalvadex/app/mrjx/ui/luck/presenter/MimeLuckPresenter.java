/*
 * Loads a page of lotteries the user has joined and passes it to the view: listLuck forwards to a
 * private request bound to ON_DESTROY, and failures reach the same listLuck callback as responses
 * with code "-9999".
 */
package com.jalvadex.app.mrjx.ui.luck.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.ui.luck.contact.MimeLuckContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class MimeLuckPresenter extends MimeLuckContact.Presenter {

    private void myJoinLottery(String sessionId, int pageNo, int pageSize) {
        // pageNo and pageSize go to the model unchanged, and the view receives the response
        // whatever its code.
        mModel.myJoinLottery(sessionId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<LotteryActive>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<LotteryActive>> respose) {
                        if (getView() != null) {
                            getView().listLuck(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listLuck(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    @Override
    public void listLuck(String sessionId, int pageNo, int pageSize) {
        myJoinLottery(sessionId, pageNo, pageSize);
    }

}
