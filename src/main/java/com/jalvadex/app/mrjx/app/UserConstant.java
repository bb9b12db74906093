/*
 * Keeps the signed-in user as one static User, loaded lazily from the JSON that SPUtils stores
 * under USER_INFO and written back the same way. Every getter first calls getUserInfo so the
 * stored copy is read on first use. It then falls back to a default (empty string, null, -1, 0 or
 * false) when no user is stored, and most getters do the same when the field is empty, null or not
 * positive. Setters change only the in-memory object, and the boolean ones return false when there
 * is no user. Some setters also save to disk, while the rest need a later saveLocalUserInfo or
 * setUserInfo to survive a restart. The Activity checks open JTLoginActivity when a requirement
 * fails and return false.
 */
package com.jalvadex.app.mrjx.app;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.jalvadex.app.mrjx.bean.comm.User;
import com.jalvadex.app.mrjx.bean.vo.RspUser;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.commonutils.JsonUtils;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.ToastUtil;

/**
 * 用户常量类
 * <p>
 */
public class UserConstant {

    /**
     * Cached user; null means not yet loaded or nothing stored. It is public, so code that assigns
     * it directly skips the disk write that setUserInfo performs.
     */
    public static User userInfo;

    /**
     * When the cache is null this reads disk on every call. With nothing stored, each getter
     * therefore goes back to disk and still sees null.
     */
    public static User getUserInfo() {
        if (userInfo == null) {
            userInfo = fromDisk();
        }
        return userInfo;
    }

    /**
     * Reads the JSON that catchToFileBean writes under the same SPUtils arguments. The empty
     * default makes parserJson return null when nothing has been saved.
     */
    private static User fromDisk() {
        String s = SPUtils.getString("USER_INFO",
                "http://s2.app.meyoutao.com/app/user/updateInfo", "");
        return parserJson(s);
    }

    /**
     * The Gson TypeToken supplies the target type for JsonUtils. Null or empty input skips parsing
     * and yields null.
     */
    private static User parserJson(String json) {
        User user = null;
        if (!TextUtils.isEmpty(json)) {
            user = JsonUtils.fromJson(json, new TypeToken<User>() {
            }.getType());
        }
        return user;
    }

    /**
     * Replaces the cache and writes it to disk at once, so later getters and a restarted process
     * see the same user.
     */
    public static void setUserInfo(User info) {
        userInfo = info;
        catchToFileBean(userInfo);
    }

    /**
     * Serializes the whole object, so any persisting setter also saves earlier memory-only changes
     * such as a new nickname or session id.
     */
    private static void catchToFileBean(User bean) {
        SPUtils.putString("USER_INFO", "http://s2.app.meyoutao.com/app/user/updateInfo", JsonUtils.toJson(bean));
    }

    /**
     * Call this after setters that change memory only, such as setNickname, setSessionId,
     * setMobile or setTbkSpecialId, or those changes are lost on restart.
     */
    public static void saveLocalUserInfo() {
        catchToFileBean(userInfo);
    }

