/*
 * Presenter for a detail screen built around a Shaidan record: it loads the record, posts
 * comments, sends likes and loads the sku comments and a list of related products. Each request
 * goes through mModel and is disposed at ON_DESTROY via AutoDispose. On failure, shaidanDetail and
 * commentLike hand the view a BaseRespose built with code "-9999" and the error message, while the
 * other callbacks receive null. listCategory picks one of three product sources depending on which
 * of the record's sku, item or goods is set, and all three report to the same listCategory view
 * callback. The class also offers the same app bar, scroll, toolbar and lottery helpers as the
 * product detail presenter.
 */
package com.jalvadex.app.mrjx.ui.detail.presenter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.qm.util.QMUIStatusBarHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.ShaidanContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ShaidanPresenter extends ShaidanContract.Presenter {

    /**
     * Loads the record by comment id; withNet is not read here and is passed back unchanged with
     * the result.
     */
    private void shaidanMappingCommentId(String sessionId, Long commentId, boolean withNet) {
        // Without a model, the method returns and the view gets no callback.
        if (mModel == null) {
            return;
        }
        mModel.shaidanBymcId(sessionId, commentId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Shaidan>>() {
                    @Override
                    protected void _onNext(BaseRespose<Shaidan> respose) {
                        if (getView() != null)
                            getView().shaidanDetail(respose, withNet);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().shaidanDetail(new BaseRespose("-9999", msg), withNet);
                    }
                });
    }

    /**
     * Same as the comment-id lookup but keyed by mapping id, with the same "-9999" error response.
     */
    private void shaidanMappingId(String sessionId, Long mappingId, boolean withNet) {
        if (mModel == null) {
            return;
        }
        mModel.shaidanBymId(sessionId, mappingId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Shaidan>>() {
                    @Override
                    protected void _onNext(BaseRespose<Shaidan> respose) {
                        if (getView() != null)
                            getView().shaidanDetail(respose, withNet);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().shaidanDetail(new BaseRespose("-9999", msg), withNet);
                    }
                });
    }

    @Override
    public void shaidanDetail(String sessionId, Long mappingId, Long commentId, boolean withNet) {
        if (mModel == null) {
            return;
        }
        // commentId takes precedence over mappingId. If both are null, no request is made and the
        // view is not called.
        if (commentId != null) {
            shaidanMappingCommentId(sessionId, commentId, withNet);
        } else if (mappingId != null) {
            shaidanMappingId(sessionId, mappingId, withNet);
        }
    }

    @Override
    public void postComment(String sessionId, int type, Long id, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId) {
        if (mModel == null) {
            return;
        }
        mModel.postComment(sessionId, type, id, skuId, mappingCommentId, articleId, content, commentId, parentReplyId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {
                    @Override
                    protected void _onNext(BaseRespose<ZhmComment> comment) {
                        if (getView() != null)
                            getView().postComment(comment);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().postComment(null);
                    }
                });
    }

    /**
     * Likes the item identified by mappingCommentId through shaidanLike.
     */
    @Override
    public void commentLike(String sessionId, Long mappingCommentId) {
        if (mModel == null) {
            return;
        }
        mModel.shaidanLike(sessionId, mappingCommentId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        if (getView() != null)
                            getView().commentLike(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // A failed like reaches the view as a "-9999" response carrying the error
                        // message.
                        if (getView() != null)
                            getView().commentLike(new BaseRespose("-9999", msg));
                    }
                });
    }

    @Override
    public void listJDComment(String skuId, int page, int pageSize) {
        mModel.jtSkuComments(skuId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<JDCommentInfo>() {
                    @Override
                    protected void _onNext(JDCommentInfo data) {
                        if (getView() != null)
                            getView().listJDComment(data);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().listJDComment(null);
                    }
                });
    }

    /**
     * Lists products by the sku's category id; listCategory passes rank as the page number.
     */
    private void jdCategory(String sessionId, Integer categoryId, int page, Integer pageSize) {
        mModel.listJDCategory(sessionId, categoryId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JTSKU>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<JTSKU>> respose) {
                        if (getView() != null)
                            getView().listCategory(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().listCategory(null);
                    }
                });
    }

    private void tbCategory(String sessionId, String itemId, String tbItemSign, Boolean withLijin, int page, Integer pageSize) {
        // Three filter arguments are sent as null and the relation is fixed to
        // TaoBaoEnum.XG.SIMILAR. withLijin comes from the caller, and listCategory passes null for
        // it.
        mModel.listTBCategory(sessionId, itemId, tbItemSign, null, null
                , null, TaoBaoEnum.XG.SIMILAR.value(), withLijin, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JTSKU>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<JTSKU>> respose) {
                        if (getView() != null)
                            getView().listCategory(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().listCategory(null);
                    }
                });
    }

    private void pddCategory(String sessionId, String goodsSign, String listId, int pageNo, Integer pageSize) {
        // The nulls and 3 are fixed arguments; only goodsSign, listId, pageNo and pageSize vary
        // per call.
        mModel.listPddCategory(sessionId, null, 3, null, goodsSign, listId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JTSKU>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<JTSKU>> respose) {
                        if (getView() != null)
                            getView().listCategory(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null)
                            getView().listCategory(null);
                    }
                });
    }

    @Override
    public void listCategory(String sessionId, Shaidan shaidan, String listId, int rank, Integer pageSize) {
        if (shaidan == null) {
            return;
        }
        if (shaidan.sku != null) {
            jdCategory(sessionId, shaidan.sku.categoryId, rank, pageSize);
        } else if (shaidan.item != null) {
            tbCategory(sessionId, shaidan.item.itemId, shaidan.item.tbItemSign, null, rank, pageSize);
        } else if (shaidan.goods != null) {
            pddCategory(sessionId, shaidan.goods.goodsSign(), listId, rank, pageSize);
        }
    }

    /**
     * 滚动到顶部::AppBar、toolbar 恢复展开状态
     */
    public void appbarScrolltoTop(AppBarLayout appBarLayout) {

        // A bar whose params are not CoordinatorLayout.LayoutParams makes the cast throw. A
        // behavior of another type leaves the offset as it is.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    public void nestScrolltoTop(NestedScrollView nsvList) {
        // Uses a zero-velocity fling, then a smooth scroll to (0, 0).
        nsvList.fling(0);
        nsvList.smoothScrollTo(0, 0);
    }

    public void adjustToolbar(View view, int statusBar, int px, int bottomMargin) {

        // The new top margin is statusBar + px, for example 24 + 72 = 96 px; the bottom margin is
        // replaced outright.
        ViewGroup.MarginLayoutParams marginparams = (ViewGroup.MarginLayoutParams) view
                .getLayoutParams();
        marginparams.topMargin = statusBar + px;
        marginparams.bottomMargin = bottomMargin;
        view.setLayoutParams(marginparams);
        view.requestLayout();
    }


    public void initAppBarLayout(AppBarLayout appBarLayout) {
        // With a 414 px dimension, a 24 px status bar and 72 px, scrollRange is 318 px, the
        // distance the listener below measures against.
        int px_416 = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_414);
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(UIUtils.getContext());
        int px_72 = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_72);
        int scrollRange = px_416 - statusbarHeight - px_72;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fires on every offset change; Math.min keeps what initAppLayout receives at most
                // 1.0.
                float abs = MathUtils.division(Math.abs(verticalOffset), scrollRange);
                if (getView() != null)
                    getView().initAppLayout(Math.min(1.0F, abs));
            }
        });
    }

    /**
     * Null-safe: a null goods gives a null sku id.
     */
    public Long skuId(Goods goods) {
        return goods != null ? goods.skuId : null;
    }

    /**
     * 活动id
     */
    public Long lotteryId() {
        // Gives a lottery id only for the order mission page when both ids are set and LOTTERYID
        // is above 0; otherwise it returns null.
        if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.order.getValue())
                && LuckMissionView.LOTTERYID != null
                && LuckMissionView.MISSIONID != null
                && LuckMissionView.LOTTERYID > 0
        ) {
            return LuckMissionView.LOTTERYID;
        }
        return null;
    }
}
