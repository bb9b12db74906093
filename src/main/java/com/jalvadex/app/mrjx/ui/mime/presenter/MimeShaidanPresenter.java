/*
 * Loads one page of the user's own comments and passes the response to the view's listMyComment.
 * The request is disposed at mLifecycle's ON_DESTROY.
 */
package com.jalvadex.app.mrjx.ui.mime.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.ui.mime.contact.OrderCommentContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class MimeShaidanPresenter extends OrderCommentContract.Presenter{

    @Override
    public void listMyComment(String sessionId, int pageNo, Integer pageSize) {
        // pageSize is passed on as an Integer and may be null; what the model does with null is
        // decided there.
        mModel.listMyComment( sessionId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Shaidan>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Shaidan>> baseRespose) {
                        if(getView()!=null){
                            getView().listMyComment(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if(getView()!=null) {
                            // A failure is sent as a response with code "-10000" and the error
                            // text through the same callback, so the view tells the outcomes apart
                            // by code. Nothing is delivered while getView() returns null.
                            getView().listMyComment(new BaseRespose<List<Shaidan>>("-10000", error));
                        }
                    }
                });

    }
}
