/*
 * Loads one page of comments for an item by calling the model's jtSkuComments with the item id,
 * page and page size, then gives the JDCommentInfo result to the view. The subscription is
 * disposed at ON_DESTROY, and a failure reaches the view as null.
 */
package com.jalvadex.app.mrjx.ui.comment.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.ui.comment.contact.CommentContract;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

public class CommentPresenter extends CommentContract.Presenter {

    @Override
    public void listComment(String itemId, int page, int pageSize) {
        mModel.jtSkuComments(itemId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<JDCommentInfo>() {
                    @Override
                    protected void _onNext(JDCommentInfo comment) {
                        if (getView() != null)
                            getView().listComment(comment);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // The error message is not passed on, so the view only sees null and must
                        // treat it as a failed load.
                        if (getView() != null)
                            getView().listComment(null);
                    }
                });
    }
}
