/*
 * Drives a goods detail screen. Detail, comment and similar-goods requests go to mModel, each
 * subscription is bound to mLifecycle and disposed at ON_DESTROY, and results reach the view only
 * while getView() is non-null. The rest are view helpers for the collapsing header: they reset the
 * app bar offset, scroll the nested content to the top, shift a toolbar by margins, and report the
 * app bar's scroll progress to the view as a fraction capped at 1. Small accessors return sku
 * fields null-tolerantly and read a lottery id from LuckMissionView's static state.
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
import com.jalvadex.app.mrjx.bean.ali.AliCommentCount;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.enums.TaoBaoEnum;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.qm.util.QMUIStatusBarHelper;
import com.jalvadex.app.mrjx.ui.detail.contact.TBGoodContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.luck.LuckMissionView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class TBGoodPresenter extends TBGoodContract.Presenter {
    public TBGoodPresenter() {
    }

    @Override
    public void goodDetail(String id, String itemId, String tbItemSign) {
        // Without a model nothing is requested and the view never gets a goodDetail callback.
        if (mModel == null) return;
        mModel.goodDetail(id, itemId, tbItemSign)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<BaseRespose<TBGoods>>() {
            @Override
            protected void _onNext(BaseRespose<TBGoods> res) {
                // good is set only when code is "0" and data is non-null. errCode carries whatever
                // code came back, so the view can tell a server rejection (non-null code, null
                // good) from a missing response (both null).
                TBGoods good = null;
                String errCode = null;
                if (res != null) {
                    if (TextUtils.equals(res.code, "0")) {
                        if (res.data != null) good = res.data;
                    } else if (!TextUtils.isEmpty(res.errmsg)) {
                        JTToast.showShort(res.errmsg);
                    }
                    errCode = res.code;
                }
                // Both this path and the error path pass true as the first argument.
                if (getView() != null)
                    getView().goodDetail(true, errCode, good);
            }
        }, new RxThrowable() {
            @Override
            public void _onError(String message) {
                // After a failed request the view gets null code and null goods, the same shape as
                // a null response.
                if (!TextUtils.isEmpty(message)) {
                    JTToast.showShort(message);
                }
                if (getView() != null)
                    getView().goodDetail(true, null, null);
            }
        });
    }

    @Override
    public void aliComments(String itemId) {
        if (mModel == null) return;
        mModel.aliComments(itemId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<AliCommentCount>() {
            @Override
            protected void _onNext(AliCommentCount res) {

            }
        }, new RxThrowable() {
            @Override
            public void _onError(String message) {
            }
        });
    }

    private void listSKU(String sessionId, String itemId, String tbItemSign, String deviceType, String deviceValue,
                         String deviceEncrypt, Integer shopType, Boolean withLijin, int pageNo, Integer pageSize) {
        if (mModel == null) return;
        mModel.listTB(sessionId, itemId, tbItemSign, deviceType, deviceValue, deviceEncrypt, shopType, withLijin, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY))).subscribe(new RxSubscriber<BaseRespose<List<TBGoods>>>() {
            @Override
            protected void _onNext(BaseRespose<List<TBGoods>> res) {
                if (getView() != null)
                    getView().listTB(res);
            }
        }, new RxThrowable() {
            @Override
            public void _onError(String message) {
                // Failures are routed through error(), so the view's listTB sees them as ordinary
                // responses.
                error(message, pageNo);
            }
        });
    }

    /**
     * Builds a response with code "-10000" and the error message, letting listTB on the view
     * handle success and failure through one callback.
     */
    private void error(String message, int rt) {
        if (getView() != null) {
            getView().listTB(new BaseRespose<List<TBGoods>>("-10000", message));
        }
    }

    @Override
    public void listTB(String sessionId, String itemId, String tbItemSign, int pageNo, Integer pageSize) {
        if (mModel == null) return;
        // Public entry for similar goods. It fixes shopType to TaoBaoEnum.XG.SIMILAR and leaves
        // the device fields and withLijin null.
        listSKU(sessionId, itemId, tbItemSign, null,
                null, null,
                TaoBaoEnum.XG.SIMILAR.value(), null,
                pageNo, pageSize);
    }

    public void appbarScrolltoTop(AppBarLayout appbar) {
        // The cast throws ClassCastException unless the app bar sits directly in a
        // CoordinatorLayout. Offset 0 moves it back to fully expanded.
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = appBarLayoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    public void nestScrolltoTop(NestedScrollView nestedScrollView) {
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    public void adjustToolbar(View child, int topMargin, int height, int top) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // Top margin stacks the given margin and height. For example, topMargin 24 plus height 56
        // gives 80. The bottom margin is set to top.
        params.topMargin = topMargin + height;
        params.bottomMargin = top;
        child.setLayoutParams(params);
        child.requestLayout();
    }

    public void initAppBarLayout(AppBarLayout appbar) {
        // attachHeight is the scroll distance treated as full collapse: qb_px_414 minus the status
        // bar height minus qb_px_72. If the dimens resolve to 1000 and 180 px and the status bar
        // is 60 px, it is 760. It is computed once, when the listener is added.
        int attachHeight = UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_414) - QMUIStatusBarHelper
                .getStatusbarHeight(UIUtils.getContext())
                - UIUtils.getResource().getDimensionPixelOffset(R.dimen.qb_px_72);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The app bar offset i is zero or negative while collapsing, so abs gives the
                // distance scrolled. For example, i = -380 with attachHeight 760 gives 0.5, and i
                // = -900 gives about 1.18, which Math.min caps at 1.
                float fraction = MathUtils.division(Math.abs(i), attachHeight);
                if (getView() != null)
                    getView().initAppLayout(Math.min(1, fraction));
            }
        });
    }


    /**
     * Returns null for a null good instead of throwing.
     */
    public Long skuId(Goods good) {
        if (good != null) return good.skuId;
        return null;
    }

    public String sku(Goods good) {
        if (good != null) return good.sku;
        return null;
    }

    public Long lotteryId() {
        // Returns LuckMissionView.LOTTERYID only when the static TYPE matches the order mission
        // page, MISSIONID is set, and LOTTERYID is positive; otherwise null. The static fields are
        // read on every call, so the result follows whatever LuckMissionView currently holds.
        if (TextUtils.equals(LuckMissionView.TYPE, MissionPage.order.getValue()) && LuckMissionView.LOTTERYID != null &&
                LuckMissionView.MISSIONID != null && LuckMissionView.LOTTERYID > 0) {
            return LuckMissionView.LOTTERYID;
        }
        return null;
    }
}
