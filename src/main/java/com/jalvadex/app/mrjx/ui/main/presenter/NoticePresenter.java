/*
 * Marks notices as read and fetches unread counts through the model, giving each result, or a
 * built failure, to the view only while it is attached. The subscriptions are tied to ON_DESTROY
 * of mLifecycle, so late replies are dropped. Both failure paths use the code "-9999".
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.UnReadCount;
import com.jalvadex.app.mrjx.ui.main.contract.NoticeContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class NoticePresenter extends NoticeContact.Presenter {

    /**
     * Sends the read marker (token, readBy, id and pType) as given; the response goes to the view
     * without checking its code.
     */
    @Override
    public void setReadBy(String token, String readBy, Long id, Integer pType) {
        mModel.setReadBy(token, readBy, id, pType).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        if (getView() != null) {
                            getView().setReadBy(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().setReadBy(new BaseRespose("-9999", error));
                        }
                    }
                });
    }

    /**
     * The model returns UnReadCount directly rather than inside a BaseRespose, so on failure a
     * blank UnReadCount gets its code and errmsg set by hand.
     */
    private void unReadCount(String token) {
        mModel.unReadCount(token).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<UnReadCount>() {
                    @Override
                    protected void _onNext(UnReadCount unReadCount) {
                        if (getView() != null) {
                            getView().unReadCount(unReadCount);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            UnReadCount un = new UnReadCount();
                            un.code = "-9999";
                            un.errmsg = error;
                            getView().unReadCount(un);
                        }
                    }
                });
    }
}
