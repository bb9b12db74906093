package com.jalvadex.app.mrjx.util.clip;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.ui.main.act.MainActivity;
import com.jalvadex.app.mrjx.ui.main.manager.JTActivityLifecycleCallbacks;
import com.jalvadex.app.mrjx.ui.order.act.FindSkuActivity;
import com.jalvadex.app.mrjx.ui.order.act.FindSkuResultActivity;
import com.jalvadex.app.mrjx.ui.order.act.OrderZanActionActivity;
import com.jalvadex.app.mrjx.ui.search.act.ClipBoardActivity;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyDetailActivity;
import com.jalvadex.app.mrjx.ui.sidy.act.SidyEnterActivity;
import com.jalvadex.app.mrjx.ui.splash.act.SplashActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.BrowserActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.baseapp.AppManager;

/**
 * Process-wide singleton that hooks the activity lifecycle to read the clipboard on resume, using
 * a reader chosen by API level.
 */
public class ClipboardController {
    /**
     * Holder idiom: the instance is created on the first getInstance() call, made thread-safe by
     * class initialization.
     */
    private static class Holder {
        private static final ClipboardController mInstance = new ClipboardController();
    }

    private BaseClipBoard mClipBoardDelegate;
    private Application.ActivityLifecycleCallbacks mCallback = null;
    private String currentActivityName = null;
    private Application mApplication = null;

    public static ClipboardController getInstance() {
        return Holder.mInstance;
    }

    protected ClipboardController() {
        initDelegate();
    }

    private void initDelegate() {
        if (null == mClipBoardDelegate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                mClipBoardDelegate = new ClipBoardQ();
            } else {
                mClipBoardDelegate = new ClipBoardBelowQ();
            }
        }
    }

    public String currentActName() {
        return currentActivityName;
    }

    /**
     * True when the current activity is one of the listed screens, or its name contains "NewGift"
     * or "NGift". A null or empty name gives false. Matching uses simple class names, so renaming
     * a listed class changes the result.
     */
    public boolean isNeedIntercept() {
        String current = currentActName();
        if (TextUtils.isEmpty(current)) {
            return false;
        }
        if (TextUtils.equals(ClipBoardActivity.class.getSimpleName(), current)) {
            return true;
        }
        if (current.contains("NewGift") || current.contains("NGift")) {
            return true;
        }
        if (TextUtils.equals(BrowserActivity.class.getSimpleName(), current)) {
            return true;
        }
        if (TextUtils.equals(JTAliBrowserActivity.class.getSimpleName(), current)) {
            return true;
        }
        if (TextUtils.equals(FindSkuActivity.class.getSimpleName(), current)) {
            return true;
        }
        if (TextUtils.equals(FindSkuResultActivity.class.getSimpleName(), current)) {
            return true;
        }
        if (TextUtils.equals(SidyEnterActivity.class.getSimpleName(), current)) {
            return true;
        }
        if (TextUtils.equals(SidyDetailActivity.class.getSimpleName(), current)) {
            return true;
        }
        if (TextUtils.equals(OrderZanActionActivity.class.getSimpleName(), current)) {
            return true;
        }
        return false;
    }

    /**
     * 在获取剪贴板之前注册Activity监听
     *
     * @param activity
     */
    public void registerAppLife(Activity activity, IClipBoardCallback callback) {
        // Registers only once. The callback from the first call is used for every later resume,
        // and callbacks passed in later calls are ignored.
        if (mCallback == null) {
            mCallback = new JTActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    super.onActivityCreated(activity, savedInstanceState);
                    if (activity != null) {
                        // ClipBoardActivity is tracked in AppManager. Creating any other activity
                        // finishes it.
                        if (TextUtils.equals(activity.getClass().getSimpleName(), ClipBoardActivity.class.getSimpleName())) {
                            AppManager.getInstance().addActivity(activity);
                        } else {
                            AppManager.getInstance().finishActivity(ClipBoardActivity.class);
                        }
                        currentActivityName = activity.getClass().getSimpleName();
                    }
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    String name = activity != null ? activity.getClass().getSimpleName() : null;
                    if (!TextUtils.isEmpty(name)) {
                        // Resuming the splash screen or ClipBoardActivity does not trigger a read.
                        if (TextUtils.equals(name, SplashActivity.class.getSimpleName())) {
                            return;
                        }
                        if (TextUtils.equals(ClipBoardActivity.class.getSimpleName(), name)) {
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(name)) {
                        getClipBoardText(activity, callback);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    super.onActivityPaused(activity);
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    super.onActivityDestroyed(activity);
                    if (activity != null) {
                        // Only destroying MainActivity unregisters the callbacks and clears
                        // mCallback, so the next registerAppLife() registers again.
                        if (TextUtils.equals(activity.getClass().getSimpleName(), MainActivity.class.getSimpleName())) {
                            activity.getApplication().unregisterActivityLifecycleCallbacks(mCallback);
                            mCallback = null;
                        }
                    }
                    // Cleared on every destroy, not only the current activity's, so
                    // isNeedIntercept() returns false until the next activity is created.
                    currentActivityName = null;
                }
            };
            mApplication = activity.getApplication();
            mApplication.registerActivityLifecycleCallbacks(mCallback);
        }
    }

    /**
     * 获取剪贴板文本
     *
     * @param activity
     */
    private void getClipBoardText(Activity activity, IClipBoardCallback callback) {
        // Recreates the delegate if onDestory() dropped it, with first-read state starting over.
        initDelegate();
        mClipBoardDelegate.getClipBoardText(activity, callback);
    }

    /**
     * 清空剪贴板
     */
    public void clearClip() {
        initDelegate();
        try {
            mClipBoardDelegate.clearClip();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets and drops the delegate. The next read or clear builds a fresh one.
     */
    public static void onDestory() {
        if (Holder.mInstance != null) {
            if(Holder.mInstance.mClipBoardDelegate != null){
                Holder.mInstance.mClipBoardDelegate.onDestory();
                Holder.mInstance.mClipBoardDelegate = null;
            }
            if (Holder.mInstance.mCallback != null) {
                if (Holder.mInstance.mApplication != null) {
                    Holder.mInstance.mApplication.unregisterActivityLifecycleCallbacks(Holder.mInstance.mCallback);
                }
                Holder.mInstance.mCallback = null;
            }
            Holder.mInstance.mClipBoardDelegate = null;
        }
    }
}
