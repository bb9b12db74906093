/*
 * Loads data for the pushed-notice screen through mModel and reports it to the view: a list of
 * dates, a page of pushed notices, and an article lookup that only surfaces server errors. Each
 * request is tied by AutoDispose to ON_DESTROY of mLifecycle. The two list calls check for a null
 * mModel and report a null or failed result at once instead of sending a request. Failures of
 * listNotice that carry a message reach the view as a response with code "-10000".
 */
package com.jalvadex.app.mrjx.ui.notice.presenter;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.bean.svo.NoticeDate;
import com.jalvadex.app.mrjx.bean.svo.NoticePush;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.ui.notice.contract.NoticePushContact;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import java.util.List;

public class NoticePushPresenter extends NoticePushContact.Presenter {


    /**
     * The loaded article is never passed on. A non-"0" code with an errmsg is shown as a toast,
     * and network errors are ignored.
     */
    public void articleDetail(String sessionId, Long contentId) {
        mModel.articleDetail(sessionId, contentId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Zhm>>() {
                    @Override
                    protected void _onNext(BaseRespose<Zhm> bean) {
                        if (bean != null) {
                            if (!TextUtils.equals("0", bean.code) && !TextUtils.isEmpty(bean.errmsg)) {
                                JTToast.showShort(bean.errmsg);
                            }
                        }
                    }

                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });

    }


    @Override
    public void listDate() {
        // With no model the view is given null at once, the same value the error path below
        // passes.
        if (mModel == null) {
            getView().listDate(null);
            return;
        }
        mModel.listDate()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<List<NoticeDate>>() {
                    @Override
                    protected void _onNext(List<NoticeDate> bean) {
                        if (getView() != null) {
                            // The raw list is delivered without a response wrapper.
                            getView().listDate(bean);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listDate(null);
                        }
                    }
                });
    }

    @Override
    public void listNotice(String sessionId, int page, Integer pageSize) {
        if (mModel == null) {
            if (getView() != null) {
                // This fixed message is delivered under code "-10000", the same code used for
                // request errors.
                getView().listNotice(new BaseRespose("-10000", "网络有点堵"));
            }
            return;
        }
        mModel.listNotice(sessionId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<NoticePush>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<NoticePush>> bean) {
                        if (bean != null) {
                            if (TextUtils.equals("0", bean.code)) {
                                if (bean.data != null) {
                                    // Success needs code "0" and non-null data. A "0" reply with
                                    // null data produces no callback.
                                    getView().listNotice(bean);
                                }
                            } else if (!TextUtils.isEmpty(bean.errmsg)) {
                                // A "-9998" code also triggers loginFailed. In each case with an
                                // errmsg the text is toasted and then sent to the view under code
                                // "-10000", replacing the server's own code.
                                if (TextUtils.equals("-9998", bean.code)) {
                                    getView().loginFailed();
                                }
                                ToastUtil.showShort(bean.errmsg);
                                if (getView() != null) {
                                    getView().listNotice(new BaseRespose("-10000", bean.errmsg));
                                }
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
}
