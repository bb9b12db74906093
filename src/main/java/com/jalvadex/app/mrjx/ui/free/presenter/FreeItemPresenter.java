/*
 * Loads pages of free-shopping records through mModel.listEnableFreeShopping, passing the isFree
 * and isDone filters and the page number straight through. Each response goes to the view's
 * listGoods while the view is attached, and the subscription is disposed at ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.free.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.app.mrjx.ui.free.contract.FreeItemContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class FreeItemPresenter extends FreeItemContact.Presenter {

    @Override
    public void listEnableFreeShopping(String token, Boolean isFree, boolean isDone, int page) {
        mModel.listEnableFreeShopping(token, isFree, isDone, page)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<FreeInfo>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<FreeInfo>> respose) {
                        if (getView() == null) return;
                        getView().listGoods(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                        // Errors become a response with code "-10000", not the "-9999" used by the
                        // other free presenters, so code that checks for the failure value must
                        // allow for this one.
                        getView().listGoods(new BaseRespose<>("-10000", msg));
                    }
                });
    }
}