    public static String getNickname() {
        getUserInfo();
        String nickname = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNickname())) {
            nickname = userInfo.getNickname();
        }
        return nickname;
    }

    public static boolean setNickname(String nickname) {
        boolean ret = false;
        getUserInfo();
        if (userInfo != null) {
            ret = true;
            userInfo.setNickname(nickname);
        }
        return ret;
    }

    public static String getAvatar() {
        getUserInfo();
        String avatar = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            avatar = userInfo.getAvatar();
        }
        return avatar;
    }

    public static boolean setAvatar(String avatar) {
        boolean ret = false;
        getUserInfo();
        if (userInfo != null) {
            ret = true;
            userInfo.setAvatar(avatar);
        }
        return ret;
    }

    /**
     * Same body as getSessionIdNull below. Both return null, not an empty string, when no session
     * is stored.
     */
    public static String getSessionId() {
        getUserInfo();
        String sessionId = null;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getSessionId())) {
            sessionId = userInfo.getSessionId();
        }
        return sessionId;
    }

    public static String getSessionIdNull() {
        getUserInfo();
        String sessionId = null;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getSessionId())) {
            sessionId = userInfo.getSessionId();
        }
        return sessionId;
    }

    public static boolean setSessionId(String sessionId) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setSessionId(sessionId);
        }
        return ret;
    }

    public static String getTmpSessionId() {
        getUserInfo();
        String tmpSessionId = null;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getTmpSessionId())) {
            tmpSessionId = userInfo.getTmpSessionId();
        }
        return tmpSessionId;
    }

    public static boolean setTmpSessionId(String tmpSessionId) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setTmpSessionId(tmpSessionId);
        }
        return ret;
    }

    /**
     * Returns -1 for no user, for a null id and for any id of zero or less, and it never returns
     * null. Example: a stored id of 0 comes back as -1.
     */
    public static Long getUserId() {
        getUserInfo();
        Long userId = -1L;
        if (userInfo != null && userInfo.getUserId() != null && userInfo.getUserId() > 0) {
            userId = userInfo.getUserId();
        }
        return userId;
    }

    public static boolean setUserId(long userId) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setUserId(userId);
        }
        return ret;
    }

    /**
     * A missing user and values of zero or below all read as 0. The revenue and estimate getters
     * below follow the same rule.
     */
    public static double getPoint() {
        getUserInfo();
        double point = 0;
        if (userInfo != null && userInfo.point > 0) {
            point = userInfo.point;
        }
        return point;
    }

    /**
     * Unlike the nickname, session and mobile setters, this saves to disk immediately. So do the
     * revenue, estimate, invite, withdraw and new-user setters.
     */
    public static boolean setPoint(double point) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setPoint(point);
            catchToFileBean(userInfo);
        }
        return ret;
    }

    public static double getTotalRevenue() {
        getUserInfo();
        double totalRevenue = 0;
        if (userInfo != null && userInfo.totalRevenue > 0) {
            totalRevenue = userInfo.totalRevenue;
        }
        return totalRevenue;
    }

    public static boolean setTotalRevenue(double totalRevenue) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setTotalRevenue(totalRevenue);
            catchToFileBean(userInfo);
        }
        return ret;
    }

    public static double getEstimateTodayPoint() {
        getUserInfo();
        double estimateTodayPoint = 0;
        if (userInfo != null && userInfo.estimateTodayPoint > 0) {
            estimateTodayPoint = userInfo.estimateTodayPoint;
        }
        return estimateTodayPoint;
    }

    public static boolean setEstimateTodayPoint(double estimateTodayPoint) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setEstimateTodayPoint(estimateTodayPoint);
            catchToFileBean(userInfo);
        }
        return ret;
    }

    public static double getEstimateMonthPoint() {
        getUserInfo();
        double estimateMonthPoint = 0;
        if (userInfo != null && userInfo.estimateMonthPoint > 0) {
            estimateMonthPoint = userInfo.estimateMonthPoint;
        }
        return estimateMonthPoint;
    }

    public static boolean setEstimateMonthPoint(double estimateMonthPoint) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setEstimateMonthPoint(estimateMonthPoint);
            catchToFileBean(userInfo);
        }
        return ret;
    }

    public static String getMobile() {
        getUserInfo();
        String mobile = "";
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getMobile())) {
            mobile = userInfo.getMobile();
        }
        return mobile;
    }

    public static boolean setMobile(String mobile) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setMobile(mobile);
        }
        return ret;
    }

    public static boolean isBindWechat() {
        getUserInfo();
        boolean isBindWechat = false;
        if (userInfo != null) {
            isBindWechat = userInfo.isBindWechat;
        }
        return isBindWechat;
    }

    public static boolean setIsBindWechat(boolean isBindWechat) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setBindWechat(isBindWechat);
        }
        return ret;
    }

    /**
     * The null check shows isBindTbk is a boxed field, so a null value reads as false instead of
     * failing on unboxing. isNew below works the same way.
     */
    public static boolean isBindTbk() {
        getUserInfo();
        boolean isBindTbk = false;
        if (userInfo != null && userInfo.isBindTbk != null) {
            isBindTbk = userInfo.isBindTbk;
        }
        return isBindTbk;
    }

    public static boolean setIsBindTbk(boolean isBindTbk) {
        getUserInfo();
        boolean ret = false;
        if (userInfo != null) {
            ret = true;
            userInfo.setBindTbk(isBindTbk);
        }
        return ret;
    }

    public static int getInvitatoryTotal() {
        getUserInfo();
        int invitatoryTotal = 0;
        if (userInfo != null) {
            invitatoryTotal = userInfo.invitatoryTotal;
        }
        return invitatoryTotal;
    }

    public static void setInvitatoryTotal(int invitatoryTotal) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setInvitatoryTotal(invitatoryTotal);
            catchToFileBean(userInfo);
        }
    }

    public static double getWithdrawTotal() {
        getUserInfo();
        double withdrawTotal = 0;
        if (userInfo != null) {
            withdrawTotal = userInfo.withdrawTotal();
        }
        return withdrawTotal;
    }

    public static void setWithdrawTotal(Double withdrawTotal) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setWithdrawTotal(withdrawTotal);
            catchToFileBean(userInfo);
        }
    }

    public static Long getTbkSpecialId() {
        getUserInfo();
        Long tbkSpecialId = null;
        if (userInfo != null) {
            tbkSpecialId = userInfo.tbkSpecialId;
        }
        return tbkSpecialId;
    }

    /**
     * Gives the id as decimal text only when it is positive; no user, or a null, zero or negative
     * id, gives null. Example: 12 gives "12" and 0 gives null.
     */
    public static String getTbkSpecialIdStr() {
        getUserInfo();
        String tbkSpecialId = null;
        if (userInfo != null && userInfo.tbkSpecialId != null && userInfo.tbkSpecialId > 0) {
            tbkSpecialId = String.valueOf(userInfo.tbkSpecialId);
        }
        return tbkSpecialId;
    }

    /**
     * Memory only; the value survives a restart only if saveLocalUserInfo or another persisting
     * setter runs afterwards.
     */
    public static void setTbkSpecialId(Long tbkSpecialId) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setTbkSpecialId(tbkSpecialId);
        }
    }

    public static String getInviteCode() {
        getUserInfo();
        String inviteCode = null;
        if (userInfo != null) {
            inviteCode = userInfo.inviteCode;
        }
        return inviteCode;
    }

    public static void setInviteCode(String inviteCode) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setInviteCode(inviteCode);
            catchToFileBean(userInfo);
        }
    }

    public static boolean isNew() {
        getUserInfo();
        boolean isNew = false;
        if (userInfo != null && userInfo.isNew != null) {
            isNew = userInfo.isNew;
        }
        return isNew;
    }

    public static void setNew(boolean isNew) {
        getUserInfo();
        if (userInfo != null) {
            userInfo.setNew(isNew);
            catchToFileBean(userInfo);
        }
    }

    /**
     * Drops the cache and the saved copy together, so the next getUserInfo finds nothing and
     * isLogIn becomes false. It also signs the profile off in Umeng analytics.
     */
    public static void loginOut() {
        userInfo = null;
        SPUtils.remove("USER_INFO", "http://s2.app.meyoutao.com/app/user/updateInfo");
        MobclickAgent.onProfileSignOff();
    }

    /**
     * Logged in means a stored user with a non-empty session id; the temporary session id plays no
     * part.
     */
    public static boolean isLogIn() {
        getUserInfo();
        return userInfo != null && !TextUtils.isEmpty(userInfo.getSessionId());
    }

    /**
     * Compares the decimal text of both ids. Because getUserId gives -1 when no user is stored,
     * any positive argument fails in that case. Example: isSelf(42) is true only when the stored
     * id is 42.
     */
    public static boolean isSelf(long userId) {
        return userId > 0
                && getUserId() != null
                && TextUtils.equals(Long.toString(userId), Long.toString(getUserId()));
    }

    /**
     * Same result as isLogin(activity), including opening the login screen on failure; checkWechat
     * below likewise mirrors isBindWechat(activity).
     */
    public static boolean checkLogin(Activity activity) {
        if (!isLogin(activity)) return false;
        return true;
    }

    /**
     * Checks login and then mobile, stopping at the first failure. A logged-out user therefore
     * gets one login screen, and the mobile check is skipped.
     */
    public static boolean checkMime(Activity activity) {
        if (!isLogin(activity)) return false;
        if (!isMobile(activity)) return false;
        return true;
    }
    public static boolean checkWechat(Activity activity) {
        if (!isBindWechat(activity)) return false;
        return true;
    }

    /**
     * Checks login, then mobile, then isBindWechat, and stops at the first failure. At most one
     * login screen is launched per call. A null activity returns false with no navigation.
     */
    public static boolean chat(Activity activity) {
        if (activity == null) return false;

        if (!isLogin(activity)) return false;
        if (!isMobile(activity)) return false;
        if (!isBindWechat(activity)) return false;
        return true;
    }


    /**
     * On failure this starts JTLoginActivity as a side effect, so call it only where leaving the
     * current screen is acceptable.
     */
    public static boolean isLogin(Activity activity) {
        if (activity == null) return false;
        if (!UserConstant.isLogIn()) {
            JTLoginActivity.startAction(activity);
            return false;
        }
        return true;
    }

    /**
     * Does not check login itself. With no user, the mobile reads as empty, so this also opens the
     * login screen.
     */
    public static boolean isMobile(Activity activity) {
        if (activity == null) return false;
        if (TextUtils.isEmpty(getMobile())) {
            JTLoginActivity.startAction(activity);
            return false;
        }
        return true;
    }

    public static boolean isBindWechat(Activity activity) {
        if (activity == null) return false;
        if (!UserConstant.isBindWechat()) {
            JTLoginActivity.startAction(activity);
            return false;
        }
        return true;
    }

    /**
     * True, with a short toast, only when the response carries a session id and a mobile and the
     * locally stored user already reports isBindWechat. It reads rspUser.data without checking
     * rspUser, so callers must pass a non-null response.
     */
    public static boolean isBinded(RspUser rspUser) {
        if (rspUser.data != null
                && !TextUtils.isEmpty(rspUser.data.sessionId) && isBindWechat()
                && !TextUtils.isEmpty(rspUser.data.mobile)
                ) {
            ToastUtil.showShort("该账号已被绑定过了");
            return true;
        }
        return false;
    }

}
