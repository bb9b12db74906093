/*
 * Submits feedback text through the model and reports the outcome to the view, with the
 * subscription disposed at ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.setting.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.ui.setting.contract.FeedbackContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class FeedbackPresenter extends FeedbackContact.Presenter {
    @Override
    public void feedback(String token, String content) {
        mModel.feedback(token, content)
                .to(AutoDispose.<BaseRespose<String>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<String>>() {
                               @Override
                               protected void _onNext(BaseRespose<String> respose) {
                                   // Unlike the error path, this one has no getView() check, so it
                                   // relies on the view still being attached when a successful
                                   // response arrives.
                                   getView().feedback(respose);
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String errmsg) {
                                   if (getView() != null) {
                                       // Errors become a response with code "-9999" and the
                                       // message, delivered through the same feedback callback.
                                       getView().feedback(new BaseRespose<String>("-9999", errmsg));
                                   }
                               }
                           }
                );
    }
}
