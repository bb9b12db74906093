/*
 * Counts the seconds that MainActivity is in the foreground. Once 15 seconds have passed and the
 * frame-info reply reports remaining subsidy times above zero, it opens SidyEnterActivity, once
 * per process. check stores the activity weakly, registers an application-wide lifecycle callback
 * and fires the frame-info request. It starts the one-second countdown only after every dialog
 * open in DialogFragmentManager has been dismissed. The callback stops and resumes the timer with
 * MainActivity, stops it for GuideWMActivity, and tears the manager down when any unlisted
 * activity is created. showDetail is reached both from the timer and from the network reply, so
 * whichever finishes later triggers the screen.
 */
package com.jalvadex.app.mrjx.ui.sidy.manager;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.FrameInfo;
import com.jalvadex.app.mrjx.bean.svo.ReceiveSubsidy;
import com.jalvadex.app.mrjx.callback.RxCallback;
import com.jalvadex.app.mrjx.ui.guide.act.GuideWMActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftBannerActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NGiftCateActivity;
import com.jalvadex.app.mrjx.ui.guide.act.NewGiftActivity;
import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.main.manager.JTActivityLifecycleCallbacks;
import com.jalvadex.app.mrjx.ui.search.act.ClipBoardActivity;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyEnterActivity;
import com.jalvadex.app.mrjx.ui.splash.act.SplashActivity;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.view.cdown.UICountDownTimer;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

public class SidyManager {
    private static SidyManager mInstance;

    private SidyManager() {
    }

    public static SidyManager getInstance() {
        if (mInstance == null) {
            synchronized (SidyManager.class) {
                if (mInstance == null) {
                    mInstance = new SidyManager();
                }
            }
        }
        return mInstance;
    }

    private UICountDownTimer mCustomCountDownTimer;
    /**
     * Seconds counted so far; showDetail needs at least 15.
     */
    private int mSecond;
    /**
     * False when started from splash. The resume and pause handlers ignore events until it turns
     * true, which happens when NGiftCateActivity is destroyed.
     */
    private boolean mReadyStart;
    /**
     * Set only by a successful frame-info reply; while it stays 0, showDetail does nothing.
     */
    private int mRemainTimes;
    /**
     * Static, so it survives onDestory. Once showDetailImpl sets it, every later check returns at
     * once, and nothing in this class resets it.
     */
    private static boolean IsEnter = false;
    /**
     * Number of dialogs still open when check ran; the dismiss listener counts it down.
     */
    private int mUnDisCount;
    /**
     * Held weakly so the singleton does not keep the activity alive; read by checkShow,
     * showDetailImpl and the teardown methods.
     */
    private WeakReference<AppCompatActivity> mActivty;

    /**
     * Activities are matched by simple class name; a null activity gives null, which the callbacks
     * treat as no match.
     */
    private String actName(Activity act) {
        String actName = null;
        if (act != null) {
            actName = act.getClass().getSimpleName();
        }
        return actName;
    }

    private Application.ActivityLifecycleCallbacks mCallback = null;

