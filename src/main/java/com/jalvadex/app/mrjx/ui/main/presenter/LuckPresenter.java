/*
 * Drives a lottery screen. It loads running or upcoming lotteries, joins one, loads a goods list,
 * and adjusts the app bar, scroll views and image viewer. Network calls go through mModel and are
 * bound to ON_DESTROY, and their results reach the view only while getView is non-null.
 * processingLottery shows the active lotteries and falls back to forecastLottery when that list is
 * empty. listNetData first obtains device identifiers from DeviceManager and then issues guessLike
 * from the main-thread queue. The UI helpers keep no state of their own; the caller holds the
 * ImageWatcherHelper and passes it back in.
 */
package com.jalvadex.app.mrjx.ui.main.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.appbar.AppBarLayout;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.bean.enums.HomeType;
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.LotteryActive;
import com.jalvadex.app.mrjx.bean.vo.LuckJoin;
import com.jalvadex.app.mrjx.qm.util.QMUIDisplayHelper;
import com.jalvadex.app.mrjx.ui.login.manager.DeviceManager;
import com.jalvadex.app.mrjx.ui.main.contract.LuckContact;
import com.jalvadex.app.mrjx.util.MathUtils;
import com.jalvadex.app.mrjx.util.msa.MSAHelper;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.imagewatcher.callback.OnStateChangedListener;
import com.jalvadex.imagewatcher.load.PathLoader;
import com.jalvadex.imagewatcher.ui.ImageWatcher;
import com.jalvadex.imagewatcher.ui.ImageWatcherHelper;

import java.util.List;

public class LuckPresenter extends LuckContact.Presenter {

