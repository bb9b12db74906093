/*
 * Runs third-party sign-in through ShareSDK and publishes the signed-in user on RxBus. A lazily
 * created singleton owns an RxManager. login clears any stored authorization for the platform,
 * sets a listener and starts authorization. On success, onComplete copies the platform's stored
 * profile into a ShareUserBean and posts it under MSG_AUTH_COMPLETE; errors and cancellation only
 * show toasts. onRelease clears the RxManager and drops the singleton.
 */
package com.jalvadex.app.mrjx.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.MobSDK;
import com.jalvadex.app.mrjx.net.vo.ShareUserBean;
import com.jalvadex.baserx.RxBus;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.util.HashMap;

public class LoginApiUtils {

    public static final String MSG_AUTH_CANCEL = "MSG_AUTH_CANCEL";
    public static final String MSG_AUTH_ERROR = "MSG_AUTH_ERROR";
    public static final String MSG_AUTH_COMPLETE = "MSG_AUTH_COMPLETE";

    /**
     * Set by getInstance and reset to null by onRelease.
     */
    private static LoginApiUtils loginApi;
    private RxManager mRxmanager;

    private LoginApiUtils() {
        if (mRxmanager == null) {
            mRxmanager = new RxManager();
        }
    }

    private PlatformDb getDb(Platform platform) {
        if (platform != null) {
            return platform.getDb();
        }
        return null;
    }

    public static LoginApiUtils getInstance() {
        if (loginApi == null) {
            synchronized (LoginApiUtils.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (loginApi == null) {
                    loginApi = new LoginApiUtils();
                }
            }
            return loginApi;
        }
        return loginApi;
    }

    private void onComplete(Platform platform, int action) {
        if (platform != null) {
            PlatformDb db = getDb(platform);
            if (db != null) {
                String unionid = db.get("unionid");
                String openId = db.get("openid");
                ShareUserBean shareUser = new ShareUserBean();
                shareUser.userId = db.getUserId();
                shareUser.userName = db.getUserName();
                shareUser.userIcon = db.getUserIcon();
                shareUser.platFormName = platform.getName();
                shareUser.wxUnionId = unionid;
                shareUser.openId = openId;

                // Gender codes are 1 for "m", 2 for "f" and 3 for null or empty. Any other value
                // leaves gender at the bean's default.
                if (TextUtils.isEmpty(db.getUserGender())) {
                    shareUser.gender = 3;
                } else if ("m".equals(db.getUserGender())) {
                    shareUser.gender = 1;
                } else if ("f".equals(db.getUserGender())) {
                    shareUser.gender = 2;
                }
                // plateId is 1 for Wechat and 0 for any other platform.
                shareUser.plateId = Wechat.NAME.equals(shareUser.platFormName) ? 1:0;


                // Posted on the thread that runs the SDK callback, with no thread switch here.
                RxBus.getInstance().post(MSG_AUTH_COMPLETE, shareUser);
            }
        }
    }

    public static void onRelease() {
        if (loginApi != null) {
            // Clears this instance's RxManager. Setting loginApi to null makes the next
            // getInstance build a new instance.
            loginApi.onDestory();
            loginApi = null;
        }
    }


    public void login(final Activity activity, final String platformName) {
        if (TextUtils.isEmpty(platformName) || (activity == null)) {
            return;
        }
        // MobSDK is initialised on every login call, before ShareSDK.getPlatform is used.
        MobSDK.init(activity);
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform != null) {
            // Removing the existing authorization and stored account forces a fresh authorization,
            // so onComplete reads the newly signed-in user.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
            PlatformDb platDB = platform.getDb();
            if (platDB != null && platDB.isValid()) {
                platDB.removeAccount();
            }
            platform.SSOSetting(true);
            platform.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onError(Platform arg0, int arg1, final Throwable error) {
                    // Toasts are posted to the main thread, because the toast is shown from inside
                    // the SDK callback.
                    GlobalThreadQueue.shareInstance().postToMain(new Runnable() {

                        @Override
                        public void run() {
                            // Falls back to the throwable's toString when it has no message.
                            ToastUtil.showShort(error.getMessage() != null ? error.getMessage() : String.valueOf(error));
                        }
                    });
                }

                @Override
                public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                    // Qualified with LoginApiUtils.this because the listener's own method has the
                    // same name. The res map is ignored, and the profile is read from the
                    // PlatformDb instead.
                    LoginApiUtils.this.onComplete(plat, action);
                }

                @Override
                public void onCancel(Platform arg0, int arg1) {
                    GlobalThreadQueue.shareInstance().postToMain(new Runnable() {

                        @Override
                        public void run() {
                            ToastUtil.showShort("取消登陆");
                        }
                    });

                }
            });
            // Starts the flow; the results arrive later through the listener set above.
            platform.authorize();
        }
    }

    public void onDestory() {
        if (mRxmanager != null) {
            mRxmanager.clear();
            mRxmanager = null;
        }

    }

    public void removeAccount(final Activity activity, final String platformName) {
        if (TextUtils.isEmpty(platformName) || (activity == null)) {
            return;
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        // The listener is cleared before authorize and showUser, so their results reach no
        // callback from this class.
        platform.setPlatformActionListener(null);
        platform.authorize();
        platform.showUser(null);
    }

}