    private void registerAppLife(AppCompatActivity act) {
        // Only one callback is registered at a time; while mCallback is set, further calls do
        // nothing.
        if (mCallback == null) {
            mCallback = new JTActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    super.onActivityCreated(activity, bundle);
                    String actName = actName(activity);

                    // Activities in this list neither stop nor reset the count. GuideWMActivity
                    // stops the timer, and creating any other activity destroys the manager, which
                    // ends this countdown.
                    if (TextUtils.equals(actName, MainActivity.class.getSimpleName())
                            || TextUtils.equals(actName, SplashActivity.class.getSimpleName())
                            || TextUtils.equals(actName, NewGiftActivity.class.getSimpleName())
                            || TextUtils.equals(actName, NGiftBannerActivity.class.getSimpleName())
                            || TextUtils.equals(actName, NGiftCateActivity.class.getSimpleName())
                            || TextUtils.equals(actName, ClipBoardActivity.class.getSimpleName())) {
                        // 这些页面不影响计时
                    } else if (TextUtils.equals(actName, GuideWMActivity.class.getSimpleName())) {
                        checkTimerStatus(false);
                    } else {
                        SidyManager.onDestory();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    String actName = actName(activity);
                    if (TextUtils.isEmpty(actName))
                        return;

                    if (!mReadyStart)
                        return;

                    if (TextUtils.equals(actName, SplashActivity.class.getSimpleName()))
                        return;

                    // Only MainActivity resuming restarts the timer. mSecond is kept, so with 9
                    // seconds counted the count continues from 9.
                    if (TextUtils.equals(MainActivity.class.getSimpleName(), actName)) {
                        checkTimerStatus(true);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    super.onActivityPaused(activity);
                    String actName = actName(activity);
                    if (TextUtils.isEmpty(actName))
                        return;

                    if (!mReadyStart)
                        return;

                    if (TextUtils.equals(actName, SplashActivity.class.getSimpleName()))
                        return;

                    if (mReadyStart && TextUtils.equals(MainActivity.class.getSimpleName(), actName)) {
                        checkTimerStatus(false);
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    super.onActivityStopped(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    super.onActivityDestroyed(activity);
                    String actName = actName(activity);

                    if (TextUtils.isEmpty(actName))
                        return;

                    // In the splash flow, the destruction of NGiftCateActivity enables counting
                    // and fires the frame-info request with the stored activity, if the user is
                    // logged in.
                    if (!mReadyStart) {
                        if(TextUtils.equals(actName, NGiftCateActivity.class.getSimpleName())){
                            mReadyStart = true;
                            if (UserConstant.isLogIn() && mActivty != null) {
                                checkShow(mActivty.get());
                            }
                        }
                    }

                    // Destroying MainActivity unregisters the callback and clears mCallback, but
                    // leaves the timer and the activity reference alone.
                    if (activity != null && TextUtils.equals(actName, MainActivity.class.getSimpleName())) {
                        unregisterAppLifeCallback(activity.getApplication());
                    }
                }
            };
            act.getApplication().registerActivityLifecycleCallbacks(mCallback);
        }
    }

    private void unregisterAppLifeCallback(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(mCallback);
            mCallback = null;
        }
    }

    /**
     * Falls back to the application object from UIUtils.getContext() when the stored activity is
     * gone, because the callback was registered on the application.
     */
    private void immediatelyCacelAppLife() {
        if (mCallback == null)
            return;
        if (mActivty != null && mActivty.get() != null) {
            unregisterAppLifeCallback(mActivty.get().getApplication());
            mActivty.clear();
        } else {
            unregisterAppLifeCallback(UIUtils.getContext());
        }
        mActivty = null;
    }

    public void check(AppCompatActivity act, boolean isSplash) {
        // Clears any earlier callback, timer and activity reference before starting over.
        getInstance().destoryImpl();
        if (IsEnter)
            return;

        if (act == null)
            return;
        mActivty = new WeakReference<>(act);
        // isSplash=true defers the frame-info request and the callback's timer control until
        // NGiftCateActivity is destroyed.
        mReadyStart = !isSplash;
        registerAppLife(act);

        if (mReadyStart && UserConstant.isLogIn()) {
            checkShow(act);
        }

        //等所有弹窗消失之后再开启定时
        mUnDisCount = DialogFragmentManager.getInstance().checkDismiss();
        // Example: with two dialogs open the count is 2. The first dismissal leaves 1, and the
        // second reaches 0 and starts the countdown.
        if (mUnDisCount == 0) {
            initCountDown();
        } else {
            DialogFragmentManager.getInstance().registerDissCallback(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mUnDisCount--;
                    if (mUnDisCount <= 0) {
                        initCountDown();
                    }
                }
            });
        }
    }

    private void noticeHomeGuide() {
        RxManager rxManager = new RxManager();
        rxManager.post("HOME_GUIDE", "HOME_GUIDE");
    }

    private void showDetail() {
        // Needs 15 counted seconds, a logged-in user and mRemainTimes above 0 all at once. If the
        // reply comes late, the tick at 15 finds mRemainTimes 0 and returns. The later reply then
        // finds mSecond already at 15 and opens the screen.
        if (mSecond < 15)
            return;

        if (UserConstant.isLogIn()) {
            if (mRemainTimes <= 0)
                return;

            showDetailImpl();
        }
    }

    private void checkShow(AppCompatActivity act) {
        if (act == null)
            return;

        frameInfo(act, new RxCallback<FrameInfo>() {
            @Override
            public void onNext(BaseRespose<FrameInfo> beanBaseRespose) {
                boolean isAnswer = false;
                // Only code "0" with non-null data counts as an answer. Any other reply, or an
                // error, destroys the manager, which also releases the timer.
                if (beanBaseRespose != null && TextUtils.equals("0", beanBaseRespose.code)
                        && beanBaseRespose.data != null) {
                    isAnswer = true;
                    mRemainTimes = beanBaseRespose.data.subsidyRemainTimes;
                }

                if (isAnswer) {
                    showDetail();
                } else {
                    SidyManager.onDestory();
                }
            }

            @Override
            public void onError(String s) {
                mRemainTimes = 0;
                SidyManager.onDestory();
            }
        });
    }

    private void receive(AppCompatActivity act) {
        Observable<BaseRespose<ReceiveSubsidy>> rxReceive = receiveNet(UserConstant.getSessionIdNull());
        // The request is disposed when the activity reaches ON_DESTROY. Errors are shown as a
        // toast, and a successful reply is checked but not acted on here.
        rxReceive.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(act, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ReceiveSubsidy>>() {
                    @Override
                    protected void _onNext(BaseRespose<ReceiveSubsidy> infoBeanBaseRespose) {
                        if (infoBeanBaseRespose == null)
                            return;
                        if (!TextUtils.equals("0", infoBeanBaseRespose.code)) {
                            if (!TextUtils.isEmpty(infoBeanBaseRespose.errmsg)) {
                            }
                            return;
                        }

                        if (infoBeanBaseRespose.data == null)
                            return;
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (!TextUtils.isEmpty(s))
                            JTToast.showShort(s);
                    }
                });
    }

    /**
     * Relays the subscription's result or error message to the given callback; the subscription is
     * disposed on the activity's ON_DESTROY.
     */
    private void frameInfo(AppCompatActivity act, RxCallback rxcal) {
        Observable<BaseRespose<FrameInfo>> rxReceive = frameInfoNet(UserConstant.getSessionIdNull());
        rxReceive.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider
                        .from(act, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<FrameInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<FrameInfo> infoBeanBaseRespose) {
                        if (rxcal != null) {
                            rxcal.onNext(infoBeanBaseRespose);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String s) {
                        if (rxcal != null) {
                            rxcal.onError(s);
                        }
                    }
                });
    }

    private Observable<BaseRespose<ReceiveSubsidy>> receiveNet(String session) {
        return Api.getDefault(1)
                .receiveSubsidy(session)
                .map(new RxFunc<ResponseBody, BaseRespose<ReceiveSubsidy>>() {
                    @Override
                    public BaseRespose<ReceiveSubsidy> action(ResponseBody body) {
                        BaseRespose<ReceiveSubsidy> beanBaseRespose = null;
                        // The body is read to a string and parsed with a TypeToken, so Gson keeps
                        // the generic response type. An empty body leaves the value null before
                        // RxBaseRespose.checkNull.
                        String json = RspJson2Bean.getJson(body);

                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            beanBaseRespose = gson.fromJson(json, new TypeToken<BaseRespose<ReceiveSubsidy>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(beanBaseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    private Observable<BaseRespose<FrameInfo>> frameInfoNet(String session) {
        return Api.getDefault(1)
                .frameInfo(session)
                .map(new RxFunc<ResponseBody, BaseRespose<FrameInfo>>() {
                    @Override
                    public BaseRespose<FrameInfo> action(ResponseBody body) {
                        BaseRespose<FrameInfo> beanBaseRespose = null;
                        String json = RspJson2Bean.getJson(body);

                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            // Same parsing path as receiveNet, typed for FrameInfo.
                            beanBaseRespose = gson.fromJson(json, new TypeToken<BaseRespose<FrameInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(beanBaseRespose);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    private void initCountDown() {
        // Posts the HOME_GUIDE event each time the countdown is rebuilt.
        noticeHomeGuide();

        releaseCountDown();
        // Ticks every 1000 ms; the count is ended from onTick, not through onFinish.
        mCustomCountDownTimer = new UICountDownTimer(2137483L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The tick after mSecond reaches 15 calls showDetail and releases the timer, so
                // after that only the frame-info reply can still trigger the screen.
                if (mSecond >= 15) {
                    showDetail();
                    releaseCountDown();
                    return;
                }
                mSecond++;
            }

            @Override
            public void onFinish() {
            }
        };
        mCustomCountDownTimer.start();
    }

    private void checkTimerStatus(boolean isStart) {
        // The timer is null before the countdown starts and after release, so lifecycle events in
        // those windows are ignored.
        if (mCustomCountDownTimer == null)
            return;

        if (isStart) {
            // Exceptions from resume or stop are caught and printed, so timer state does not break
            // the lifecycle callback.
            try {
                mCustomCountDownTimer.resume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                mCustomCountDownTimer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showDetailImpl() {
        if (mActivty != null && mActivty.get() != null) {
            // Set before launching, so any later check exits early. The manager is destroyed even
            // when the activity reference is gone.
            IsEnter = true;
            SidyEnterActivity.startAction(mActivty.get());
        }
        onDestory();
    }

    private void releaseCountDown() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.onDestory();
            mCustomCountDownTimer = null;
        }
    }

    private void destoryImpl() {
        immediatelyCacelAppLife();
        releaseCountDown();
        if (mActivty != null) {
            mActivty.clear();
            mActivty = null;
        }
    }

    public static void onDestory() {
        // Cleans up like destoryImpl, but IsEnter is static and stays as it is. The next
        // getInstance builds a new manager with mSecond and mRemainTimes at 0.
        if (mInstance != null) {
            mInstance.immediatelyCacelAppLife();
            mInstance.releaseCountDown();
            mInstance.mActivty = null;
        }
        mInstance = null;
    }
}
