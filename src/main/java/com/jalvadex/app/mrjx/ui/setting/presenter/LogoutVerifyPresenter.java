/*
 * Requests a captcha for a phone number and submits a logout with the token, user id, mobile and
 * captcha. Each call returns early when no model is attached and is disposed at ON_DESTROY. Each
 * one reports both success and failure through a single view callback, and failures carry code
 * "-9999" with the error text.
 */
package com.jalvadex.app.mrjx.ui.setting.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.ui.setting.contract.LogoutVerifyContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class LogoutVerifyPresenter extends LogoutVerifyContact.Presenter {

    @Override
    public void sendCaptcha(final String phone) {
        // Returns without doing anything when no model is attached, so in that case the view gets
        // no callback at all.
        if (mModel == null) return;
        mModel.sendCaptcha(phone)
                .to(AutoDispose.<BaseRespose<String>>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<String>>() {
                               @Override
                               protected void _onNext(BaseRespose<String> respose) {
                                   if (getView() != null) {
                                       getView().sendCaptcha(respose);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String errmsg) {
                                   if (getView() != null) {
                                       getView().sendCaptcha(new BaseRespose<String>("-9999", errmsg));
                                   }
                               }
                           }
                );
    }

    /**
     * All four arguments go to the model unchanged. userID is a boxed Long, so it may be null and
     * is passed on as it is.
     */
    @Override
    public void logout(String currentToken, Long userID, String mobile, String captcha) {
        if (mModel == null) return;
        mModel.logout(currentToken, userID, mobile, captcha)
                .to(AutoDispose.<BaseRespose>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                               @Override
                               protected void _onNext(BaseRespose respose) {
                                   if (getView() != null) {
                                       getView().logout(respose);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String errmsg) {
                                   if (getView() != null) {
                                       // The failure response is typed BaseRespose<String> but is
                                       // handed to the same callback that receives the raw
                                       // BaseRespose on success.
                                       getView().logout(new BaseRespose<String>("-9999", errmsg));
                                   }
                               }
                           }
                );
    }
}
