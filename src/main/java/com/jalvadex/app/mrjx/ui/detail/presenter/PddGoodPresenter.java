/*
 * Product-detail presenter that asks mModel for a product's details, a list of related products, a
 * promotion link and the user's coupons, and hands each result to the view. Every request is tied
 * to the lifecycle through AutoDispose and is disposed at ON_DESTROY. The coupon flow is chained:
 * receiveCoupon claims a gift coupon while LJManager reports none received, then calls
 * receiveGiftCoupon, which on success sets both LJManager flags, passes the link to the view and
 * reloads couponList. The remaining methods position and scroll the app bar, scroll view and
 * toolbar, and read lottery state kept in static fields of LuckMissionView.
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
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.qm.util.QMUIStatusBarHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.PddGoodContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class PddGoodPresenter extends PddGoodContract.Presenter {
    @Override
    public void goodDetail(String sessionId, String searchId, String goodsSign) {
        // A response counts as successful only when its code is "0"; the view always gets the code
        // together with the goods, and the goods stay null unless the code is "0" and data is
        // non-null.
        mModel.goodDetail(sessionId, searchId, goodsSign)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<PDDGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<PDDGoods> respose) {
                        // Both start null, so a null response reaches the view as (null, null).
                        String code = null;
                        PDDGoods goods = null;
                        if (respose != null) {
                            code = respose.code;
                            if (TextUtils.equals("0", code)) {
                                if (respose.data != null) {
                                    goods = respose.data;
                                }
                            } else {
                                // For a non-"0" code the message is toasted only when non-empty,
                                // and the view still receives the code with null goods, so it can
                                // tell a rejected request from a success.
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    JTToast.showShort(respose.errmsg);
                                }
                            }
                        }
                        if (getView() != null) {
                            getView().goodDetail(code, goods);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            JTToast.showShort(msg);
                        }
                        // A failed request reaches the view as (null, null), the same as a null
                        // response.
                        getView().goodDetail(null, null);
                    }
                });
    }

    @Override
    public void pddList(String sessionId, Integer catId, Integer channelType, Integer activityTag, String goodsSign, String listId, int pageNo, Integer pageSize) {
        // The whole response is forwarded without checking its code or data, so the view must
        // check them; on error the view gets null.
        mModel.pddList(sessionId, catId, channelType, activityTag, goodsSign, listId, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<PDDGoods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<PDDGoods>> respose) {
                        if (getView() != null)
                            getView().listSKU(respose);
                    }


                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        getView().listSKU(null);
                    }
                });

    }

    @Override
    public void getPddLink(String sessionId, String searchId, String goodsSign, Boolean generateWeApp, Boolean generateSchemaUrl) {
        // The LinkResult is forwarded without checks; on error the view gets null.
        mModel.getPddLink(sessionId, searchId, goodsSign, generateWeApp, generateSchemaUrl)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult result) {
                        if (getView() != null)
                            getView().getPddLink(result);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        getView().getPddLink(null);
                    }
                });

    }


    @Override
    public void couponList(String sessionId, int type, Long skuId) {
        mModel.couponList(sessionId, type, skuId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<UserCoupon>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<UserCoupon>> respose) {
                        // Only a "0" code with a non-empty list is passed on, so the view receives
                        // null alike for an empty list, a rejected request and a failed request.
                        if (respose != null && TextUtils.equals("0", respose.code)
                                && respose.data != null && respose.data.size() > 0
                        ) {
                            getView().couponList(respose.data);
                        } else {
                            getView().couponList(null);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        getView().couponList(null);
                    }
                });

    }

    /**
     * Either claims the gift coupon first or goes straight to the link step. When
     * LJManager.isReceive() is false, giftCouponId is claimed and the returned userCouponId feeds
     * receiveGiftCoupon. When it is true and isUse() is false, the stored LJManager.userCouponId()
     * is used. When both are true, nothing is requested and the view gets no callback.
     */
    @Override
    public void receiveCoupon(Activity activity, String sessionId, Integer giftCouponId, Long skuId, String sku, Long couponId, Long pUserId) {
        //优先领取优惠券
        if (!LJManager.isReceive()) {
            mModel.receiveCoupon(sessionId, giftCouponId)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<BaseRespCoupon<UserCoupon>>() {
                        @Override
                        protected void _onNext(BaseRespCoupon<UserCoupon> coupon) {
                            if (coupon != null) {
                                if (TextUtils.equals("0", coupon.code)) {
                                    // The claimed coupon is stored in LJManager and the
                                    // "LJ_RECEIVE" page event is sent before the link is
                                    // requested.
                                    LJManager.setReceive(coupon);
                                    UmengConstant.page("LJ_RECEIVE");
                                    // A "0" response without a userCoupon ends the chain here with
                                    // no further callback.
                                    if (coupon.userCoupon != null) {
                                        receiveGiftCoupon(activity, sessionId, coupon.userCoupon.userCouponId, skuId, sku, couponId, lotteryId(), pUserId);
                                    }
                                } else {
                                    // A non-"0" code is handed to CommBaseRespose.respJT together
                                    // with the activity.
                                    CommBaseRespose.respJT(activity, coupon);
                                }
                            }
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String msg) {
                            // A failed claim only shows a toast; the view is not told.
                            ToastUtil.showShort("服务器异常");
                        }
                    });
        } else {
            //再生成商品推广链接
            if (!LJManager.isUse()) {
                receiveGiftCoupon(activity, sessionId, LJManager.userCouponId(), skuId, sku, couponId, lotteryId(), pUserId);
            }
        }
    }

    @Override
    public void receiveGiftCoupon(Activity activity, String sessionId, Integer userCouponId, Long skuId, String sku, Long couponId, Long lotteryId, Long pUserId) {
        // Success needs a "0" code and a non-empty link. It then sets both LJManager flags, passes
        // the result to the view, sends the "LJ_USE" event and reloads the VALID_USE coupon list.
        // That reload uses UserConstant's session id rather than the sessionId argument. A "0"
        // code with an empty link does nothing.
        mModel.receiveGiftCoupon(sessionId, userCouponId, skuId, sku, couponId, lotteryId, pUserId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult result) {
                        if (result != null) {
                            if (TextUtils.equals("0", result.code)) {
                                if (!TextUtils.isEmpty(result.link)) {
                                    LJManager.setIsReceive(true);
                                    LJManager.setIsUse(true);
                                    getView().receiveGiftCoupon(result);
                                    UmengConstant.page("LJ_USE");
                                    couponList(UserConstant.getSessionId(), CouponType.VALID_USE.getValue(), skuId);
                                }
                            } else {
                                CommBaseRespose.respJT(activity, result);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort("服务器异常");
                    }
                });
    }

    /**
     * 滚动到顶部::AppBar、toolbar 恢复展开状态
     */
    public void appbarScrolltoTop(AppBarLayout appBarLayout) {

        // The cast requires the AppBarLayout to sit directly in a CoordinatorLayout, otherwise it
        // throws ClassCastException. Any behavior that is not an AppBarLayout.Behavior leaves the
        // bar unchanged.
        CoordinatorLayout.LayoutParams params =
                (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    public void nestScrolltoTop(NestedScrollView nsvList) {
        nsvList.fling(0);
        nsvList.smoothScrollTo(0, 0);
    }

    public void adjustToolbar(View view, int statusBar, int px, int bottomMargin) {

        // The view's layout params must be MarginLayoutParams. The top margin is the sum of its
        // two inputs, for example a 24 px status bar plus 72 px gives 96 px.
        ViewGroup.MarginLayoutParams marginparams = (ViewGroup.MarginLayoutParams) view
                .getLayoutParams();
        marginparams.topMargin = statusBar + px;
        marginparams.bottomMargin = bottomMargin;
        view.setLayoutParams(marginparams);
        view.requestLayout();
    }


    public void initAppBarLayout(AppBarLayout appBarLayout) {
        // scrollRange is this dimension less the status bar height and the qb_px_72 dimension; for
        // instance 414 − 24 − 72 = 318 px.
        int px_416 = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_414);
        int statusbarHeight = QMUIStatusBarHelper.getStatusbarHeight(UIUtils.getContext());
        int px_72 = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_72);
        int scrollRange = px_416 - statusbarHeight - px_72;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Runs on each change of the bar's offset. Math.min keeps the value passed to
                // initAppLayout at most 1.0.
                float abs = MathUtils.division(Math.abs(verticalOffset), scrollRange);
                if (getView() != null)
                    getView().initAppLayout(Math.min(1.0F, abs));
            }
        });
    }

    /**
     * Returns null for a null goods, so callers can pass the result straight on as a nullable id.
     */
    public Long skuId(Goods goods) {
        return goods != null ? goods.skuId : null;
    }

    public String sku(Goods goods) {
        return goods != null ? goods.sku : null;
    }

    /**
     * 活动id
     */
    public Long lotteryId() {
        // Returns LOTTERYID only when the mission TYPE equals the order page value, both ids are
        // non-null and LOTTERYID is positive. A LOTTERYID of 0 or less, or a null MISSIONID,
        // yields null.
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
