/*
 * Tracks one coupon's state and runs the flow to claim it. Static fields hold the coupon id to act
 * on, the fetched detail and the user's coupon record. The static getters return false, null or 0
 * when nothing is loaded. receive() needs a positive couponId and waits for a login callback. It
 * then either fetches the detail (which may go on to claim) or claims directly, and reports
 * through ILJCallback via status or loginOut. Server code "-9998" logs the user out in both
 * network paths.
 */
package com.jalvadex.app.mrjx.app;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.svo.ImgUrl;
import com.jalvadex.app.mrjx.bean.svo.LJCouponDetail;
import com.jalvadex.app.mrjx.bean.vo.BaseRespCoupon;
import com.jalvadex.app.mrjx.bean.vo.UserCoupon;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.lj.ILJCallback;
import com.jalvadex.app.mrjx.ui.guide.manager.NewGiftManager;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LJManager {

    /**
     * Last fetched coupon detail. Its isReceive flag and embedded userCoupon are kept in step with
     * userCoupon by setDetail and setReceive.
     */
    public static LJCouponDetail ljCouponDetail;

    /**
     * Coupon to act on. It must be set to a positive value before receive, otherwise every path
     * reports status(false).
     */
    public static volatile Integer couponId;

    public static UserCoupon userCoupon;

    public static volatile ImgUrl image;

    /**
     * A null isReceive on the detail counts as not received.
     */
    public static boolean isReceive() {
        boolean b = false;
        if (ljCouponDetail != null && ljCouponDetail.isReceive != null) {
            b =  ljCouponDetail.isReceive();
        }
        return b;
    }

    public static void setIsReceive(boolean b) {
        if (ljCouponDetail != null) {
            ljCouponDetail.isReceive = b;
        }
    }

    public static void setIsUse(boolean b) {
        if (userCoupon != null) {
            userCoupon.isUse = b;
        }
    }

    public static void setIsExpire(boolean b) {
        if (userCoupon != null) {
            userCoupon.isExpire = b;
        }
    }

    public static boolean isUse() {
        boolean b = false;
        if (userCoupon != null) {
            b = userCoupon.isUse;
        }
        return b;
    }

    public static boolean isExpire() {
        boolean b = false;
        if (userCoupon != null) {
            b = userCoupon.isExpire;
        }
        return b;
    }

    public static String expireDate() {
        String m = null;
        if (userCoupon != null && !TextUtils.isEmpty(userCoupon.expireDate)) {
            m = userCoupon.expireDate;
        }
        return m;
    }

    public static double discount() {
        double m = 0;
        // A zero or negative discount is reported as 0.
        if (userCoupon != null && userCoupon.discount > 0) {
            m = userCoupon.discount;
        }
        return m;
    }

    public static int userCouponId() {
        int m = 0;
        if (userCoupon != null && userCoupon.userCouponId > 0) {
            m = userCoupon.userCouponId;
        }
        return m;
    }

    /**
     * The detail is always replaced, but userCoupon is replaced only when the response carries
     * one, so an earlier record survives a detail without one.
     */
    public static void setDetail(BaseRespose<LJCouponDetail> respose) {
        if (respose != null && respose.data != null) {
            ljCouponDetail = respose.data;
            if (respose.data.userCoupon != null) {
                userCoupon = respose.data.userCoupon;
            }
        }
    }

    /**
     * A response carrying a user coupon marks the detail as received and stores the record both
     * here and inside the detail, keeping the two views equal.
     */
    public static void setReceive(BaseRespCoupon<UserCoupon> respose) {
        if (respose != null && respose.userCoupon != null) {
            setIsReceive(true);
            userCoupon = respose.userCoupon;
            if (ljCouponDetail != null) {
                ljCouponDetail.userCoupon = respose.userCoupon;
            }
        }
    }

    private static LJManager mInstance;

    private LJManager() {
    }

    public static LJManager getInstance() {
        if (mInstance == null) {
            synchronized (LJManager.class) {
                if(mInstance == null) {
                    mInstance = new LJManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs after login succeeds. A failed login invokes no callback at all.
     */
    public void receive(Activity activity, ILJCallback callback) {
        if (couponId != null && couponId > 0) {
            LoginManager.setLoginCallback(activity, new IBindCallback() {
                @Override
                public void onSucess() {
                    // Without a detail or user record, the detail is fetched first. Otherwise the
                    // coupon is claimed only if not yet received, and an already received coupon
                    // gets no callback.
                    if (ljCouponDetail == null || ljCouponDetail.userCoupon == null) {
                        ljDetail(UserConstant.getSessionIdNull(), callback);
                    } else {
                        if (!isReceive()) {
                            receiveCoupon(UserConstant.getSessionIdNull(), callback);
                        }
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        } else {
            if (callback != null) {
                callback.status(false);
            }
        }

    }

    private void ljDetail(String sessionId, ILJCallback callback) {
        if (couponId != null && couponId > 0) {
            ljDetailNet(sessionId, couponId).subscribe(new RxSubscriber<BaseRespose<LJCouponDetail>>() {
                @Override
                protected void _onNext(BaseRespose<LJCouponDetail> respose) {
                    if (respose != null) {
                        // The detail is stored before the code is checked, so even a logout
                        // response updates the cached state.
                        setDetail(respose);
                        if (TextUtils.equals(respose.code, "-9998")) {
                            UserConstant.loginOut();
                            if (callback != null) {
                                callback.loginOut();
                            }
                            return;
                        } else if (respose.data == null || Boolean.TRUE.equals(respose.data.isReceive)) {
                        } else {
                            if (userCoupon == null) {
                                receiveCoupon(sessionId, callback);
                                return;
                            }
                        }
                    }

                    if (callback != null) {
                        callback.status(true);
                    }
                }
            }, new RxThrowable() {
                @Override
                public void _onError(String msg) {
                    if (callback != null) {
                        callback.status(false);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.status(false);
            }
        }
    }

    /**
     * Coupon detail request on the variant-1 API. The raw Retrofit response is turned into the
     * bean by RspJson2Bean before the null check.
     */
    Observable<BaseRespose<LJCouponDetail>> ljDetailNet(String sessionId, int cid) {
        return Api.getDefault(1)
                .couponDetail(sessionId, cid)
                .map(new RxFunc<Response<BaseRespose<LJCouponDetail>>, BaseRespose<LJCouponDetail>>() {
                    @Override
                    public BaseRespose<LJCouponDetail> action(Response<BaseRespose<LJCouponDetail>> responseData) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(responseData));
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    private void receiveCoupon(String sessionId, ILJCallback callback) {
        if (couponId != null && couponId > 0) {
            receiveCouponNet(sessionId, couponId).subscribe(new RxSubscriber<BaseRespCoupon<UserCoupon>>() {
                @Override
                protected void _onNext(BaseRespCoupon<UserCoupon> userLJJumpBaseRespose) {
                    if (null != userLJJumpBaseRespose) {
                        // State is updated before the code is checked, so any response carrying a
                        // user coupon marks it received, whatever its code.
                        setReceive(userLJJumpBaseRespose);
                        // Only code "0" counts as success: new-gift status is synced, an analytics
                        // page event is logged and status(true) is reported.
                        if (TextUtils.equals("0", userLJJumpBaseRespose.code)) {
                            syncLJWithNewGift();
                            UmengConstant.page("LJ_RECEIVE");
                            if (callback != null) {
                                callback.status(true);
                            }
                        } else if (TextUtils.equals(userLJJumpBaseRespose.code, "-9998")) {
                            UserConstant.loginOut();
                            if (callback != null) {
                                callback.loginOut();
                            }
                        } else if (!TextUtils.isEmpty(userLJJumpBaseRespose.errmsg)) {
                            if (TextUtils.equals(userLJJumpBaseRespose.code, "-11")) {
                            }
                            ToastUtil.showShort(userLJJumpBaseRespose.errmsg);
                        }
                    }
                }
            }, new RxThrowable() {
                @Override
                public void _onError(String msg) {
                    if (callback != null) {
                        callback.status(false);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.status(false);
            }
        }
    }

    /**
     * After a successful claim, marks the new-gift state and clears the user's new flag.
     */
    private void syncLJWithNewGift() {
        NewGiftManager.getInstance().setLJStatus();
        UserConstant.setNew(false);
    }

    /**
     * Parses the raw body with Gson. An empty body leaves the result null before it goes to
     * commCheckNull.
     */
    Observable<BaseRespCoupon<UserCoupon>> receiveCouponNet(String sessionId, Integer cId) {
        return Api.getDefault(1)
                .receiveCoupon(
                        sessionId,
                        cId
                )
                .map(new RxFunc<ResponseBody, BaseRespCoupon<UserCoupon>>() {
                    @Override
                    public BaseRespCoupon<UserCoupon> action(ResponseBody responseData) {
                        BaseRespCoupon<UserCoupon> b = null;
                        String json = RspJson2Bean.getJson(responseData);
                        if(!TextUtils.isEmpty(json)) {
                            b = new Gson().fromJson(json, new TypeToken<BaseRespCoupon<UserCoupon>>(){}.getType());
                        }
                        return RxBaseRespose.commCheckNull(b);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
