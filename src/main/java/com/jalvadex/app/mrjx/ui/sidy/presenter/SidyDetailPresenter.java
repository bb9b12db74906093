/*
 * Drives the subsidy detail screen by subscribing to the model's observables and passing each
 * response to the matching view callback; on failure, a BaseRespose built from code "-9999" and
 * the error message goes to the matching callback instead. Each subscription is bound through
 * AutoDispose to the lifecycle's ON_DESTROY event, and every view call is guarded by a getView()
 * null check. Three methods zip two requests so the view receives both results together. The rest
 * fades the app bar as it scrolls and scrolls the app bar or a NestedScrollView back to the top.
 */
package com.jalvadex.app.mrjx.ui.sidy.presenter;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.bean.svo.SigninInfo;
import com.jalvadex.app.mrjx.bean.svo.TimeFrameConfig;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.sidy.contract.SidyDetailContract;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;

import java.util.List;

/**
 * mModel, mLifecycle and getView() are inherited from the contract's presenter base; the methods
 * that check mModel return silently while it is null, and no request is retried or cached here.
 */
public class SidyDetailPresenter extends SidyDetailContract.Presenter {


    /**
     * A failure is reported through this same listTimeFrame callback, so success and error both
     * arrive through one view method, the error carrying code "-9999".
     */
    @Override
    public void listTimeFrame() {
        if (mModel == null) {
            return;
        }

        // The subscription is disposed when the lifecycle reaches ON_DESTROY, so a reply arriving
        // after that is dropped instead of reaching the screen.
        mModel.listTimeFrame()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<TimeFrameConfig>>() {
                    @Override
                    protected void _onNext(BaseRespose<TimeFrameConfig> listBaseRespose) {
                        if (getView() != null) {
                            getView().listTimeFrame(listBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listTimeFrame(new BaseRespose<>("-9999", msg));
                        }
                    }
                });

    }

