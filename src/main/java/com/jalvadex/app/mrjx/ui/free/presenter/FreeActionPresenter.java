/*
 * Drives the free-order action screen. Each request method subscribes to an observable from
 * mModel, ties the subscription to mLifecycle, and forwards the result to the view only while
 * getView() is non-null. Failures reach the view as a BaseRespose built with code "-9999" and the
 * error message, so the view handles success and failure through one callback. shareAndGetFreeLink
 * merges two requests into a single LinkResult. The remaining public methods are UI helpers for
 * app bar dragging, the countdown display and the label text.
 */
package com.jalvadex.app.mrjx.ui.free.presenter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.FreeInfo;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.bean.vo.ShareLinkResult;
import com.jalvadex.app.mrjx.bean.vo.VirtualUser;
import com.jalvadex.app.mrjx.ui.free.contract.FreeActionContact;
import com.jalvadex.app.mrjx.view.cdown.CountdownView;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

public class FreeActionPresenter extends FreeActionContact.Presenter {

    @Override
    public void checkFreeInfo(String sid, Long skuId) {
        // AutoDispose disposes this subscription when mLifecycle reaches ON_DESTROY, so a reply
        // that arrives later is dropped instead of reaching a destroyed view; the same binding is
        // used by every request in this class.
        mModel.checkFreeInfo(sid, skuId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<FreeInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<FreeInfo> baseRespose) {
                        if (getView() == null) return;
                        mView.get().checkFreeInfo(baseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                        mView.get().checkFreeInfo(new BaseRespose<>("-9999", msg));
                    }
                });
    }

    @Override
    public void getShareLink(String sid, Long skuId, String fromId) {
        mModel.getShareLink(sid, skuId, fromId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ShareLinkResult>>() {
                    @Override
                    protected void _onNext(BaseRespose<ShareLinkResult> baseRespose) {
                        if (getView() == null) return;
                        mView.get().getShareLink(baseRespose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                        mView.get().getShareLink(new BaseRespose<>("-9999", msg));
                    }
                });
    }

    private void getFreeInfo(String sessionId, Long freeId) {
        mModel.getFreeInfo(sessionId, freeId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<FreeInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<FreeInfo> baseRespose) {
                        if (getView() == null) return;
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    @Override
    public void getFreeLink(String sid, Long skuId, Long couponId, Long freeId, Long lotteryId) {
        // Unlike the other requests, this one delivers a bare LinkResult rather than a BaseRespose
        // wrapper.
        mModel.getFreeLink(sid, skuId, couponId, freeId, lotteryId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult result) {
                        if (getView() == null) return;
                        getView().getFreeLink(result);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                    }
                });
    }

    @Override
    public void shareAndGetFreeLink(String userId, Long skuId, Long freeId, Long lotteryId) {
        // zip emits once, after both requests have produced a result. If either request fails, the
        // error handler passes a "-9999" response and a null link to the view.
        Observable
                .zip(mModel.getFreeInfo(userId, freeId), mModel.getFreeLink(userId, skuId, null, freeId, lotteryId),
                        new BiFunction<BaseRespose<FreeInfo>, LinkResult, Goods>() {
                            @Override
                            public Goods apply(BaseRespose<FreeInfo> freeInfoBaseRespose, LinkResult linkResult) throws Throwable {
                                // The request arguments are written first, so the view still gets
                                // freeId and skuId even when the info request returns a code other
                                // than "0" or no data.
                                if (linkResult != null) {
                                    linkResult.freeId = freeId;
                                    linkResult.skuId = skuId;
                                }
                                // Server values replace the arguments only when the info reply has
                                // code "0", carries data and a link exists; for example, freeId 5
                                // passed in and data.freeId 7 returned leaves linkResult.freeId at
                                // 7.
                                if (freeInfoBaseRespose != null && TextUtils.equals("0", freeInfoBaseRespose.code) && freeInfoBaseRespose.data != null && linkResult != null) {
                                    linkResult.freeId = freeInfoBaseRespose.data.freeId;
                                    if (freeInfoBaseRespose.data.sku != null) {
                                        linkResult.skuId = freeInfoBaseRespose.data.sku.skuId;
                                        linkResult.sku = freeInfoBaseRespose.data.sku.sku;
                                        linkResult.estimatePoint = freeInfoBaseRespose.data.sku.estimatePoint;

                                        // Only the first coupon's discount is copied; with no
                                        // coupons, discount keeps whatever the link request set.
                                        if (freeInfoBaseRespose.data.sku.coupons != null && freeInfoBaseRespose.data.sku.coupons.size() > 0) {
                                            linkResult.discount = freeInfoBaseRespose.data.sku.coupons.get(0).discount;
                                        }
                                    }
                                }
                                // The view is fed from inside the zip function, so it receives the
                                // merged result here and the emitted Goods is discarded by the
                                // empty _onNext below; if this view call throws, zip routes the
                                // exception into the error handler.
                                if (getView() != null) {
                                    getView().getFreeInfo(freeInfoBaseRespose, linkResult);
                                }
                                return new Goods();
                            }
                        })
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<Goods>() {
                    @Override
                    protected void _onNext(Goods s) {
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                        // A failure in either request, or in the zip function itself, reports
                        // "-9999" with a null LinkResult, so the view's getFreeInfo must accept a
                        // null link.
                        getView().getFreeInfo(new BaseRespose<>("-9999", msg), null);
                    }
                });
    }

    @Override
    public void virtualUsers() {
        mModel.virtualUsers()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<VirtualUser>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<VirtualUser>> respose) {
                        if (getView() == null) return;
                        getView().virtualUsers(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                        getView().virtualUsers(new BaseRespose<>("-9999", msg));
                    }
                });
    }

    @Override
    public void freeShipping99(String token, Long catId, int page, int pageSize) {
        mModel.freeShipping99(token, catId, page, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> respose) {
                        if (getView() == null) return;
                        getView().listGoods(respose);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() == null) return;
                        getView().listGoods(new BaseRespose<>("-9999", msg));
                    }
                });
    }

    /**
     * AppBarLayout处理滑动时间冲突
     *
     * @param appBarLayout the appBarLayout
     * @param status   true 允许拖拽 false 禁止拖拽
     */
    public void appbarDragStatus(AppBarLayout appBarLayout, final boolean status) {
        // The layout params are cast without a check, so this throws ClassCastException unless the
        // AppBarLayout sits directly inside a CoordinatorLayout.
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        // With no behavior set, dragging is left as it was.
        if (behavior == null) return;
        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;

        // A behavior holds one drag callback, so each call replaces the previous rule; canDrag
        // then returns the captured status for every drag attempt.
        appBarLayoutBehavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(AppBarLayout appBarLayout) {
                return status;
            }
        });
    }

    /**
     * Picks the countdown display from endTime: -1 shows a fixed three-hour value without
     * starting, 0 or a failed order shows zero, and any other value is treated as seconds and
     * started as a live countdown.
     */
    public void adjustTimeUI(CountdownView cdtvTime, boolean isFail, long endTime, final CountdownView.OnCountdownEndListener listener) {
        if (endTime == -1) {
            // 3 * 60 * 60 * 1000 = 10,800,000 ms, passed to updateShow without starting the
            // countdown.
            cdtvTime.updateShow(3 * 60 * 60 * 1000);
        } else if (endTime == 0 || isFail) {
            cdtvTime.updateShow(0);
        } else {
            // endTime is converted from seconds to milliseconds, and one extra second is added
            // before starting; for example, endTime 90 starts the countdown at 91,000 ms.
            long endMilliseconds = endTime * 1000;
            cdtvTime.start(endMilliseconds + 1000);
            // The end listener is registered only on this live branch; the two fixed displays
            // never set one here.
            cdtvTime.setOnCountdownEndListener(listener);
        }
    }

    /**
     * Chooses the two label lines from curFreeInfo; a null curFreeInfo falls through to the
     * default branch with likeCount 0, so the text asks for 3 more likes.
     */
    public void setLabel(TextView tvTop, TextView tvBottom, FreeInfo curFreeInfo) {
        int likeCount = 0;
        int labelType = 0;// 1 已经免单成功 2 获得免单资格 3免单失败
        if (curFreeInfo != null) {
            // The checks run in priority order: a placed free order wins over the failure flag,
            // and exactly 3 users without failure gives type 2.
            if (curFreeInfo.orderId != null && curFreeInfo.isFree) {
                labelType = 1;
            } else if (!curFreeInfo.isFail && curFreeInfo.users != null && curFreeInfo.users.size() == 3) {
                labelType = 2;
            } else if (curFreeInfo.isFail) {
                labelType = 3;
            } else {
                labelType = 0;
            }

            if (curFreeInfo.users != null) {
                // likeCount is capped at 3 so the default text never shows a negative count; for
                // example, 1 user gives likeCount 1 and the text asks for 2 more.
                likeCount = curFreeInfo.users.size() > 3 ? 3 : curFreeInfo.users.size();
            }
        }
        switch (labelType) {
            case 1:
                tvTop.setText("已经免单成功");
                tvBottom.setText("快去领取补贴吧");
                break;
            case 2:
                tvTop.setText("恭喜你获得了免单资格");
                tvBottom.setText("支付后可在京淘中领取全额补贴");
                break;
            case 3:
                tvTop.setText("免单失败");
                tvBottom.setText("不要灰心, 下次加油");
                break;
            default:
                tvTop.setText("还差" + (3 - likeCount) + "个赞");
                tvBottom.setText("就可以免费拿回家哦");
                break;
        }
    }
}
