/*
 * Sends the user's comment posts and loads their comment list through the model. Each result goes
 * back to the view only while it is attached, and the subscriptions end at ON_DESTROY of
 * mLifecycle. A failed post reports a null response, and a failed list load reports a "-10000"
 * response.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.MimeComment;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.ui.main.contract.NCommentContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import java.util.List;

public class NCommentPresenter extends NCommentContact.Presenter {

    /**
     * position, commentId and replyId are not sent to the server in any other way here; they are
     * echoed back to the view with the result, so it can place the new comment or reply.
     */
    @Override
    public void postComment(String token, int sourceType, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long replyId, int position) {
        mModel.postComment(token, sourceType, shopSkuId, skuId, mappingCommentId, articleId, content, commentId, replyId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {
                    @Override
                    protected void _onNext(BaseRespose<ZhmComment> respose) {
                        if (getView() != null) {
                            getView().postComment(respose, position, commentId, replyId);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            // A failure passes null instead of a built error response, so the view
                            // must handle null here.
                            getView().postComment(null, position, commentId, replyId);
                        }
                    }
                });
    }

    /**
     * A failed page load returns code "-10000" with the error text, not the "-9999" that the other
     * presenters use.
     */
    @Override
    public void listMyComment(String token, Integer pageNo, Integer pageSize) {
        mModel.listMyComment(token, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<MimeComment>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<MimeComment>> respose) {
                        if (getView() != null) {
                            getView().listMyComment(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().listMyComment(new BaseRespose("-10000", error));
                        }
                    }
                });
    }
}