    /**
     * Follows the same single-request pattern as listTimeFrame, delivering the category list to
     * the view's listTbkMaterialId.
     */
    @Override
    public void listTbkMaterialId() {
        if (mModel == null) {
            return;
        }

        mModel.listTbkMaterialId()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<ListCategorys>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<ListCategorys>> listBaseRespose) {
                        if (getView() != null) {
                            getView().listTbkMaterialId(listBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listTbkMaterialId(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * The sessionId goes straight to the model; replies and failures both land in the view's
     * signinInfo.
     */
    @Override
    public void signinInfo(String sessionId) {
        if (mModel == null) {
            return;
        }

        mModel.signinInfo(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<SigninInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<SigninInfo> signinInfoBaseRespose) {
                        if (getView() != null) {
                            getView().signinInfo(signinInfoBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().signinInfo(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * Plain sign-in without frame info; sign below makes the same call zipped with frameInfo.
     */
    @Override
    public void signin(String sessionId) {
        if (mModel == null) {
            return;
        }

        mModel.signin(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<SigninInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<SigninInfo> signinInfoBaseRespose) {
                        if (getView() != null) {
                            getView().signin(signinInfoBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().signin(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * A single receive call whose reply goes to the view's receive; receiveAndUpdateRemainTimes
     * adds a remaining-count refresh on top of it.
     */
    @Override
    public void receive(String sessionId) {
        if (mModel == null) {
            return;
        }

        mModel.receive(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ReceiveSubsidy>>() {
                    @Override
                    protected void _onNext(BaseRespose<ReceiveSubsidy> receiveSubsidyBaseRespose) {
                        if (getView() != null) {
                            getView().receive(receiveSubsidyBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().receive(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * Delivers frame info exactly as the server sent it, with no remaining-count adjustment,
     * unlike sign.
     */
    @Override
    public void frameInfo(String sessionId) {
        if (mModel == null) {
            return;
        }

        mModel.frameInfo(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<FrameInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<FrameInfo> frameInfoBaseRespose) {
                        if (getView() != null) {
                            getView().frameInfo(frameInfoBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().frameInfo(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }


    /**
     * Both results go to the view inside the zip combiner, signin first and then frameInfo; on
     * success the view is not called again afterwards.
     */
    @Override
    public void sign(String sessionId) {
        // zip runs both requests and calls the combiner once, after both have emitted. If either
        // request fails, the whole zip fails and the error handler reports code "-9999" with the
        // message through signin and frameInfo.
        Observable.zip(mModel.signin(sessionId), mModel.frameInfo(sessionId), new BiFunction<BaseRespose<SigninInfo>, BaseRespose<FrameInfo>, Object>() {
            @Override
            public Object apply(BaseRespose<SigninInfo> signinInfoBaseRespose, BaseRespose<FrameInfo> frameInfoBaseRespose) throws Throwable {
                // -1 is the fallback count when the sign-in reply or its data is null.
                int remainTimes = -1;
                if (signinInfoBaseRespose != null && signinInfoBaseRespose.data != null) {
                    remainTimes = signinInfoBaseRespose.data.subsidyRemainTimes;
                }

                if (getView() != null) {
                    getView().signin(signinInfoBaseRespose);
                }

                if (frameInfoBaseRespose != null
                        && frameInfoBaseRespose.data != null) {

                    // The frame count is raised to the sign-in count whenever it is not above it,
                    // so the larger value wins: sign-in 3 with frame 2 gives 3, while sign-in 1
                    // with frame 4 keeps 4. With no sign-in data, remainTimes is -1, and only a
                    // frame count below -1 is changed, to -1.
                    if (frameInfoBaseRespose.data.subsidyRemainTimes <= remainTimes) {
                        frameInfoBaseRespose.data.subsidyRemainTimes = remainTimes;
                    }

                }

                // frameInfo receives the same response object that was modified in place above,
                // not a copy.
                if (getView() != null) {
                    getView().frameInfo(frameInfoBaseRespose);
                }
                // The empty string is only a token that lets zip emit; the _onNext below ignores
                // it.
                return "";
            }
        })

                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object object) {
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().signin(new BaseRespose<>("-9999", msg));
                            getView().frameInfo(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * On a failed receive, the error handler calls only receive, so remainTimes is not updated in
     * that case.
     */
    public void receiveAndUpdateRemainTimes(String sessionId) {
        // A failed count request counts as a response without data, so the receive result still
        // reaches the view. A failed receive is reported through receive with code "-9999".
        Observable.zip(mModel.receive(sessionId), mModel.signinInfo(sessionId).onErrorReturnItem(new BaseRespose<>("-9999", null)), new BiFunction<BaseRespose<ReceiveSubsidy>, BaseRespose<SigninInfo>, Object>() {
            @Override
            public Object apply(BaseRespose<ReceiveSubsidy> receiveSubsidyBaseRespose, BaseRespose<SigninInfo> signinInfoBaseRespose) throws Throwable {

                if (getView() != null) {
                    // receive is reported before remainTimes, within the same combiner call.
                    getView().receive(receiveSubsidyBaseRespose);
                }

                // Stays -1 when the count request failed, because its replacement item carries
                // null data, or when the reply had no data, and the view is given -1 as is; a
                // reply with subsidyRemainTimes 2 sends 2.
                int remainTimes = -1;
                if (signinInfoBaseRespose != null && signinInfoBaseRespose.data != null) remainTimes = signinInfoBaseRespose.data.subsidyRemainTimes;

                if (getView() != null) getView().remainTimes(remainTimes);
                return "";
            }
        })

                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object object) {
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().receive(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * Unlike listTimeFrame, this delivers the time-frame config through the view's checkTimeFrame,
     * paired with fresh frame info for the same session.
     */
    @Override
    public void checkTimeFrame(String sessionId) {
        if (mModel == null) {
            return;
        }

        // Both results are delivered together, time frame first and then frame info. A failure in
        // either request is reported to both with code "-9999".
        Observable.zip(mModel.listTimeFrame(), mModel.frameInfo(sessionId), new BiFunction<BaseRespose<TimeFrameConfig>, BaseRespose<FrameInfo>, Object>() {
            @Override
            public Object apply(BaseRespose<TimeFrameConfig> timeFrameConfigBaseRespose, BaseRespose<FrameInfo> frameInfoBaseRespose) throws Throwable {
                if (getView() != null) {
                    getView().checkTimeFrame(timeFrameConfigBaseRespose);
                }

                if (getView() != null) {
                    getView().frameInfo(frameInfoBaseRespose);
                }
                return "";
            }
        })

                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))

                .subscribe(new RxSubscriber<Object>() {
                    @Override
                    protected void _onNext(Object object) {
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().checkTimeFrame(new BaseRespose<>("-9999", msg));
                            getView().frameInfo(new BaseRespose<>("-9999", msg));
                        }
                    }
                });

    }

    /**
     * Sets up the fade as the app bar collapses: the view's initAppLayout receives the scrolled
     * distance as a fraction of maxScrollOffsetDistance, capped at 1.
     */
    public void initAppBarLayout(AppBarLayout appbar) {
        //状态栏高度
        int statusH = QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext());

        // The limit is computed once, from the scroll range at the moment this runs: total scroll
        // range minus status bar height plus the qb_px_90 dimension. For example, a range of 600,
        // a status bar of 60 and a dimension of 90 give 630 px, and a later change in the range is
        // not picked up.
        int maxScrollOffsetDistance = appbar.getTotalScrollRange()
                - statusH
                + UIUtils.getDimenPixel(R.dimen.qb_px_90);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // AppBarLayout reports an offset of 0 when expanded and negative values while
                // collapsing, so the absolute value is the distance scrolled; with a 630 px limit,
                // an offset of -315 gives 0.5.
                float alpha = MathUtils.division(Math.abs(offset), maxScrollOffsetDistance);

                if (getView() != null) {
                    // Math.min caps the value at 1, since the scrolled distance can exceed the
                    // limit whenever the status bar height is greater than the added dimension.
                    getView().initAppLayout(Math.min(1f, alpha));
                }
            }
        });

    }

    /**
     * Jumps rather than animates: the bar's offset is set straight to -scrollTo, so 0 fully
     * expands it and 200 collapses it by 200 px. The app bar must sit in a CoordinatorLayout, or
     * the layout params cast fails, and nothing happens when its behavior is not an
     * AppBarLayout.Behavior.
     */
    public void appbarScrolltoTop(AppBarLayout appbar, int scrollTo) {
        // 滚动到顶部
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();

        CoordinatorLayout.Behavior behavior = params.getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior)
                    behavior;

            appBarLayoutBehavior.setTopAndBottomOffset(-scrollTo);
        }
    }

    /**
     * fling(0) starts a zero-velocity fling, replacing any fling still running, before
     * smoothScrollTo animates back to the top.
     */
    public void nestScrolltoTop(NestedScrollView nestScroll) {
        // 滚动到顶部
        nestScroll.fling(0);
        nestScroll.smoothScrollTo(0, 0);
    }

}