    /**
     * Lotteries are shown only for a non-null response with code "0" and non-null data. Any other
     * response, and every error, leaves the view untouched.
     */
    @Override
    public void forecastLottery(String sessionId) {
        mModel.forecastLottery(sessionId, 1)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<LotteryActive>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<LotteryActive>> resposeBaseRespose) {
                        if (resposeBaseRespose != null && TextUtils.equals("0", resposeBaseRespose.code)) {
                            if (resposeBaseRespose.data != null && getView() != null) {
                                getView().listLuck(resposeBaseRespose);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * The request is made only when the lottery id is present; otherwise nothing is sent and the
     * view gets no callback. luck, index and current are handed back unchanged with the result, on
     * success and on failure alike.
     */
    @Override
    public void joinLottery(String sessionId, final LotteryActive luck, final int index, final boolean current) {
        if (luck != null && luck.lottery != null && luck.lottery.lotteryId != null) {
            mModel.joinLottery(sessionId, luck.lottery.lotteryId)
                    .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new RxSubscriber<BaseRespose<LuckJoin>>() {
                        @Override
                        protected void _onNext(final BaseRespose<LuckJoin> response) {
                            if (getView() != null) {
                                getView().joinLuck(response, luck, index, current);
                            }
                        }
                    }, new RxThrowable() {
                        @Override
                        public void _onError(String msg) {
                            if (getView() != null) {
                                // A failure becomes a response with code "-9999" carrying the
                                // error message, so joinLuck receives both outcomes the same way.
                                getView().joinLuck(new BaseRespose("-9999", msg), luck, index, current);
                            }
                        }
                    });
        }
    }

    /**
     * Only a response with code "0" and non-null data is acted on. A non-empty list goes to
     * listLuck, while an empty one triggers forecastLottery with the same session. Errors produce
     * no view update.
     */
    @Override
    public void processingLottery(final String sessionId, final int index) {
        mModel.activeLottery(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<LotteryActive>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<LotteryActive>> resposeBaseRespose) {
                        if (resposeBaseRespose != null && TextUtils.equals("0", resposeBaseRespose.code)) {
                            if (resposeBaseRespose.data != null && getView() != null) {
                                if (TextUtils.equals("0", resposeBaseRespose.code)) {
                                    if (resposeBaseRespose.data.size() > 0) {
                                        if (getView() != null) {
                                            getView().listLuck(resposeBaseRespose);
                                        }
                                    } else {
                                        forecastLottery(sessionId);
                                    }
                                }
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * Forwards only the session and page number; the request itself waits for the device-id
     * callback in MSA.
     */
    @Override
    public void listNetData(final String sessionId, final int pageNo, final HomeType homeType) {
        MSA(sessionId, pageNo);
    }

    /**
     * Requests device identifiers, and once the callback fires, posts guessLike to the main thread
     * with page size 10 and a null hasCoupon. Of the callback values, only type and vaid are
     * passed on, and vaid is sent as the userId argument.
     */
    private void MSA(final String sessionId, final int pageNo) {
        DeviceManager.deviceId(new MSAHelper.AppIdsUpdater() {
            @Override
            public void deviceId(boolean isSupported, final int type, final String oaid, final String vaid) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        guessLike(sessionId, pageNo, 10, null, type, vaid);
                    }
                });
            }
        });
    }

    /**
     * Any non-null response goes to listGoods whatever its code; errors are dropped without a view
     * update.
     */
    private void maintainCatSkus(final String sessionId, Integer id, final int pageNo, final int pageSize) {
        mModel.maintainCatSkus(sessionId, id, pageNo, pageSize)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> resposeBaseRespose) {
                        if (resposeBaseRespose != null && getView() != null) {
                            getView().listGoods(resposeBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * Unlike the lottery loaders, this one also reports errors to listGoods, as a response with
     * code "-9999" and the message.
     */
    private void guessLike(final String sessionId, final int pageNo, final int pageSize, Integer hasCoupon, final int type, final String userId) {
        mModel.guessLike(sessionId, pageNo, pageSize, hasCoupon, type, userId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<Goods>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<Goods>> resposeBaseRespose) {
                        if (getView() != null) {
                            getView().listGoods(resposeBaseRespose);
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

    /**
     * Queries the active lotteries and, when the response code is "0", goes on to forecastLottery.
     * Other codes and errors produce no view update.
     */
    private void activeLottery(final String sessionId) {
        mModel.activeLottery(sessionId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(mLifecycle, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<List<LotteryActive>>>() {
                    @Override
                    protected void _onNext(BaseRespose<List<LotteryActive>> resposeBaseRespose) {
                        if (resposeBaseRespose != null && TextUtils.equals("0", resposeBaseRespose.code)) {
                            resposeBaseRespose.data = null;
                            if (resposeBaseRespose.data != null && resposeBaseRespose.data != null) {
                                if (getView() != null) {
                                    getView().listLuck(resposeBaseRespose);
                                }
                            } else {
                                forecastLottery(sessionId);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    /**
     * Sets the app bar behavior's offset back to 0, the top position, so the bar shows fully
     * expanded. The layout params must be CoordinatorLayout.LayoutParams or the cast throws, and
     * behaviors other than AppBarLayout.Behavior are left alone.
     */
    public void appbarScrolltoTop(AppBarLayout appBarLayout) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            final AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            appBarLayoutBehavior.setTopAndBottomOffset(0);
        }
    }

    /**
     * fling(0) replaces any running fling before smoothScrollTo animates back to the top.
     */
    public void nestScrolltoTop(NestedScrollView nestedScrollView) {
        nestedScrollView.fling(0);
        nestedScrollView.smoothScrollTo(0, 0);
    }

    //设置toolbar的边缘距离
    public void adjustToolbar(View view, int height, int top, int bottom) {
        // The view's layout params must be MarginLayoutParams. Only the top and bottom margins
        // change, and setLayoutParams is called again so the new margins are applied.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.topMargin = top;
        lp.bottomMargin = bottom;
        view.setLayoutParams(lp);
    }

    @Override
    public void initAppLayout(final AppBarLayout appBarLayout) {
        if (appBarLayout == null) {
            return;
        }
        final ArgbEvaluatorCompat mArgbValue = new ArgbEvaluatorCompat();
        // The body runs through post, after the current message on the view's queue, and it then
        // starts the view at ratio 0 with a fully transparent colour.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (appBarLayout == null) {
                    return;
                }
                // maxOverScroll is a third of the qb_px_320 dimension minus the status-bar height.
                // For 960 px and a 72 px status bar, it is (960 - 72) / 3 = 296.
                final int maxOverScroll = (UIUtils.getDimenPixel(R.dimen.qb_px_320) - QMUIDisplayHelper.getStatusBarHeight(UIUtils.getContext())) / 3;
                mView.get().initAppLayout(0f, Color.parseColor("#00FFFFFF"));
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // The scroll share from MathUtils.division is capped at 1, so the colour
                        // stops changing past maxOverScroll. ArgbEvaluatorCompat blends from
                        // transparent white to opaque white: a capped share of 0.5 gives white at
                        // about half alpha, and 1 gives opaque white.
                        int abs = Math.abs(verticalOffset);
                        float getDiv = MathUtils.division(abs, maxOverScroll);
                        float finalDiv = Math.min(1f, getDiv);
                        int barColor = Color.parseColor("#00FFFFFF");
                        int statusColor = Color.parseColor("#FFFFFFFF");
                        int color = mArgbValue.evaluate(finalDiv, barColor, statusColor);
                        if (mView != null && mView.get() != null) {
                            mView.get().initAppLayout(finalDiv, color);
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
     * Destroys the helper passed in before building a new one, so the caller must replace its
     * reference with the returned helper. context must be an Activity or the cast throws. position
     * sets the image shown first, and both state listeners are empty.
     */
    public ImageWatcherHelper initWatcherHelper(Context context, ImageWatcherHelper iwHelper, int position) {
        realseWatcher(iwHelper);
        iwHelper = ImageWatcherHelper.with((Activity) context, new PathLoader())
                .setInitPosition(position)
                .setOnStateChangedListener(new OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Object url, float showRatio, int mode) {
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Object url, int mode) {
                    }
                });
        return iwHelper;
    }

}
