/*
 * Presenter for an article detail screen. It sends the article, comment, goods, coupon,
 * recommendation and like requests through the model and passes each result to the view, sending
 * null or a "-9999" response when a request fails. Each request is bound to the lifecycle's
 * ON_DESTROY event, so it is disposed when the screen is destroyed. The coupon methods form a
 * chain: receiveCoupon may call receiveGiftCoupon, which refreshes couponList on success. Both
 * methods read and set the receive and use flags kept in LJManager. The other public methods are
 * view helpers: they reset the app bar and scroll view, set toolbar margins and turn the app bar's
 * collapse offset into an alpha for the view.
 */
package com.jalvadex.app.mrjx.ui.detail.presenter;

import android.app.Activity;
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
import com.jalvadex.app.mrjx.app.LJManager;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.base.CommBaseRespose;
import com.jalvadex.app.mrjx.bean.enums.CouponType;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.JTSKU;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.bean.svo.ZhmComment;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.qm.util.QMUIStatusBarHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.ZhmContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

/**
 * Uses mModel, mLifecycle and getView() from ZhmContract.Presenter; calling any request method
 * before mModel is set would throw, except in listByArticleId and likeArticle, which check for it.
 */
public class ZhmPresenter extends ZhmContract.Presenter {

    @Override
    public void articleDetail(String sessionId, Long articleId) {
        // AutoDispose ends the subscription at ON_DESTROY, so a late response cannot call into a
        // destroyed screen.
        mModel.articleDetail(sessionId, articleId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Zhm>>() {
                    @Override
                    protected void _onNext(BaseRespose<Zhm> resp) {
                        if (null != resp) {
                            // The toast shows only when the code is not "0" and there is a
                            // message. The view still gets the code and data either way, so it can
                            // handle the failure itself. A null response reaches neither the toast
                            // nor the view.
                            if (!TextUtils.equals("0", resp.code) && !TextUtils.isEmpty(resp.errmsg)) {
                                JTToast.showShort(resp.errmsg);
                            }
                            if (null != getView()) {
                                getView().articleDetail(resp.code, resp.data);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (null != getView()) {
                            // "-9999" with null data marks a failed request, as opposed to an
                            // error code returned by the server.
                            getView().articleDetail("-9999", null);
                        }
                    }
                });
    }

    @Override
    public void clickArticleItem(String sessionId, String itemId) {
        mModel.clickArticleItem(sessionId, itemId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose resp) {
                        if (null != getView()) {
                            // The response goes to the view unchecked, failure codes included;
                            // null here means the request itself failed.
                            getView().clickItem(resp);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (null != getView()) {
                            getView().clickItem(null);
                        }
                    }
                });
    }

    @Override
    public void listByArticleId(String sessionId, Long articleId, int page, Integer pageSize) {
        // With no model attached the call returns quietly and the view gets no callback.
        if (null == mModel) {
            return;
        }
        mModel.listByArticleId(sessionId, articleId, page, pageSize).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Shaidan>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Shaidan>> resp) {
                        if (null != getView()) {
                            getView().listByArticleId(resp);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (null != getView()) {
                            // The error text is wrapped in a "-9999" response, so the view handles
                            // success and failure through the same callback.
                            getView().listByArticleId(new BaseRespose("-9999", s));
                        }
                    }
                });
    }

    @Override
    public void postComment(String sessionId, int type, Long shopSkuId, Long skuId, Long mappingCommentId, Long articleId, String content, Long commentId, Long parentReplyId) {
        mModel.postComment(sessionId, type, shopSkuId, skuId, mappingCommentId, articleId, content, commentId, parentReplyId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<BaseRespose<ZhmComment>>() {
            @Override
            protected void _onNext(BaseRespose<ZhmComment> resp) {
                if (null != getView()) {
                    getView().postComment(resp);
                }
            }
        }, new RxThrowable() {
            @Override
            public void _onError(String s) {
                if (null != getView()) {
                    getView().postComment(null);
                }
            }
        });
    }

    @Override
    public void listComment(String sessionId, int type, Long shopSkuId, Long itemId, Long mappingCommentId, Long articleId, Integer subTotal, Integer page, Integer pageSize) {
        mModel.listComment(sessionId, type, shopSkuId, itemId, mappingCommentId, articleId, subTotal, page, pageSize).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ZhmComment>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<ZhmComment>> resp) {
                        // The list is kept only for code "0", but total is read whatever the code.
                        // For example, code "1" with total 5 reaches the view as (null, 5).
                        List<ZhmComment> listComments = null;
                        int total = 0;
                        if (null != resp) {
                            if (TextUtils.equals("0", resp.code)) {
                                listComments = resp.data;
                            }
                            total = resp.total;
                        }

                        if (null != getView()) {
                            getView().listComment(listComments, total);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (null != getView()) {
                            // A total of -1 lets the view tell a failed request from an empty
                            // result, which arrives with total 0.
                            getView().listComment(null, -1);
                        }
                    }
                });
    }

    @Override
    public void goodDetail(String sessionId, Long skuId) {
        mModel.goodDetail(sessionId, skuId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespGoods<Goods>>() {
                    @Override
                    protected void _onNext(BaseRespGoods<Goods> goodsBaseRespGoods) {
                        // Goods stays null unless the response exists, its code is "0" and it
                        // carries data.
                        Goods goods = null;
                        if (null != goodsBaseRespGoods
                                && TextUtils.equals(goodsBaseRespGoods.code, "0")
                                && goodsBaseRespGoods.data != null) {
                            goods = goodsBaseRespGoods.data;
                        }
                        if (null != getView()) {
                            getView().goodDetail(goods);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        // A failed request reaches the view the same way as a rejected response:
                        // null goods.
                        getView().goodDetail(null);
                    }
                });
    }

    @Override
    public void couponList(String sessionId, int type, Long skuId) {
        mModel.couponList(sessionId, type, skuId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<UserCoupon>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<UserCoupon>> couponBaseRespose) {
                        // An empty list counts as no coupons. Code "0" with zero items still sends
                        // couponList(null), so the view only ever gets a non-empty list or null.
                        if (null != couponBaseRespose
                                && TextUtils.equals(couponBaseRespose.code, "0")
                                && couponBaseRespose.data != null
                                && couponBaseRespose.data.size() > 0) {
                            getView().couponList(couponBaseRespose.data);
                        } else {
                            getView().couponList(null);
                        }

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        getView().couponList(null);
                    }
                });
    }

    @Override
    public void receiveCoupon(Activity activity, String sessionId, Integer userCouponId, Long skuId, String pdt, Long dynamicId, Long pUserId) {
        // Three paths. If LJManager has no receipt yet, the coupon is requested and the chain goes
        // on to receiveGiftCoupon with the new id. If it was received but not used, the stored id
        // goes straight to receiveGiftCoupon. If it was both received and used, nothing happens
        // and the view is not called.
        if (!LJManager.isReceive()) {
            mModel.receiveCoupon(sessionId, userCouponId)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<BaseRespCoupon<UserCoupon>>() {
                        @Override
                        protected void _onNext(BaseRespCoupon<UserCoupon> base) {
                            if (null != base) {
                                if (TextUtils.equals(base.code, "0")) {
                                    // The receipt is stored before the gift call, so a repeat call
                                    // to receiveCoupon takes the stored-id branch instead of
                                    // asking for the coupon again.
                                    LJManager.setReceive(base);
                                    UmengConstant.page("LJ_RECEIVE");
                                    if (null != base.userCoupon) {
                                        // The arguments map by position: pdt is passed as sku and
                                        // dynamicId as couponId. lotteryId() is non-null only
                                        // under the order-page conditions it checks.
                                        receiveGiftCoupon(activity, sessionId, base.userCoupon.userCouponId, skuId, pdt, dynamicId, lotteryId(), pUserId);
                                    }
                                } else {
                                    // A non-zero code is handed to CommBaseRespose.respJT with the
                                    // activity; the view gets no callback on this path.
                                    CommBaseRespose.respJT(activity, base);
                                }
                            }
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String s) {
                            ToastUtil.showShort("服务器异常");
                        }
                    });

        } else if (!LJManager.isUse()) {
            // Reuses the coupon id LJManager kept from the earlier receipt; no new receive request
            // is sent.
            receiveGiftCoupon(activity, sessionId, LJManager.userCouponId(), skuId, pdt, dynamicId, lotteryId(), pUserId);
        }
    }

    @Override
    public void receiveGiftCoupon(Activity activity, String sessionId, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long pUserId) {
        mModel.receiveGiftCoupon(sessionId, userCouponId, skuId, sku, couponId, lotteryId, pUserId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult base) {
                        if (null != base) {
                            // Success needs code "0" and a non-empty link. Code "0" with an empty
                            // link changes no flags and sends nothing to the view.
                            if (TextUtils.equals(base.code, "0")) {
                                if (!TextUtils.isEmpty(base.link)) {
                                    // Both flags are set to true, so later receiveCoupon calls
                                    // fall through both branches and do nothing.
                                    LJManager.setIsReceive(true);
                                    LJManager.setIsUse(true);
                                    getView().receiveGiftCoupon(base);
                                    UmengConstant.page("LJ_USE");

                                    // The refresh takes the current session from UserConstant
                                    // instead of the sessionId argument, and asks for coupons of
                                    // type VALID_USE for the same sku.
                                    couponList(UserConstant.getSessionId(), CouponType.VALID_USE.getValue(), skuId);
                                }
                            } else {
                                // Failure codes go to respJT, the same handler receiveCoupon uses
                                // for a rejected receive.
                                CommBaseRespose.respJT(activity, base);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        // A network failure only shows a toast; the view is not called and the
                        // LJManager flags stay as they were.
                        ToastUtil.showShort("服务器异常");
                    }
                });
    }

    @Override
    public void listJDComment(String skuId, int page, int pageSize) {
        // Takes a string sku id, unlike the Long ids of the other goods calls; the JDCommentInfo
        // goes to the view as is, or null on error.
        mModel.jtSkuComments(skuId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<JDCommentInfo>() {
                    @Override
                    protected void _onNext(JDCommentInfo baseRespose) {
                        if (null != getView()) {
                            getView().listJDComment(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (null != getView()) {
                            getView().listJDComment(null);
                        }
                    }
                });
    }

    /**
     * 查询京东商品推荐列表
     */
    private void jdCategory(String sessionId, Integer categoryId, int page, Integer pageSize) {
        // The JD, Taobao and Pinduoduo lookups all report through the same listCategory view
        // callback, so the view cannot tell which source answered.
        mModel.listJDCategory(sessionId, categoryId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JTSKU>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<JTSKU>> listBaseRespose) {
                        if (getView() != null) {
                            getView().listCategory(listBaseRespose);
                        }

                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (getView() != null) {
                            getView().listCategory(null);
                        }
                    }
                });
    }

    /**
     * 获取商品关联推荐
     */
    private void tbCategory(String sessionId, String itemid, String tbItemSign,
                            Boolean withLijin, int page, Integer pageSize) {
        // Three query arguments are fixed at null and the relation type at TaoBaoEnum.XG.SIMILAR.
        // withLijin is passed through and is null when called from listCategory.
        mModel.listTBCategory(sessionId, itemid, tbItemSign, null,
                null, null, TaoBaoEnum.XG.SIMILAR.value(),
                withLijin, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JTSKU>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<JTSKU>> baseRespose) {
                        if (null != getView()) {
                            getView().listCategory(baseRespose);
                        }
                    }
                },
                        new RxThrowable() {
                            @Override
                            public void _onError(String s) {

                                if (null != getView()) {
                                    getView().listCategory(null);
                                }
                            }
                        });

    }

    /**
     * 拼多多商品关联推荐
     */
    private void pddCategory(String sessionId, String goodsSign, String listId, int page, Integer pageSize) {
        // The literal 3 and the nulls are fixed query arguments. listId comes from the pdt value
        // given to listCategory.
        mModel.listPddCategory(sessionId, null, 3, null,
                goodsSign, listId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<JTSKU>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<JTSKU>> baseRespose) {
                        if (getView() != null) {
                            getView().listCategory(baseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (getView() != null) {
                            getView().listCategory(null);
                        }
                    }
                });
    }

    @Override
    public void listCategory(String sessionId, Zhm zhm, String pdt, int page, Integer pageSize) {
        // At most one source is queried, in order sku, then tbItem, then pddGoods; the first
        // non-null one is used. With none of them set, or a null zhm, no request is made and the
        // view gets no callback.
        if (null == zhm) {
            return;
        }
        if (null != zhm.sku) {
            jdCategory(sessionId, zhm.sku.categoryId, page, pageSize);
        } else if (null != zhm.tbItem) {
            tbCategory(sessionId, zhm.tbItemId(), zhm.tbItemSign(),
                    null, page, pageSize);
        } else if (null != zhm.pddGoods) {
            pddCategory(sessionId, zhm.pddGoods.goodsSign(), pdt, page, pageSize);
        }
    }

    @Override
    public void likeArticle(String sessionId, Long articleId) {
        if (null == mModel) {
            return;
        }
        // The articleId goes back with the result so the view can match the response to the
        // article that was liked.
        mModel.likeArticle(sessionId, articleId).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose>() {
                    @Override
                    protected void _onNext(BaseRespose s) {
                        if (null != getView()) {
                            getView().likeArticle(s, articleId);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (null != getView()) {
                            getView().likeArticle(new BaseRespose("-9999", s), articleId);
                        }
                    }
                });
    }

    /**
     * The cast to CoordinatorLayout.LayoutParams throws if the app bar is not a direct child of a
     * CoordinatorLayout.
     */
    public void appbarScrolltoTop(AppBarLayout appBarLayout) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            // An offset of 0 puts the app bar back in its fully expanded position. Any other
            // behavior type is left alone.
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    /**
     * fling(0) is called first to stop a fling still in progress, which would otherwise keep
     * moving the content during the smooth scroll to the top.
     */
    public void nestScrolltoTop(NestedScrollView nestedScrollView) {
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    /**
     * 调整toolBar的上下边距
     *
     * @param toolbar       toolBar
     * @param top           topMargin
     * @param navigationTop 追加到topMargin的高度
     * @param bottom        bottomMargin
     */
    public void adjustToolbar(View toolbar, int top, int navigationTop, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // The two heights add up. For example, top 10 and navigationTop 24 give a topMargin of 34.
        layoutParams.topMargin = top + navigationTop;
        layoutParams.bottomMargin = bottom;

        // Setting the params back and requesting layout makes the new margins take effect in the
        // next layout pass.
        toolbar.setLayoutParams(layoutParams);
        toolbar.requestLayout();
    }

    /**
     * The threshold is the qb_px_414 dimension minus the status bar height minus qb_px_72, in
     * pixels. It is computed once, when the listener is registered.
     */
    public void initAppBarLayout(AppBarLayout appBarLayout) {
        // 折叠到此偏移量时透明度达到1
        int DETAIL_MASK_COLOR = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_414) - QMUIStatusBarHelper.getStatusbarHeight(UIUtils.getContext()) - UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_72);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The collapse offset is negative while the bar collapses, so its absolute value
                // is divided by the threshold with MathUtils.division. The result is capped at 1:
                // if it comes out as 1.5, the view gets 1.0f. With no view attached the update is
                // skipped.
                float alpha = MathUtils.division(Math.abs(verticalOffset), DETAIL_MASK_COLOR);
                if (null != getView()) {
                    getView().initAppLayout(alpha > 1 ? 1.0f : alpha);
                }
            }
        });
    }

    /**
     * A null goods gives a null skuId, not an exception.
     */
    public Long skuId(Goods goods) {
        if (null == goods) {
            return null;
        }
        return goods.skuId;
    }

    /**
     * Reads the static fields of LuckMissionView, so the result depends on what was last stored
     * there. It returns LOTTERYID only when TYPE is the order page value, MISSIONID and LOTTERYID
     * are both non-null and LOTTERYID is above 0. A LOTTERYID of 0 gives null.
     */
    public Long lotteryId() {
        // 是否在下单页 & 当前抽奖Id
        if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.order.getValue())
                && null != LuckMissionView.LOTTERYID
                && null != LuckMissionView.MISSIONID
                && LuckMissionView.LOTTERYID > 0) {
            return LuckMissionView.LOTTERYID;
        }
        return null;
    }

}
