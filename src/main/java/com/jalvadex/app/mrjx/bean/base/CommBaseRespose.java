/*
 * Routes BaseRespose results through one set of code rules: "0" is success, "-9998" means the
 * login has lapsed and "-9999" is a server error. Instance methods check this object, while the
 * static resp and respJT overloads take a BaseRespose, BaseRespCoupon or LinkResult and funnel
 * into the private reLogin and errmsg helpers. reLogin clears the login state, opens
 * JTLoginActivity when an activity is given and toasts. Toasts go straight to JTToast, without a
 * thread hop.
 */
package com.jalvadex.app.mrjx.bean.base;

import android.app.Activity;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.basebean.BaseRespose;

public class CommBaseRespose<T> extends BaseRespose<T> {

    public CommBaseRespose(String code, String errmsg) {
        super(code, errmsg);
    }

    /**
     * Passes nulls, so code and errmsg start empty until filled.
     */
    public CommBaseRespose() {
        super(null, null);
    }

    /**
     * Null-safe: a null response is treated as failure, not an exception.
     */
    public static boolean checkCode(BaseRespose respose) {
        return respose != null && "0".equals(respose.code);
    }

    /**
     * On failure this calls the inherited no-argument error(), not error(Activity), and returns
     * null.
     */
    public T check() {
        if ("0".equals(code)) {
            return data;
        } else {
            error();
            return null;
        }
    }


    /**
     * Returns true only for "0". "-9998" logs out and opens the login screen; for other codes a
     * non-empty errmsg is toasted. Only when errmsg is empty does error(activity) run, which then
     * ends in its last branch; for example code "500" with errmsg "" shows the fixed server-error
     * text.
     */
    public boolean success(Activity activity) {
        if ("0".equals(code)) {
            return true;
        } else if ("-9998".equals(code)) {
            reLogin(activity);

        } else if ("-9999".equals(code)) {
            JTToast.showShort("服务器异常");
        } else if (!TextUtils.isEmpty(errmsg)) {
            JTToast.showShort(errmsg);
        } else {
            error(activity);
        }
        return false;
    }

    /**
     * For "-9998" this logs out unconditionally but, unlike reLogin, opens no login screen. An
     * unknown code with an empty errmsg still falls back to the server-error toast, so some
     * message is always shown.
     */
    public void error(Activity activity) {
        if ("-9998".equals(code)) {
            UserConstant.loginOut();
            JTToast.showShort("未登录异常");

        } else if ("-9999".equals(code)) {
            JTToast.showShort("服务器异常");
        } else if (!TextUtils.isEmpty(errmsg)) {
            JTToast.showShort(errmsg);

        }
        else{
            JTToast.showShort("服务器异常");
        }
    }

    /***
     * 公共开处错误判断，是否登陆失效返回登陆页面
     * @param activity
     * @param respose
     * @param <DATA>
     */
    public static synchronized <DATA> void resp(Activity activity, BaseRespose<DATA> respose) {
        // A null response does nothing. Any code other than "-9998", including "0", still toasts
        // errmsg when it is non-empty.
        if (respose != null) {
            if (TextUtils.equals("-9998", respose.code)) {
                reLogin(activity);
            } else {
                errmsg(respose.errmsg);
            }
        }
    }

    /***
     * 公共开处错误判断，是否登陆失效返回登陆页面
     * @param activity
     * @param respose
     * @param <DATA>
     */
    public static synchronized <DATA> void resp(Activity activity, BaseRespCoupon<DATA> respose) {
        // Same rules as the BaseRespose overload, applied to the code and errmsg of a
        // BaseRespCoupon.
        if (respose != null) {
            if (TextUtils.equals("-9998", respose.code)) {
                reLogin(activity);
            } else {
                errmsg(respose.errmsg);
            }
        }
    }

    /***
     * 公共开处错误判断，是否登陆失效返回登陆页面
     * @param activity
     * @param respose
     * @param <DATA>
     */
    public static synchronized <DATA> void resp(Activity activity, LinkResult respose) {
        // Same rules for a LinkResult.
        if (respose != null) {
            if (TextUtils.equals("-9998", respose.code)) {
                reLogin(activity);
            } else {
                errmsg(respose.errmsg);
            }
        }
    }

    /***
     * 公共开处错误判断，是否登陆失效返回登陆页面
     * @param activity
     * @param respose
     * @param <DATA>
     */
    public static synchronized <DATA> void respJT(Activity activity, BaseRespose<DATA> respose) {
        // Body is identical to the matching resp overload.
        if (respose != null) {
            if (TextUtils.equals("-9998", respose.code)) {
                reLogin(activity);
            } else {
                errmsg(respose.errmsg);
            }
        }
    }

    /***
     * 公共开处错误判断，是否登陆失效返回登陆页面
     * @param activity
     * @param respose
     * @param <DATA>
     */
    public static synchronized <DATA> void respJT(Activity activity, BaseRespCoupon<DATA> respose) {
        if (respose != null) {
            if (TextUtils.equals("-9998", respose.code)) {
                reLogin(activity);
            } else {
                errmsg(respose.errmsg);
            }
        }
    }

    /***
     * 公共开处错误判断，是否登陆失效返回登陆页面
     * @param activity
     * @param respose
     * @param <DATA>
     */
    public static synchronized <DATA> void respJT(Activity activity, LinkResult respose) {
        if (respose != null) {
            if (TextUtils.equals("-9998", respose.code)) {
                reLogin(activity);
            } else {
                errmsg(respose.errmsg);
            }
        }
    }

    /***
     * 重新登陆
     * @param activity
     */
    private static void reLogin(Activity activity) {
        // Logs out only if a user is logged in, and starts the login screen only if activity is
        // non-null; the toast is shown in every case.
        if (UserConstant.isLogIn()) {
            UserConstant.loginOut();
        }
        if (activity != null) {
            JTLoginActivity.startAction(activity);
        }
        JTToast.showShort("需要登陆");

    }

    /**
     * Null-safe test for the "-9998" login-lapsed code.
     */
    private static boolean isLogOut(BaseRespose respose) {
        return respose != null && TextUtils.equals("-9998", respose.code);
    }

    /**
     * Same logout and navigation as the private reLogin, but it acts only on "-9998" and shows no
     * toast.
     */
    public static void reLogin(Activity activity, BaseRespose respose) {
        if (isLogOut(respose)) {
            if (UserConstant.isLogIn()) {
                UserConstant.loginOut();
            }
            if (activity != null) {
                JTLoginActivity.startAction(activity);
            }
        }
    }

    /***
     * 提示信息
     * @param errmsg
     */
    private static void errmsg(String errmsg) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if (!TextUtils.isEmpty(errmsg)) {
            JTToast.showShort(errmsg);
        }
    }
}
