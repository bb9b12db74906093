/*
 * Shares a product to WeChat as a web page. Each public onShare overload checks login, shows a
 * loading dialog, asks for a share link built from the product's SKU and first coupon through
 * getShareLink, and hands the link to ShareUtils. The object is a lazily created singleton whose
 * loading dialog and listener last only until the share request ends, because every subscriber
 * callback calls onDestory, which drops the instance so the next getInstance builds a new one.
 * Each onWechatGood overload puts a WechatGoodsDialog in front of the share, and notifyShareResult
 * reports a share back to the server.
 */
package com.jalvadex.app.mrjx.utils.action;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspCoupons;
import com.jalvadex.app.mrjx.net.rsp.RspGoodLink;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.app.mrjx.utils.RxCountDown;
import com.jalvadex.app.mrjx.utils.ShareUtils;
import com.jalvadex.app.mrjx.views.LoadingDialog;
import com.jalvadex.app.mrjx.views.WechatGoodsDialog;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonglobal.GlobalThreadQueue;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class WechatAction {

    /**
     * Shared singleton, set by getInstance and cleared by onDestory after each share request
     * finishes, so it can be null between shares.
     */
    private static WechatAction intstance;
    private OnActionListener mListener;
    /**
     * Created on the first showLoading for the activity passed then, and reused until onDestory
     * destroys it.
     */
    private LoadingDialog mLoadingDialog;

    private WechatAction() {
    }

    /**
     * Tears down the current singleton by destroying its loading dialog, dropping its listener and
     * nulling the instance; it does nothing when no instance exists.
     */
    public static final void onDestory() {
        if (null != intstance) {
            if (null != intstance.mLoadingDialog) {
                intstance.mLoadingDialog.onDestory();
                intstance.mLoadingDialog = null;
            }
            intstance.mListener = null;
            intstance = null;
        }
    }

    /**
     * The dialog is built once for the first activity seen; later calls reuse it and only call
     * show when it is not already showing, so repeated calls do not stack dialogs.
     */
    private void showLoading(Activity activity) {
        if (null == mLoadingDialog) {
            synchronized (WechatAction.class) {
                if (null == mLoadingDialog) {
                    mLoadingDialog = new LoadingDialog(activity, R.style.pushDialog);
                }
            }
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void dismissLoading() {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismissDialog();
            mLoadingDialog.dismiss();
        }
    }

    public interface OnActionListener {
        void onShare(RspGoods bean, int which);

        void onShare(RspSnapBean bean, int which);
    }

    public static WechatAction getInstance() {
        if (null == intstance) {
            synchronized (WechatAction.class) {
                intstance = new WechatAction();
            }
        }
        return intstance;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.mListener = listener;
    }

    /**
     * Returns the id of the first coupon on the product, or null when the bean or its coupon list
     * is null or empty; getShareLink passes that null on as the coupon id.
     */
    private Integer getRspCouponId(RspGoods bean) {
        if (null == bean || null == bean.getCoupons() || bean.getCoupons().size() <= 0) {
            return null;
        }
        return ((RspCoupons) bean.getCoupons().get(0)).getCouponId();
    }

    private Integer getRspCouponId(RspCollectedBean bean) {
        if (null == bean || null == bean.getCoupons() || bean.getCoupons().size() <= 0) {
            return null;
        }
        return ((RspCoupons) bean.getCoupons().get(0)).getCouponId();
    }

    /**
     * Same rule for a snapped item, whose coupons hang off its SKU, so a null SKU also yields
     * null.
     */
    private Integer getRspCouponId(RspSnapBean bean) {
        if (null == bean || null == bean.getSku() || null == bean.getSku().getCoupons() || bean.getSku().getCoupons().size() <= 0) {
            return null;
        }
        return ((RspCoupons) bean.getSku().getCoupons().get(0)).getCouponId();
    }

    public void onShare(final Activity activity, final RspCollectedBean bean) {
        // Nothing happens, not even the loading dialog, when the activity or bean is null or
        // UserInfoConstant.checkLogin returns false.
        if (null != activity && null != bean && UserInfoConstant.checkLogin(activity)) {
            showLoading(activity);
            getShareLink(UserInfoConstant.getSessionId(), bean.getSkuId(), getRspCouponId(bean)).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    dismissLoading();
                    // Ends the singleton after each request, so a listener set before the share
                    // does not outlive it.
                    onDestory();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("jt_good_share", "getShareLink failed", e);
                    // A failed request ends here with a short toast instead of a share. This
                    // includes a body that Gson turns into null, where getLink then throws.
                    Toast.makeText(activity.getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    dismissLoading();
                    onDestory();
                }

                @Override
                public void onNext(String url) {
                    // The link reaches ShareUtils with the bean's title and image as the web page
                    // card.
                    onShareAction(activity, bean.getTitle(), bean.getImage(), "微信专享", url);
                    dismissLoading();
                    onDestory();
                }
            });
            // 倒计时结束后直接关闭Loading
            RxCountDown.countdown(0, 2).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    // Posted to the main thread so the dialog is touched there, whatever thread
                    // the countdown emits on. This caps how long the loading dialog stays up while
                    // the request itself keeps running.
                    GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    });
                }
            });
        }
    }

    /**
     * Same flow as the RspCollectedBean overload, for an RspGoods product.
     */
    public void onShare(final Activity activity, final RspGoods bean) {
        if (null != activity && null != bean && UserInfoConstant.checkLogin(activity)) {
            showLoading(activity);
            getShareLink(UserInfoConstant.getSessionId(), bean.getSkuId(), getRspCouponId(bean)).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    dismissLoading();
                    onDestory();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("jt_good_share", "getShareLink failed", e);
                    Toast.makeText(activity.getApplicationContext(), "分享失败", Toast.LENGTH_SHORT).show();
                    dismissLoading();
                    onDestory();
                }

                @Override
                public void onNext(String url) {
                    onShareAction(activity, bean.getTitle(), bean.getImage(), "微信专享", url);
                    dismissLoading();
                    onDestory();
                }
            });
            // 倒计时结束后直接关闭Loading
            RxCountDown.countdown(0, 2).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer integer) {
                    GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    });
                }
            });
        }
    }

    /**
     * 微信专享
     *
     * @param activity
     * @param bean     商品
     */
    public void onWechatGood(final Activity activity, final RspCollectedBean bean) {
        final WechatGoodsDialog dialog = new WechatGoodsDialog(activity);
        dialog.setData(bean);
        dialog.show();
        // A non-empty message from the dialog starts the share. The dialog is destroyed on every
        // click, including one with an empty message.
        dialog.setOnClickItemListener(new WechatGoodsDialog.OnClickItemListener() {
            @Override
            public void onShare(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    WechatAction.this.onShare(activity, bean);
                }
                dialog.onDestory();
            }
        });
    }

    /**
     * 微信专享
     *
     * @param activity
     * @param bean     商品
     */
    public void onWechatGood(final Activity activity, final RspGoods bean) {
        final WechatGoodsDialog dialog = new WechatGoodsDialog(activity);
        dialog.setData(bean);
        dialog.show();
        dialog.setOnClickItemListener(new WechatGoodsDialog.OnClickItemListener() {
            @Override
            public void onShare(String msg) {
                Log.e("jt_good_share", "   onShare:  " + msg);
                if (!TextUtils.isEmpty(msg)) {
                    WechatAction.this.onShare(activity, bean);
                }
                dialog.onDestory();
            }
        });
    }

    /**
     * The raw body goes through RspJson2Bean.getJson, Gson maps it to RspGoodLink, and only its
     * link is emitted. A missing link field emits null to onNext.
     */
    public Observable<String> getShareLink(String sessionId, Integer skuId, Integer couponId) {
        return Api.getDefault(1).goodGetLink(UserInfoConstant.getSessionId(), skuId, couponId)
                .map(new Func1<ResponseBody, String>() {
                    @Override
                    public String call(ResponseBody rspJson) {
                        String result = RspJson2Bean.getJson(rspJson);
                        Gson gson = new Gson();
                        Type jsonType = new TypeToken<RspGoodLink>() {
                        }.getType();
                        RspGoodLink json = gson.fromJson(result, jsonType);
                        return json.getLink();
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Reports a completed share of the SKU. It logs the body under a fixed tag and emits the whole
     * parsed response, so the caller reads status and data itself.
     */
    public Observable<BaseRespose<String>> notifyShareResult(Integer skuId) {
        return Api.getDefault(1).shareSuccess(skuId, UserInfoConstant.getSessionId())
                .map(new Func1<ResponseBody, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> call(ResponseBody rspJson) {
                        String result = RspJson2Bean.getJson(rspJson);
                        RspJson2Bean.json2Log("ydd_feature ", result);
                        Gson gson = new Gson();
                        Type jsonType = new TypeToken<BaseRespose<String>>() {
                        }.getType();
                        BaseRespose<String> json = gson.fromJson(result, jsonType);
                        return json;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Shares to the WeChat friends platform as a standard web page; the activity is not passed on.
     */
    private void onShareAction(final Activity context, String title, String imgUrl, String desc, String url) {
        ShareUtils.shareWebPageStandard(Wechat.NAME, title, imgUrl, desc, url, 4);
    }
}
