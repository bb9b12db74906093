/*
 * Presenter that requests the channel with the stored user mobile added and hands the response to
 * the view. AutoDispose ties the subscription to the lifecycle and disposes it at ON_DESTROY, so
 * no result is delivered after the screen is destroyed. Errors go to an empty handler, and the
 * view is not notified of them.
 */
package com.jalvadex.app.mrjx.ui.webview.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.OAuthChannel;
import com.jalvadex.app.mrjx.ui.webview.contact.JTAliBrowserContact;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class JTAliBrowserPresenter extends JTAliBrowserContact.Presenter {

    @Override
    public void channel(String sessionId, String code) {
        mModel.channel(sessionId, code, UserConstant.getMobile())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespGoods<OAuthChannel>>() {

                    @Override
                    protected void _onNext(BaseRespGoods<OAuthChannel> resp) {
                        mView.get().channel(resp);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {

                    }
                });
    }
}
