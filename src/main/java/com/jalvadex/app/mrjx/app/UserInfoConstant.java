/*
 * Keeps the user's profile in one static UserInfo, loaded lazily as JSON from a SharedPreferences
 * entry and written back on request. Every getter first calls getUserInfo, then returns a default
 * (null, 0 or false) when nothing is stored. Setters change only the in-memory object, and saving
 * happens through saveLocalUserInfo or setUserInfoBean. checkLogin chains isLogin and isDevice,
 * and each of these opens a login or binding screen instead of returning true when its check
 * fails.
 */
package com.jalvadex.app.mrjx.app;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.net.vo.UserInfo;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.app.mrjx.ui.login.act.MobileActivity;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.JsonUtils;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

/**
 * 基本数据的存储能力 文件的缓存
 */
public class UserInfoConstant {

    /**
     * Shared cache for all methods. While the store is empty it stays null, so each getter reads
     * preferences again on every call.
     */
    public static UserInfo userInfo;

    public static void cacheToFile(String content) {
        // Null is stored as an empty string, which parserJson later turns back into no user.
        if (content == null) {
            content = "";
        }
        // The preference file and key names both come from string resources, and getFromFile and
        // getUserSDInfo read the same pair.
        SPUtils.putString(UIUtils.getString(R.string.user_name), UIUtils.getString(R.string.user_info), content);
    }

    public static boolean checkLogin(Activity context) {
        // Because of short-circuit evaluation, isDevice runs only after isLogin succeeds, so a
        // logged-out user sees only the login screen.
        return isLogin(context) && isDevice(context);
    }

    public static String getAvatar() {
        getUserInfo();
        return userInfo != null ? userInfo.getAvatar() : null;
    }

    public static boolean getDevice() {
        getUserInfo();
        return userInfo != null ? userInfo.isDevice() : false;
    }

    public static UserInfo getFromFile() {
        String content = SPUtils.getString(UIUtils.getString(R.string.user_name), UIUtils.getString(R.string.user_info), "");
        return parserJson(content);
    }

    public static int getInvitatoryTotal() {
        getUserInfo();
        return userInfo != null ? userInfo.getInvitatoryTotal() : 0;
    }

    public static String getInviteLink() {
        getUserInfo();
        return userInfo != null ? userInfo.getInviteLink() : null;
    }

    public static int getJdECardTotal() {
        getUserInfo();
        return userInfo != null ? userInfo.getJdECardTotal() : 0;
    }

    public static int getJdOrderTotal() {
        getUserInfo();
        return userInfo != null ? userInfo.getJdOrderTotal() : 0;
    }

    public static String getMobile() {
        getUserInfo();
        return userInfo != null ? userInfo.getMobile() : null;
    }

    public static String getNickName() {
        getUserInfo();
        return userInfo != null ? userInfo.getNickname() : null;
    }

    public static double getPoint() {
        getUserInfo();
        return userInfo != null ? userInfo.getPoint() : 0;
    }

    public static double getSaveAmount() {
        getUserInfo();
        return userInfo != null ? userInfo.getSaveAmount() : 0;
    }

    public static String getSessionId() {
        getUserInfo();
        return userInfo != null ? userInfo.getSessionId() : null;
    }

    public static int getUserId() {
        getUserInfo();
        return userInfo != null ? userInfo.getUserId() : 0;
    }

    public static UserInfo getUserInfo() {
        // Reads preferences only while the field is null; a null parse result leaves it null.
        if (userInfo == null) {
            userInfo = getFromFile();
        }
        return userInfo;
    }

    /**
     * 异步安全度不高
     */
    public static String getUserNCInfo() {
        // Reads only the field and never loads from preferences, so it returns the text "null"
        // until something has populated the cache.
        return userInfo != null ? userInfo.toString() : "null";
    }

    public static String getUserSDInfo() {
        // Reads preferences directly on every call and skips the cache, so it shows what is stored
        // even when memory holds unsaved setter changes.
        String content = SPUtils.getString(UIUtils.getString(R.string.user_name), UIUtils.getString(R.string.user_info), "");
        UserInfo user = parserJson(content);
        return user != null ? user.toString() : "null";
    }

