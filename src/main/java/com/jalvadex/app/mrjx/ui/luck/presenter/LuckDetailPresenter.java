/*
 * Presenter for a lottery detail screen: each network method asks the model for an Observable,
 * binds it to the screen's lifecycle so the subscription ends at ON_DESTROY, and passes the result
 * to the view, with most failures turned into responses with code "-9999". lotteryInfo is the
 * entry point for the detail: it merges detail, forecast and extra info so the remaining draw
 * count is set on the detail before the view sees it, and the forecast is shown only for a
 * finished lottery with a non-empty list. Guess-like goods are requested only after an
 * asynchronous device id lookup answers, and that request is posted to the main thread. The
 * remaining methods are view helpers for scroll resets, toolbar margins, a toolbar fade driven by
 * the app bar offset, and image viewer setup.
 */
package com.jalvadex.app.mrjx.ui.luck.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.bean.enums.HomeType;
import com.jalvadex.app.mrjx.bean.enums.MissionPage;
import com.jalvadex.app.mrjx.bean.svo.ExtInfo;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.svo.LotteryDraw;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.callback.luck.ILuckCallback;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.luck.contact.LuckDetailContact;
import com.jalvadex.app.mrjx.ui.luck.manager.LuckCodeManager;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.imagewatcher.callback.OnStateChangedListener;
import com.jalvadex.imagewatcher.load.PathLoader;
import com.jalvadex.imagewatcher.ui.ImageWatcher;
import com.jalvadex.imagewatcher.ui.ImageWatcherHelper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function3;

import java.util.List;

public class LuckDetailPresenter extends LuckDetailContact.Presenter {

