/*
 * Sends three notice-screen requests through mModel and hands each result back to the view:
 * marking a notice read, loading a page of notices, and posting a comment. Every request is bound
 * with AutoDispose to the ON_DESTROY event of mLifecycle, so a reply that arrives after the screen
 * is destroyed is dropped. A network failure becomes a BaseRespose carrying code "-10000" and the
 * error text, or a null result for comments, so the view handles success and failure in the same
 * callback.
 */
package com.jalvadex.app.mrjx.ui.notice.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.Notice;
import com.jalvadex.app.mrjx.ui.notice.contract.NoticeItemContact;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import java.util.List;

public class NoticeItemPresenter extends NoticeItemContact.Presenter {

    @Override
    public void setReadBy(String sessionId, final Notice notice, final int position,
                          Integer pType) {
        // Without a notice or its msgId there is nothing to mark, so no request is sent and the
        // view gets no callback.
        if (notice == null || notice.msgId == null) return;
        // The fixed "id" argument goes along with the msgId. The notice and position are captured
        // so the reply can be matched to the row it came from.
        mModel.setReadBy(sessionId, "id", notice.msgId, pType)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        if (getView() != null) {
                            getView().setReadBy(respose, notice, position);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // A failed call reports through the same setReadBy callback as a
                            // success, using a response whose code is "-10000", so the view tells
                            // the two apart by code.
                            BaseRespose respose = new BaseRespose("-10000", msg);
                            getView().setReadBy(respose, notice, position);
                        }
                    }
                });
    }

    @Override
    public void listNotice(String sessionId, int pType, Integer pageNo, Integer pageSize) {
        mModel.listNotice(sessionId, pType, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Notice>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Notice>> bean) {
                        if (bean != null) {
                            // Only code "0" with non-null data reaches the view. Code "0" with
                            // null data, or a non-"0" code with an empty errmsg, ends with no
                            // callback.
                            if (TextUtils.equals("0", bean.code)) {
                                if (bean.data != null) {
                                    getView().listNotice(bean);
                                }
                            } else if (!TextUtils.isEmpty(bean.errmsg)) {
                                // Code "-9998" also calls loginFailed before the message is shown.
                                // Any non-"0" reply with text only shows the toast and never calls
                                // listNotice.
                                if (TextUtils.equals("-9998", bean.code)) {
                                    getView().loginFailed();
                                }
                                ToastUtil.showShort(bean.errmsg);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listNotice(new BaseRespose("-10000", msg));
                        }
                    }
                });
    }

    @Override
    public void postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long toArticleId, String content, Long commentId, Long parentReplyId, int position) {
        // The ids are forwarded unchanged. Position, commentId and parentReplyId are echoed back
        // in both callbacks so the view can find the comment or reply the result belongs to.
        mModel.postComment(sessionId, type, shopSkuId, skuId, mappingCommentId, toArticleId, content, commentId, parentReplyId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {
                    @Override
                    protected void _onNext(BaseRespose<ZhmComment> bean) {
                        if (getView() != null) {
                            getView().postComment(bean, position, commentId, parentReplyId);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // On failure the view receives a null response rather than a "-10000"
                            // one.
                            getView().postComment(null, position, commentId, parentReplyId);
                        }
                    }
                });


    }

}
