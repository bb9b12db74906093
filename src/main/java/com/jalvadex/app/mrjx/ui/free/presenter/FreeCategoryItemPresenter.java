/*
 * Loads one category's page of goods and the end-of-list signal for an item list. Each request
 * subscribes to mModel with AutoDispose bound to ON_DESTROY and forwards the result to the view
 * only while it is still attached.
 */
package com.jalvadex.app.mrjx.ui.free.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.ui.free.contract.FreeCategoryItemContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class FreeCategoryItemPresenter extends FreeCategoryItemContact.Presenter {

    @Override
    public void freeShipping99(String token, Long catId, int page, int pageSize) {
        // page and pageSize are passed through unchanged; a failure becomes a "-9999" response, so
        // the view's listGoods handles both outcomes.
        mModel.freeShipping99(token, catId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> respose) {
                        if (getView() != null) {
                            getView().listGoods(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listGoods(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    @Override
    public void noMore() {
        // The view's noMore is called on success and on error alike, so the view is told the list
        // has ended whatever the model's observable does.
        mModel.noMore()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<String>() {
                    @Override
                    protected void _onNext(String s) {
                        if (getView() != null) {
                            getView().noMore();
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().noMore();
                        }
                    }
                });
    }
}