    /**
     * 抽奖详情
     */
    private void lotteryDetail(final String sessionId, Long id) {
        // Each request method returns early when no model is attached, so a call made before the
        // presenter is bound sends nothing and gives the view no callback.
        if (mModel == null) {
            return;
        }
        // AutoDispose ends the subscription at ON_DESTROY, so neither callback reaches the view
        // after the screen is destroyed.
        mModel.lotteryDetail(sessionId, id)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<LotteryActive>>() {
                    @Override
                    protected void _onNext(BaseRespose<LotteryActive> respose) {
                        if (getView() != null) {
                            // The view gets the response whatever its code; checking code and data
                            // is left to luckDetail.
                            getView().luckDetail(respose);
                            // 开奖显示预告
                            if (respose != null && respose.data != null && respose.data.isFinished()) {
                                // Only a finished lottery triggers the forecast request, and it is
                                // started after luckDetail returns, so the view always sees the
                                // detail first.
                                forecastLottery(sessionId);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            // A network failure comes through the same luckDetail callback as a
                            // response with code "-9999" and the error text, so the view handles
                            // success and failure in one place.
                            getView().luckDetail(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    @Override
    public void forecastLottery(final String sessionId) {
        if (mModel == null) {
            return;
        }
        mModel.forecastLottery(sessionId, 1)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<LotteryActive>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<LotteryActive>> respose) {
                        // Only a code "0" response with data is forwarded; any other code and any
                        // error are dropped, so the view keeps whatever forecast it already shows.
                        if (respose != null && TextUtils.equals("0", respose.code) && respose.data != null && getView() != null) {
                            getView().forecastLottery(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {}
                });
    }

    /**
     * 抽奖详情及抽奖预告
     */
    private void lotteryForecastDetail(final String sessionId, Long id) {
        if (mModel == null) {
            return;
        }
        // The three requests run together and apply runs only once all three have answered. If any
        // of them fails, apply is skipped and the error handler below passes the failure to the
        // view as a detail response with code "-9999".
        Observable.zip(mModel.lotteryDetail(sessionId, id), mModel.forecastLottery(sessionId, 1), mModel.extInfo(sessionId), new Function3<BaseRespose<LotteryActive>, BaseRespose<List<LotteryActive>>, BaseRespose<ExtInfo>, BaseRespose<List<LotteryActive>>>() {
            @Override
            public BaseRespose<List<LotteryActive>> apply(BaseRespose<LotteryActive> respose, BaseRespose<List<LotteryActive>> listBaseRespose, BaseRespose<ExtInfo> extInfoBaseRespose) throws Throwable {
                // The view is updated from inside apply itself; the value it returns is ignored by
                // the empty _onNext below.
                if (LuckDetailPresenter.this.getView() != null && respose != null) {
                    Integer lotteryResidueDegrees = null;
                    if (extInfoBaseRespose != null && extInfoBaseRespose.data != null) {
                        // The remaining draw count comes from the ext info request and is copied
                        // onto the detail; if ext info or its data is null, the field is set to
                        // null, replacing whatever the detail response held.
                        lotteryResidueDegrees = extInfoBaseRespose.data.lotteryResidueDegress;
                    }
                    if (respose.data != null) {
                        respose.data.lotteryResidueDegree = lotteryResidueDegrees;
                    }
                    // As in lotteryDetail, the detail is passed on whatever its code, while the
                    // forecast below needs code "0".
                    getView().luckDetail(respose);
                    // 开奖显示预告
                    if (respose.data != null && respose.data.lottery != null && respose.data.isFinished()) {
                        // 获取最终结果
                        if (listBaseRespose != null && TextUtils.equals("0", listBaseRespose.code) && listBaseRespose.data != null && listBaseRespose.data.size() > 0) {
                            getView().forecastLottery(listBaseRespose);
                        }
                    }
                }
                return new BaseRespose<>("-9999", "ok");
            }
        })
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe(new RxSubscriber<BaseRespose<List<LotteryActive>>>() {
                @Override
                protected void _onNext(BaseRespose<List<LotteryActive>> result) {}
            }, new RxThrowable() {
                @Override
                public void _onError(String msg) {
                    if (getView() != null) {
                        getView().luckDetail(new BaseRespose<>("-9999", msg));
                    }
                }
            });
    }

    @Override
    public void extInfo(final String sessionId) {
        if (mModel == null) {
            return;
        }
        mModel.extInfo(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ExtInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<ExtInfo> respose) {
                        if (respose != null && TextUtils.equals("0", respose.code)) {
                            ExtInfo info = respose.data;
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {}
                });
    }

    @Override
    public void drawLottery(final String sessionId, Long id) {
        if (mModel == null) {
            return;
        }
        mModel.drawLottery(sessionId, id)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<LotteryDraw>>() {
                    @Override
                    protected void _onNext(BaseRespose<LotteryDraw> respose) {
                        // Only a code "0" response with data reaches drawLottery; a server
                        // response with another code is dropped, while a network failure is
                        // reported as code "-9999", so the view sees transport errors but not
                        // refusals.
                        if (respose != null && TextUtils.equals("0", respose.code) && respose.data != null && getView() != null) {
                            getView().drawLottery(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().drawLottery(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    /**
     * 抽奖详情
     */
    @Override
    public void lotteryInfo(String sessionId, Long id) {
        // The public detail call goes through the combined request, so the remaining draw count
        // and, for a finished lottery, the forecast arrive together with the detail.
        lotteryForecastDetail(sessionId, id);
    }

    @Override
    public void setAddress(final String sessionId, final Long id, String lotteryCode, String addressDetail) {
        if (mModel == null) {
            return;
        }
        mModel.setAddress(sessionId, lotteryCode, addressDetail)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<String>>() {
                    @Override
                    protected void _onNext(BaseRespose<String> respose) {
                        if (respose != null) {
                            // On success the detail is requested again before the view is told, so
                            // the screen refreshes from the server; that reload finishes later and
                            // is not awaited.
                            if (TextUtils.equals(respose.code, "0")) {
                                lotteryInfo(sessionId, id);
                                getView().setAddress();
                            } else if (!TextUtils.isEmpty(respose.errmsg)) {
                                // Refusals with a message and network errors are shown as a short
                                // toast rather than sent to the view; an empty message shows
                                // nothing.
                                ToastUtil.showShort(respose.errmsg);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtil.showShort(msg);
                        }
                    }
                });
    }

    @Override
    public void joinLottery(String sessionId, final LotteryActive luck, final boolean isCurrent) {
        // Without a lottery, or a lottery id, no request is made and the view gets no callback.
        if (luck != null && luck.lottery != null && luck.lottery.lotteryId != null) {
            if (mModel == null) {
                return;
            }
            mModel.joinLottery(sessionId, luck.lottery.lotteryId)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<BaseRespose<LuckJoin>>() {
                        @Override
                        protected void _onNext(BaseRespose<LuckJoin> respose) {
                            if (getView() != null) {
                                // The lottery id and isCurrent are passed back with the result so
                                // the view can match it to the entry that was joined.
                                getView().joinLuck(respose, luck.lottery.lotteryId, isCurrent);
                            }
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String msg) {
                            if (getView() != null) {
                                getView().joinLuck(new BaseRespose<>("-9999", msg), luck.lottery.lotteryId, isCurrent);
                            }
                        }
                    });
        }
    }

    private void maintainCatSkus(String sessionId, Integer catId, final int page, int size) {
        if (mModel == null) {
            return;
        }
        // The response goes to the same listGoods callback as guessLike, so the view cannot tell
        // the two sources apart from the callback alone.
        mModel.maintainCatSkus(sessionId, catId, page, size)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> respose) {
                        if (getView() != null) {
                            getView().listGoods(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listGoods(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    private void guessLike(String sessionId, final int pageNo, int pageSize, Integer hasCoupon, int type, String deviceId) {
        if (mModel == null) {
            return;
        }
        mModel.guessLike(sessionId, pageNo, pageSize, hasCoupon, type, deviceId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> respose) {
                        if (getView() != null) {
                            getView().listGoods(respose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        if (getView() != null) {
                            getView().listGoods(new BaseRespose<>("-9999", msg));
                        }
                    }
                });
    }

    @Override
    public void listNetData(final String sessionId, final int pageNo, HomeType type) {
        // Only GUESSLIKE starts a load here; any other type returns with no view callback.
        if (HomeType.GUESSLIKE == type) {
            MSA(sessionId, pageNo);
        } else if (HomeType.SHENGXIAN == type) {
        }
    }

    private void MSA(final String sessionId, final int pageNo) {
        // The goods request waits for the device id lookup and uses the id and id type it reports.
        DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean supported, int idType, String opaId, final String deviceId) {
                // guessLike is posted to the main thread instead of running inside the lookup
                // callback.
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // Page size is fixed at 10 and no coupon filter is sent; the id type from
                        // the lookup is passed as guessLike's type argument.
                        guessLike(sessionId, pageNo, 10, null, idType, deviceId);
                    }
                });
            }
        });
    }

    public void showDialog(FragmentActivity activity, MissionPage page, LotteryActive actives, final ILuckCallback callback) {
        LuckCodeManager.getInstance().show(activity, page, actives, callback);
    }

    public void appbarScrolltoTop(AppBarLayout scrollView) {
        // The layout params must be CoordinatorLayout.LayoutParams or the cast throws; setting the
        // behavior's offset to 0 moves the app bar back to fully expanded, and with any other
        // behavior nothing happens.
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) scrollView.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(0);
        }
    }

    /**
     * 滚动到顶
     */
    public void nestScrolltoTop(NestedScrollView nestedScrollView) {
        // fling(0) is called before the smooth scroll so that any running fling does not carry the
        // view away from the top.
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    public void adjustToolbar(View toolbar, int statusbarHeight, int topr, int bottomr) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
        // Example: a status bar of 60 px and topr of 20 give a top margin of 80, so the toolbar
        // sits just below the status bar plus the extra gap.
        params.topMargin = statusbarHeight + topr; // 更新Toolbar位置
        params.bottomMargin = bottomr ; // 更新Toolbar位置
        toolbar.setLayoutParams(params);
        toolbar.requestLayout();
    }

    @Override
    public void initAppLayout(final AppBarLayout appBarLayout) {
        if (appBarLayout == null) {
            return;
        }

        final ArgbEvaluatorCompat mArgbValue = new ArgbEvaluatorCompat();
        // The setup runs later from the view's message queue rather than inside this call.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (appBarLayout == null) {
                    return;
                }
                // Example: if the dimension is 960 px and the status bar is 60 px, maxOffset is
                // (960 - 60) / 3 = 300, so the toolbar is fully opaque after 300 px of collapse.
                final int maxOffset = (UIUtils.getDimenPixel(com.jalvadex.app.mrjx.R.dimen.qb_px_320) - QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext())) / 3;
                // The toolbar starts at progress 0 with fully transparent white, before any offset
                // change arrives.
                mView.get().initAppLayout(0, Color.parseColor("#00FFFFFF"));
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // Example: an offset of -150 with maxOffset 300 gives progress 0.5 and
                        // half-transparent white; -450 gives 1.5, which is clamped to 1 for both
                        // the color and the progress passed to the view.
                        float progress = MathUtils.division(Math.abs(verticalOffset), maxOffset);
                        int color = mArgbValue.evaluate(Math.min(1, progress),
                                Color.parseColor("#00FFFFFF"),
                                Color.parseColor("#FFFFFFFF"));
                        if (mView != null && mView.get() != null) {
                            mView.get().initAppLayout(Math.min(1, progress), color);
                        }
                    }
                });
            }
        });
    }

    private void realseWatcher(ImageWatcherHelper iwHelper) {
        if (iwHelper != null) {
            iwHelper.onDestory();
        }
    }

    /**
     * 初始化
     */
    public ImageWatcherHelper initWatcherHelper(Context context, ImageWatcherHelper iwHelper, int curpostion) {
        /* 回收 */
        this.realseWatcher(iwHelper);

        // context is cast to Activity, so any other Context throws here; the helper passed in has
        // just been destroyed, so callers should keep only the one returned.
        ImageWatcherHelper mImageWatcherHelper = ImageWatcherHelper.with((Activity) context, new PathLoader())
                .setInitPosition(curpostion)
                .setOnStateChangedListener(new OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int position, Object path, float progress, int state) {

                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Object path, int state) {

                    }
                });

        return mImageWatcherHelper;
    }

}
