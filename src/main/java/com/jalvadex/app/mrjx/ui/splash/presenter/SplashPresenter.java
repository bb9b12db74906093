/*
 * Sends the device registration request through mModel and hands the outcome to the view. The
 * subscription is tied to mLifecycle and disposed on ON_DESTROY, and both callbacks check
 * getView() first, so a detached view receives nothing. Success and failure both arrive at the
 * view's regDevice callback. A failure is wrapped as a BaseRespose with code "-9999" and the error
 * text as its second argument, so the view tells the two apart by the code.
 */
package com.jalvadex.app.mrjx.ui.splash.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.ui.splash.contract.SplashContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class SplashPresenter extends SplashContract.Presenter {

    @Override
    public void regDevice(Integer clientType, String sessionId, String channel, String deviceCode, String deviceUid) {
        mModel.regDevice(clientType, sessionId, channel, deviceCode, deviceUid)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<String>>() {
                    @Override
                    protected void _onNext(BaseRespose<String> baseRespose) {
                        if (getView() != null) {
                            getView().regDevice(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().regDevice(new BaseRespose<String>("-9999", error));
                        }
                    }
                });
    }
}
