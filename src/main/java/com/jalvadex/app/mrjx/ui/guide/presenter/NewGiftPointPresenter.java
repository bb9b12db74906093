/*
 * Requests one page of huge-rebate goods for a plan and passes the response to the view's
 * listHugeRebate; a missing model or a stream error is turned into a '-10000' response by error
 * and sent to the same callback. The subscription is disposed at ON_DESTROY of mLifecycle, and
 * view calls are skipped when getView() is null.
 */
package com.jalvadex.app.mrjx.ui.guide.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.guide.contact.NewGiftPointContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class NewGiftPointPresenter extends NewGiftPointContact.Presenter {

    @Override
    public void listHugeRebate(String sessionId, Integer planId, int pageNo, Integer pageSize) {
        if (mModel == null) {
            error("网络错误");
            return;
        }
        mModel.listHugeRebate(sessionId, planId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> respose) {
                        if (getView() != null) {
                            getView().listHugeRebate(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        error(message);
                    }
                });
    }

    /**
     * Shared by the missing-model check and the stream error handler, so the view sees both
     * failures the same way apart from the message.
     */
    private void error(String message) {
        if (getView() != null) {
            getView().listHugeRebate(new BaseRespose<>("-10000", message));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
