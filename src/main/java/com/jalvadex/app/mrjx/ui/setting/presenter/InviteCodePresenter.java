/*
 * Binds an invite code for the user's token and passes the model's BaseRespose, or a failure
 * response built here, to the view. AutoDispose ends the subscription at ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.setting.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.ui.setting.contract.InviteCodeContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class InviteCodePresenter extends InviteCodeContact.Presenter {
    @Override
    public void bindInviteCode(String token, String inviteCode) {
        // The chain uses the raw BaseRespose type, so the response carries no generic payload
        // type.
        mModel.bindInviteCode(token, inviteCode)
                .to(AutoDispose.<BaseRespose>autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle,
                        Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                               @Override
                               protected void _onNext(BaseRespose respose) {
                                   if (getView() != null) {
                                       getView().bindInviteCode(respose);
                                   }
                               }
                           }, new RxThrowable() {
                               @Override
                               public void _onError(String errmsg) {
                                   if (getView() != null) {
                                       // Built with the no-argument constructor and filled one
                                       // field at a time, giving the same code "-9999" and error
                                       // text that the other presenters put in their failure
                                       // responses.
                                       BaseRespose respose = new BaseRespose();
                                       respose.code = "-9999";
                                       respose.errmsg = errmsg;
                                       getView().bindInviteCode(respose);
                                   }
                               }
                           }
                );
    }
}