    public static boolean isDevice(Activity context) {
        boolean suc = false;
        // A null context returns false with no toast and no navigation.
        if (context != null) {
            // With no mobile number the user goes to LoginActivity, otherwise to MobileActivity.
            // Toasts are posted to the main thread through GlobalThreadQueue, while the activity
            // is started on the calling thread.
            if (!getDevice()) {
                if (TextUtils.isEmpty(getMobile())) {
                    GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort("需要绑定手机后才能购物哟");
                        }
                    });
                    LoginActivity.startAction(context);
                } else {
                    GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort("需要绑定微信后才能购物哟");
                        }
                    });
                    MobileActivity.startAction(context);
                }
            } else {
                suc = true;
            }
        }
        return suc;
    }

    public static boolean isLogin() {
        getUserInfo();
        // A stored profile with an empty session id counts as logged out, yet isRegister still
        // reports it as registered.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getSessionId());
    }

    public static boolean isLogin(Activity context) {
        boolean suc = false;
        // A null context returns false without opening LoginActivity.
        if (context != null) {
            if (!isLogin()) {
                LoginActivity.startAction(context);
            } else {
                suc = true;
            }
        }
        return suc;
    }

    public static boolean isRegister() {
        // True whenever any profile parses from storage, regardless of session id.
        return getUserInfo() != null;
    }

    public static void logOut() {
        if (userInfo != null) {
            userInfo = null;
        }
        // Clears the preference store named by the user_name resource, so the next getUserInfo
        // finds nothing and stays null.
        SPUtils.clear(UIUtils.getString(R.string.user_name));
    }

    private static UserInfo parserJson(String json) {
        // Null or empty JSON yields null without calling the parser; the anonymous TypeToken
        // supplies the UserInfo type.
        return !TextUtils.isEmpty(json) ? (UserInfo) JsonUtils.fromJson(json, new TypeToken<UserInfo>() {
        }.getType()) : null;
    }

    public static void saveLocalUserInfo() {
        // Persists the changes made by the setters, which are not saved on their own.
        cacheToFile(JsonUtils.toJson(userInfo));
    }

    public static boolean setAvatar(String avatar) {
        // Setters load the profile first and return false when none exists, so they never create a
        // user; changes stay in memory until saveLocalUserInfo.
        getUserInfo();
        if (userInfo != null) {
            userInfo.setAvatar(avatar);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setDevice(boolean isDevice) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setDevice(isDevice);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setInvitatoryTotal(int invitatoryTotal) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setInvitatoryTotal(invitatoryTotal);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setInviteLink(String inviteLink) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setInviteLink(inviteLink);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setJdECardTotal(int jdECardTotal) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setJdECardTotal(jdECardTotal);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setJdOrderTotal(int jdOrderTotal) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setJdOrderTotal(jdOrderTotal);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setMobile(String mobile) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setMobile(mobile);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setNickName(String nickname) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setNickname(nickname);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setPoint(double point) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setPoint(point);


            return true;
        } else {
            return false;
        }
    }

    public static boolean setSaveAmount(double saveAmount) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setSaveAmount(saveAmount);


            return true;
        } else {
            return false;
        }
    }

    /**
     * Synchronized on the class object, so concurrent calls to this method run one at a time.
     */
    public static synchronized boolean setSessionId(String sessionId) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setSessionId(sessionId);

            return true;
        } else {
            return false;
        }
    }

    public static boolean setUserId(int userId) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setUserId(userId);


            return true;
        } else {
            return false;
        }
    }

    public static void setUserInfoBean(UserInfo userInfo) {
        // A null argument is ignored and the current profile is kept; otherwise the new profile
        // replaces the cache and is saved at once.
        if (userInfo != null) {
            UserInfoConstant.userInfo = userInfo;
            cacheToFile(JsonUtils.toJson(userInfo));
        }
    }
}
