/*
 * Drives a goods detail screen: loads a product by numeric id or by sku string, toggles favourite
 * state, loads recommended goods, comments and coupons, and passes results to the inherited view.
 * Each request is bound with AutoDispose to the inherited lifecycle at ON_DESTROY. Coupon claiming
 * is a chain: receiveCoupon may call receiveGiftCoupon, and a successful gift claim reloads
 * couponList. The chain shares static flags in LJManager and reads lottery fields from
 * LuckMissionView through lotteryId. The remaining public methods change AppBarLayout,
 * NestedScrollView and margins directly, or map app bar collapse to a 0..1 fraction for the view.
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
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.Collect;
import com.jalvadex.app.mrjx.bean.vo.JDCommentInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.qm.util.QMUIStatusBarHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.GoodContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class GoodPresenter extends GoodContract.Presenter {

    /**
     * 商品详情通过skuId
     *
     * @param skuId
     */
    private void goodsBySkuId(String sessionId, Long skuId) {
        // Goods reach the view only for code "0" with non-null data. Any other code toasts errmsg
        // when it is non-empty. The view gets the code in all non-null cases, with the first
        // argument set to true.
        mModel.goodDetail(sessionId, skuId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespGoods<Goods>>() {

                    @Override
                    protected void _onNext(BaseRespGoods<Goods> respose) {
                        String code = null;
                        Goods sku = null;
                        if (null != respose) {
                            if (TextUtils.equals(respose.code, "0")) {
                                if (null != respose.data) {
                                    sku = respose.data;
                                }
                            } else if (!TextUtils.isEmpty(respose.errmsg)) {
                                JTToast.showShort(respose.errmsg);
                            }
                            code = respose.code;
                        }
                        if (getView() != null) {
                            getView().goodDetail(true, code, sku);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // A failed request toasts a non-empty error text, then reports null code
                        // and null goods.
                        if (!TextUtils.isEmpty(error)) {
                            JTToast.showShort(error);
                        }
                        getView().goodDetail(true, null, null);
                    }
                });
    }

    /**
     * 商品详情通过sku
     *
     * @param sku
     */
    private void goodsBySku(String sessionId, String sku) {
        // Same handling as the skuId lookup, but it calls the model's String overload of
        // goodDetail.
        mModel.goodDetail(sessionId, sku)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespGoods<Goods>>() {

                    @Override
                    protected void _onNext(BaseRespGoods<Goods> respose) {
                        String code = null;
                        Goods sku = null;
                        if (null != respose) {
                            if (TextUtils.equals(respose.code, "0")) {
                                if (null != respose.data) {
                                    sku = respose.data;
                                }
                            } else if (!TextUtils.isEmpty(respose.errmsg)) {
                                JTToast.showShort(respose.errmsg);
                            }
                            code = respose.code;
                        }
                        if (getView() != null) {
                            getView().goodDetail(true, code, sku);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (!TextUtils.isEmpty(error)) {
                            JTToast.showShort(error);
                        }
                        getView().goodDetail(true, null, null);
                    }
                });
    }

    /**
     * Both callbacks are empty, so the click request's result and any error are dropped and the
     * view is not told.
     */
    private void clickSKU(String sessionId, String sku, Long skuId) {
        mModel.clickSku(sessionId, sku, skuId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Object>>() {
                    @Override
                    protected void _onNext(BaseRespose<Object> object) {
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                    }
                });
    }

    @Override
    public void goodDetail(String sessionId, String sku, Long skuId) {
        // A positive skuId wins over sku. For example, skuId 0 with sku "abc" loads by sku. A null
        // or non-positive skuId with an empty sku sends no request, and the view gets no
        // goodDetail callback.
        if (null != skuId && skuId > 0) {
            goodsBySkuId(sessionId, skuId);
        } else if (!TextUtils.isEmpty(sku)) {
            goodsBySku(sessionId, sku);
        }
    }

    /**
     * 商品收藏逻辑
     *
     * @param sessionId
     * @param skuId
     */
    private void collectAction(String sessionId, final Long skuId) {
        // A Collect object is passed only for code "0" with non-null data; any other outcome,
        // including an error, reports null for the same skuId.
        mModel.collect(sessionId, skuId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Collect>>() {

                    @Override
                    protected void _onNext(BaseRespose<Collect> respose) {
                        Collect collect = null;
                        if (null != respose) {
                            if (TextUtils.equals(respose.code, "0")) {
                                if (null != respose.data) {
                                    collect = respose.data;
                                }
                            }
                        }
                        if (getView() != null) {
                            getView().collect(skuId, collect);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        getView().collect(skuId, null);
                    }
                });
    }

    /**
     * 取消收藏
     *
     * @param sessionId
     * @param skuId
     */
    private void unCollectAction(String sessionId, final Long skuId) {
        // Removal reports through the same view.collect callback as adding, so the view reads the
        // returned Collect, or null, to learn the new state.
        mModel.removeCollect(sessionId, skuId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Collect>>() {

                    @Override
                    protected void _onNext(BaseRespose<Collect> respose) {
                        Collect collect = null;
                        if (null != respose) {
                            if (TextUtils.equals(respose.code, "0")) {
                                if (null != respose.data) {
                                    collect = respose.data;
                                }
                            }
                        }
                        if (getView() != null) {
                            getView().collect(skuId, collect);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        getView().collect(skuId, null);
                    }
                });
    }

    @Override
    public void collect(String sessionId, Long skuId, boolean collected) {
        // The flag is the current state: true removes the favourite and false adds it.
        if (collected) {
            unCollectAction(sessionId, skuId);
        } else {
            collectAction(sessionId, skuId);
        }
    }

    @Override
    public void listCategory(String sessionId, Integer skuCategory, int page, Integer pageSize) {
        // This goes to listJDAppend, not listCate; the two differ only in the model call they
        // make.
        listJDAppend(sessionId, skuCategory, page, pageSize);
    }

    private void listCate(String sessionId, Integer skuCategory, int page, Integer pageSize) {
        if (mModel == null) return;
        // The whole response is forwarded without a code check; null responses and errors both
        // reach the view as null.
        mModel.listCategory(sessionId, skuCategory, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> respose) {
                        if (null != respose) {
                            if (getView() != null) {
                                getView().listSKU(respose);
                            }
                        } else {
                            if (getView() != null) {
                                getView().listSKU(null);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().listSKU(null);
                        }
                    }
                });
    }

    private void listJDAppend(String sessionId, Integer skuCategory, int page, Integer pageSize) {
        if (mModel == null) return;
        mModel.listJDAppend(sessionId, skuCategory, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> respose) {
                        if (null != respose) {
                            if (getView() != null) {
                                getView().listSKU(respose);
                            }
                        } else {
                            if (getView() != null) {
                                getView().listSKU(null);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().listSKU(null);
                        }
                    }
                });
    }

    @Override
    public void couponList(String sessionId, int couponType, Long currentId) {
        mModel.couponList(sessionId, couponType, currentId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<UserCoupon>>>() {

                    @Override
                    protected void _onNext(BaseRespose<List<UserCoupon>> respose) {
                        // A list reaches the view only when the code is "0" and it has at least
                        // one entry. An empty list, a failure code and an error all arrive as
                        // null. These callbacks call getView() with no null check.
                        if (null != respose && TextUtils.equals(respose.code, "0") && respose.data != null && respose.data.size() > 0) {
                            getView().couponList(respose.data);
                        } else {
                            getView().couponList(null);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        getView().couponList(null);
                    }
                });

    }

    /**
     * A null goods object gives null instead of throwing; sku below does the same.
     */
    public Long skuId(Goods good) {
        if (good != null) {
            return good.skuId;
        }
        return null;
    }

    public String sku(Goods good) {
        if (good != null) {
            return good.sku;
        }
        return null;
    }

    @Override
    public void receiveCoupon(Activity activity, String sessionId, Integer couponId, Long skuId, String sku, Long couponURL, Long pUserId) {
        // 截流
        if (LJManager.isReceive()) {
            // With a coupon already received, no new request is made. If LJManager reports it
            // unused, the gift step runs at once with the stored userCouponId; if already used,
            // the call ends with nothing sent to the view.
            if (!LJManager.isUse()) {
                receiveGiftCoupon(activity, sessionId, LJManager.userCouponId(), skuId, sku, couponURL, lotteryId(), pUserId);
            }
            return;
        }
        // This path runs only while LJManager.isReceive() is false. Note the argument mapping:
        // couponURL is passed as receiveGiftCoupon's couponId, and lotteryId() supplies the
        // lottery argument.
        mModel.receiveCoupon(sessionId, couponId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespCoupon<UserCoupon>>() {

                    @Override
                    protected void _onNext(BaseRespCoupon<UserCoupon> respose) {
                        if (null != respose) {
                            if (TextUtils.equals(respose.code, "0")) {
                                // The response is stored before chaining, so a later call to
                                // receiveCoupon takes the short path above instead of requesting
                                // again.
                                LJManager.setReceive(respose);
                                UmengConstant.page("LJ_RECEIVE");
                                // The gift step is chained only when the response carries a
                                // userCoupon; otherwise the flow stops after recording the
                                // receipt.
                                if (null != respose.userCoupon) {
                                    receiveGiftCoupon(activity, sessionId, respose.userCoupon.userCouponId, skuId, sku, couponURL, lotteryId(), pUserId);
                                }
                            } else {
                                // Non-"0" codes go to CommBaseRespose.respJT with the activity;
                                // the view is not called on this path.
                                CommBaseRespose.respJT(activity, respose);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // On failure only a toast is shown; LJManager flags stay unchanged and the
                        // view gets no callback.
                        ToastUtil.showShort("服务器异常");
                    }
                });
    }

    /**
     * 领取礼券
     *
     * @param sessionId
     * @param id
     * @param skuId
     * @param couponId
     */
    @Override
    public void receiveGiftCoupon(Activity activity, String sessionId, Integer id, Long skuId, String sku, Long couponId, Long lotteryId, Long pUserId) {
        // The first argument is the user coupon id: the stored one from LJManager, or the one just
        // returned by receiveCoupon.
        mModel.receiveGiftCoupon(sessionId, id, skuId, sku, couponId, lotteryId, pUserId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {

                    @Override
                    protected void _onNext(LinkResult respose) {
                        // A "0" code with an empty link changes nothing: no flags are set, no
                        // callback is made and the coupon list is not reloaded.
                        if (null != respose) {
                            if (TextUtils.equals(respose.code, "0")) {
                                // The received and used flags are set only when the code is "0"
                                // and a link is present. After the view gets the link, the coupon
                                // list is reloaded with VALID_USE for the same skuId.
                                if (!TextUtils.isEmpty(respose.link)) {
                                    LJManager.setIsReceive(true);
                                    LJManager.setIsUse(true);
                                    // The view gets the LinkResult only after both LJManager flags
                                    // are set, so a later receiveCoupon sees them as received and
                                    // used.
                                    getView().receiveGiftCoupon(respose);
                                    UmengConstant.page("LJ_USE");
                                    // The reload uses the session from UserConstant, not the
                                    // sessionId argument.
                                    couponList(UserConstant.getSessionId(), CouponType.VALID_USE.getValue(), skuId);
                                }
                            } else {
                                // Failure codes go to CommBaseRespose.respJT; on a request error,
                                // the handler below only shows a toast.
                                CommBaseRespose.respJT(activity, respose);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        ToastUtil.showShort("服务器异常");
                    }
                });
    }

    /**
     * @param skuId
     * @param page
     * @param pageSize
     */
    @Override
    public void listComment(String skuId, int page, int pageSize) {
        // The whole JDCommentInfo goes to the view unchecked; errors send null. Note that skuId is
        // a String here.
        mModel.jtSkuComments(skuId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<JDCommentInfo>() {

                    @Override
                    protected void _onNext(JDCommentInfo list) {
                        if (getView() != null) {
                            getView().listComment(list);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (getView() != null) {
                            getView().listComment(null);
                        }
                    }
                });
    }

    public void appbarScrolltoTop(AppBarLayout appBarLayout) {
        // The app bar must sit in a CoordinatorLayout, otherwise the cast throws
        // ClassCastException. Setting the offset to 0 moves the bar back to its fully expanded
        // position, and any other behavior type is left alone.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    public void nestScrolltoTop(NestedScrollView scrollView) {
        // A zero-velocity fling is issued, then the view animates back to (0, 0).
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    public void adjustToolbar(View view, int height, int margins, int bottomMargin) {
        // The layout params must be MarginLayoutParams, otherwise the cast throws. With height 60
        // and margins 20 the top margin becomes 80. The params are reassigned and a layout is
        // requested so the new margins take effect.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        mlp.topMargin = height + margins;
        mlp.bottomMargin = bottomMargin;
        view.setLayoutParams(mlp);
        view.requestLayout();
    }

    public void initAppBarLayout(AppBarLayout scrollView) {
        int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(UIUtils.getContext());
        int toolbarHeight = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_72);
        int picHeight = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_414);
        // The offset comes from the same dimensions as the scroll version. For example, 1000px
        // minus 60px minus 170px gives 770.
        final int offset = picHeight - statusBarHeight - toolbarHeight;
        scrollView.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // hence Math.abs. For example, -385 against 770 gives 0.5, and Math.min caps
                // deeper collapse at 1.
                float per = MathUtils.division(Math.abs(verticalOffset), offset);
                if (getView() != null) {
                    getView().initAppLayout(Math.min(1f, per));
                }
            }
        });

    }

    public Long lotteryId() {
        // LOTTERYID is returned only when TYPE equals MissionPage.order's value, LOTTERYID and
        // MISSIONID are both non-null, and LOTTERYID is above 0. For example, LOTTERYID 0 gives
        // null, and MISSIONID is only checked for null.
        if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.order.getValue()) && LuckMissionView.LOTTERYID != null
                && LuckMissionView.MISSIONID != null && LuckMissionView.LOTTERYID > 0L) {
            return LuckMissionView.LOTTERYID;
        }
        return null;
    }
}
