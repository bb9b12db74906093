/*
 * Presenter for comment actions: each method sends the matching model request and passes the
 * result or failure to the view from ACommentContract. Each callback checks getView() for null
 * first, so a response that arrives after the view has detached is dropped. Failures reach the
 * view in different forms. Posting and deleting pass null. Details, listing and liking pass a
 * response built with code "-9999" and the error message. Replies get an empty page. The position
 * and ids passed in are captured and returned to the view so it can find the row it started from.
 */
package com.jalvadex.app.mrjx.ui.comment.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.enums.CommentEnum;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.qm.custom.QMDialogType;
import com.jalvadex.app.mrjx.qm.custom.QMTipToast;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.comment.contact.ACommentContract;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ACommentPresenter extends ACommentContract.Presenter {

    @Override
    public void postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId, final int position) {
        // The subscription is disposed when mLifecycle reaches ON_DESTROY, so no callback runs
        // after the screen is destroyed. commentId and parentReplyId are only passed to the model
        // and returned to the view together with position.
        mModel.postComment(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, content, commentId, parentReplyId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {
                    @Override
                    protected void _onNext(BaseRespose<ZhmComment> comment) {
                        if (getView() != null)
                            getView().postComment(comment, position, commentId, parentReplyId);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // A null response tells the view the post failed, and the error text msg
                        // is not passed on.
                        if (getView() != null)
                            getView().postComment(null, position, commentId, parentReplyId);
                    }
                });
    }

    @Override
    public void deleteComment(String sessionId, int position, Long commentId, Long parentReplyId) {
        // Without a comment id nothing is sent, and the view gets no callback at all.
        if (commentId == null) return;
        // A reply is deleted by its own id, a main comment by the comment id
        int type = CommentEnum.MAIN.value();
        Long id = commentId;
        // For example, commentId 10 with parentReplyId 25 sends type SUB and id 25, while
        // parentReplyId null sends MAIN and 10.
        if (parentReplyId != null) {
            type = CommentEnum.SUB.value();
            id = parentReplyId;
        }
        mModel.deleteComment(sessionId, type, id)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose comment) {
                        // The original commentId and parentReplyId are returned, not the chosen
                        // id, so the view can tell whether a reply or a main comment was removed.
                        if (getView() != null)
                            getView().deleteComment(comment, position, commentId, parentReplyId);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // Null signals failure here, as it does in postComment.
                        if (getView() != null)
                            getView().deleteComment(null, position, commentId, parentReplyId);
                    }
                });
    }

    @Override
    public void detailComment(Long commentId, Integer subTotal, int position) {
        // subTotal goes to the model as given, and position is only returned to the view.
        mModel.detailComment(commentId, subTotal)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {
                    @Override
                    protected void _onNext(BaseRespose<ZhmComment> comment) {
                        if (getView() != null)
                            getView().detailComment(comment, position);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // A failure becomes a response that carries the error message, so the
                            // view handles both outcomes through one callback.
                            BaseRespose<ZhmComment> rsp = new BaseRespose<>("-9999", msg);
                            getView().detailComment(rsp, position);
                        }
                    }
                });
    }

    @Override
    public void listReply(Long commentId, Integer pageNo, Integer pageSize, final int position) {
        mModel.listReply(commentId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ZhmComment>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<ZhmComment>> listBaseRespose) {
                        // QMTipUtils.onDestory() runs first in both the success and the error
                        // path.
                        QMTipUtils.onDestory();
                        List<ZhmComment> datas = null;
                        int total = 0;
                        boolean hasMore = false;
                        // When the response is null, the defaults stand: no data, a total of 0 and
                        // no more pages.
                        if (listBaseRespose != null) {
                            // total and hasMore are read before the code check, so a page with a
                            // non-"0" code still reports the server's counts.
                            total = listBaseRespose.total;
                            hasMore = listBaseRespose.hasMore;
                            // Only code "0" counts as success. Any other code leaves datas null
                            // and shows errmsg as a failure toast when errmsg is not empty.
                            if (TextUtils.equals("0", listBaseRespose.code)) {
                                datas = listBaseRespose.data;
                            } else if (!TextUtils.isEmpty(listBaseRespose.errmsg)) {
                                QMTipToast.getInstance().show(UIUtils.getContext(), QMDialogType.FAILED, listBaseRespose.errmsg);
                            }
                        }
                        if (getView() != null)
                            getView().listReply(datas, total, hasMore, position);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        QMTipUtils.onDestory();
                        if (getView() != null) {
                            // On error, the toast shows only while the view is attached, whereas
                            // the toast in the success path does not check the view.
                            QMTipToast.getInstance().show(UIUtils.getContext(), QMDialogType.FAILED, msg);
                            getView().listReply(null, 0, false, position);
                        }
                    }
                });

    }

    @Override
    public void listComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize) {
        // The whole response is passed on untouched, so checking its code is left to the view.
        mModel.listComment(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, subTotal, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ZhmComment>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<ZhmComment>> comment) {
                        if (getView() != null) {
                            getView().listComment(comment);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // Wrapping the message in a response keeps a single view callback for
                            // both success and failure.
                            BaseRespose<List<ZhmComment>> rsp = new BaseRespose<>("-9999", msg);
                            getView().listComment(rsp);
                        }
                    }
                });
    }

    @Override
    public void likeComment(String sessionId, Long commentId) {
        // When mModel is null no request is made, and the view gets no callback.
        if (mModel == null) return;
        mModel.likeComment(sessionId, commentId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose comment) {
                        if (getView() != null)
                            getView().likeComment(comment, commentId);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // The liked commentId is returned with the response in both paths, so the
                        // view can update the matching item.
                        if (getView() != null)
                            getView().likeComment(new BaseRespose<>("-9999", msg), commentId);
                    }
                });
    }
}
