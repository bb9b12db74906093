/*
 * Sends article requests (detail, item click, comment post, comment list, like) through the
 * inherited model and passes each result to the inherited view. Every request is bound with
 * AutoDispose to the inherited lifecycle, so it is disposed at ON_DESTROY. mModel and mLifecycle
 * must be set before any request method is called. Most callbacks first check that getView() is
 * non-null. initAppBarLayout turns vertical scroll into a 0..1 fraction for the view's header.
 */
package com.jalvadex.app.mrjx.ui.detail.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.qm.util.QMUIStatusBarHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.ArticleContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ArticlePresenter extends ArticleContract.Presenter {

    /**
     * The view gets the server code and data even when the code is not "0", so it must branch on
     * the code itself. A null response sends nothing to the view. A failed request sends code
     * "-9999" with null data.
     */
    @Override
    public void articleDetail(String sessionId, final Long articleId) {
        // Binding through AndroidLifecycleScopeProvider at ON_DESTROY disposes the subscription,
        // so no callback runs after the lifecycle is destroyed.
        mModel.articleDetail(sessionId, articleId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Zhm>>() {

                    @Override
                    protected void _onNext(BaseRespose<Zhm> respose) {
                        if (null != respose) {
                            // The toast needs both a non-"0" code and a non-empty errmsg; code
                            // "1001" with an empty errmsg shows nothing.
                            if (!TextUtils.equals("0", respose.code) && !TextUtils.isEmpty(respose.errmsg)) {
                                JTToast.showShort(respose.errmsg);
                            }
                            if (getView() != null) {
                                getView().articleDetail(respose.code, respose.data);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().articleDetail("-9999", null);
                        }
                    }
                });
    }

    /**
     * The raw response is forwarded unchecked, and a failure also forwards null, so the view
     * cannot tell a null response from an error.
     */
    @Override
    public void clickArticleItem(String sessionId, String itemId) {
        mModel.clickArticleItem(sessionId, itemId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {

                    @Override
                    protected void _onNext(BaseRespose respose) {
                        if (getView() != null) {
                            getView().clickItem(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().clickItem(null);
                        }
                    }
                });
    }

    /**
     * The whole response goes to the view without a code check; errors forward null.
     */
    @Override
    public void postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId) {
        mModel.postComment(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, content, commentId, parentReplyId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {

                    @Override
                    protected void _onNext(BaseRespose<ZhmComment> respose) {
                        if (getView() != null) {
                            getView().postComment(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().postComment(null);
                        }
                    }
                });
    }

    @Override
    public void listComment(String sessionId, int objType, Long shopSkuId, Long skuId, Long commentId, Long articleId, Integer subTotal, Integer pageNo, Integer pageSize) {
        mModel.listComment(sessionId, objType, shopSkuId, skuId, commentId, articleId, subTotal, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ZhmComment>>>() {

                    // The list is kept only for code "0", but total is read for any non-null
                    // response; code "5" with total 12 gives the view (null, 12).
                    @Override
                    protected void _onNext(BaseRespose<List<ZhmComment>> respose) {
                        List<ZhmComment> list = null;
                        int total = 0;
                        if (null != respose) {
                            if (TextUtils.equals("0", respose.code)) {
                                list = respose.data;
                            }
                            total = respose.total;
                        }
                        if (getView() != null) {
                            getView().listComment(list, total);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            // Total -1 on error lets the view tell a failure from an empty result,
                            // which arrives as total 0.
                            getView().listComment(null, -1);
                        }
                    }
                });
    }

    @Override
    public void likeArticle(String sessionId, final Long articleId) {
        // Without a model, nothing is requested and the view gets no callback.
        if (mModel == null) return;
        mModel.likeArticle(sessionId, articleId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {

                    @Override
                    protected void _onNext(BaseRespose respose) {
                        if (getView() != null) {
                            getView().likeArticle(respose, articleId);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            // The error message is wrapped in a BaseRespose with code "-9999", so
                            // the view handles both paths with one type; articleId is captured so
                            // it knows which article was liked.
                            getView().likeArticle(new BaseRespose<>("-9999", error), articleId);
                        }
                    }
                });
    }

    /**
     * 初始化AppBarLayout
     */
    public void initAppBarLayout(NestedScrollView scrollView) {
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(UIUtils.getContext());
        int toolbarHeight = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_72);
        int picHeight = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_414);
        // Offset is the scroll distance over which the fraction goes from 0 to 1. For example, a
        // 1000px picture, a 60px status bar and a 170px toolbar give 770.
        final int offset = picHeight - statusBarHeight - toolbarHeight;
        // View.setOnScrollChangeListener needs API 23, so on older devices no listener is set and
        // the view never receives initAppLayout from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // With offset 770, scrollY 385 gives 0.5. Math.min caps anything past the
                    // offset at 1.
                    float per = MathUtils.division(Math.abs(scrollY), offset);
                    if (getView() != null) {
                        getView().initAppLayout(Math.min(1f, per));
                    }
                }
            });
        }
    }
}
