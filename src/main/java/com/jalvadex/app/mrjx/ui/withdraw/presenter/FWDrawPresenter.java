/*
 * Loads withdrawal records for a page and forwards either the model's result or a built error
 * result to the view's withdrawList.
 */
package com.jalvadex.app.mrjx.ui.withdraw.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.WXWithDraw;
import com.jalvadex.app.mrjx.ui.withdraw.contract.FWDrawContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

/**
 * Presenter for withdrawal records, requested with a session id and a page number. The subscription is
 * disposed at ON_DESTROY.
 */
public class FWDrawPresenter extends FWDrawContact.Presenter {
    @Override
    public void withdrawList(String sessionId, int pageNo) {
        mModel.withdrawList(sessionId, pageNo)
                .to(AutoDispose.<BaseRespose<List<WXWithDraw>>>autoDisposable(
                        AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<WXWithDraw>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<WXWithDraw>> withDrawCommBaseRespose) {
                        // The BaseRespose from the model goes to the view unchanged.
                        getView().withdrawList(withDrawCommBaseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // On error the view still receives a BaseRespose, built with code
                            // "-9999" and the message, so success and failure share one view
                            // method. If no view is attached, nothing is sent.
                            BaseRespose<List<WXWithDraw>> baseRespose = new BaseRespose<List<WXWithDraw>>("-9999", msg);
                            getView().withdrawList(baseRespose);
                        }
                    }
                });
    }
}
