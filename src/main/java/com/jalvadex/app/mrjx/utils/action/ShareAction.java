/*
 * Turns a product or an invite into a generated image and posts it through a ShareSDK platform.
 * For goods, the three-argument onShare opens a ShareDialog. The picked platform goes to the
 * four-argument onShare, which checks login, shows the loading dialog and fetches a share link.
 * onShareAction then registers a listener on the ImageFactory singleton and has it draw the
 * bitmap, and that listener passes the bitmap to the platform. A completed share runs
 * onShareComplete, which reports it, raises the share count and tells mListener. Most end paths
 * call dismissLoading, then the static onDestory, which clears the dialog and listener and drops
 * the singleton.
 */
package com.jalvadex.app.mrjx.utils.action;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspGoodLink;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.app.mrjx.utils.RxCountDown;
import com.jalvadex.app.mrjx.utils.shareimage.ImageFactory;
import com.jalvadex.app.mrjx.views.LoadingDialog;
import com.jalvadex.app.mrjx.views.ShareDialog;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;

import java.util.HashMap;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class ShareAction {

    /**
     * Created lazily by getInstance and set back to null by onDestory. Callbacks already
     * registered keep using the object they were created on, even after it is dropped here.
     */
    private static ShareAction intstance = null;

    /**
     * Receives the updated bean after the server accepts a share report. onDestory clears it, so
     * it lasts only until the current share flow ends or fails.
     */
    private OnActionListener mListener;
    /**
     * Built by the first showLoading call with that call's activity, then reused until onDestory
     * destroys it and nulls it.
     */
    private LoadingDialog mLoadingDialog;

    private ShareAction() {

    }

    /**
     * A null dialog is the state after onDestory, so a call after teardown, or from the delayed
     * countdown, does nothing.
     */
    private void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Builds the instance only when none exists. After onDestory this returns a new object with no
     * listener and no loading dialog.
     */
    public static ShareAction getInstance() {
        if (intstance == null) {
            synchronized (ShareAction.class) {
                intstance = new ShareAction();
            }
        }
        return intstance;
    }

    /**
     * Returns the first coupon's id. It returns null when the bean is null, has no coupon list, or
     * the list is empty.
     */
    private Integer getRspCouponId(RspCollectedBean rsp) {
        return (rsp != null && rsp.getCoupons() != null && rsp.getCoupons().size() > 0) ? rsp.getCoupons().get(0).getCouponId() : null;
    }

    /**
     * Same rule as the RspCollectedBean overload: the first coupon's id, otherwise null.
     */
    private Integer getRspCouponId(RspGoods rsp) {
        return (rsp != null && rsp.getCoupons() != null && rsp.getCoupons().size() > 0) ? rsp.getCoupons().get(0).getCouponId() : null;
    }

    /**
     * Same rule, but the coupons are read from the nested sku, and a null sku also yields null.
     */
    private Integer getRspCouponId(RspSnapBean rsp) {
        return (rsp != null && rsp.getSku() != null && rsp.getSku().getCoupons() != null && rsp.getSku().getCoupons().size() > 0) ? rsp.getSku().getCoupons().get(0).getCouponId() : null;
    }

    /**
     * Tears down the shared state: destroys and drops the loading dialog, clears the listener and
     * drops the singleton. Because it is static, it acts on whichever instance is current.
     * Callbacks created on that instance then find mLoadingDialog and mListener null, so their
     * later dismissLoading calls and listener notifications do nothing.
     */
    public static final void onDestory() {
        if (intstance != null) {
            if (intstance.mLoadingDialog != null) {
                intstance.mLoadingDialog.onDestory();
                intstance.mLoadingDialog = null;
            }
            intstance.mListener = null;
            intstance = null;
        }
    }

    /**
     * Requests the share link for a sku id with the given session token. RspJson2Bean turns the
     * response body into JSON, which is logged and parsed with Gson into RspGoodLink. The onShare
     * methods check the code, shareLink and errmsg it carries.
     */
    public Observable<RspGoodLink> getShareLink(String accessToken, Integer mGoodsId) {
        return Api.getDefault(1)
                .goodShareLink(accessToken, mGoodsId)
                .map(new Func1<ResponseBody, RspGoodLink>() {
                    @Override
                    public RspGoodLink call(ResponseBody s) {
                        String json = RspJson2Bean.getJson(s);
                        RspJson2Bean.json2Log("app_jt ", json);
                        return new Gson().fromJson(json, new TypeToken<RspGoodLink>() {
                        }.getType());
                    }
                })
                .compose(RxSchedulers.<RspGoodLink>io_main());
    }

    /**
     * Tells the server that a share of the sku happened, using the session id current at the time
     * of the call. The reply is parsed into BaseRespose<String>, and onShareComplete reads its
     * code.
     */
    public Observable<BaseRespose<String>> notifyShareResult(Integer mSkuId) {
        return Api.getDefault(1)
                .shareSuccess(mSkuId, UserInfoConstant.getSessionId())
                .map(new Func1<ResponseBody, BaseRespose<String>>() {
                    @Override
                    public BaseRespose<String> call(ResponseBody s) {
                        String json = RspJson2Bean.getJson(s);
                        return new Gson().fromJson(json, new TypeToken<BaseRespose<String>>() {
                        }.getType());
                    }
                })
                .compose(RxSchedulers.<BaseRespose<String>>io_main());
    }


    /**
     * Draws the image for a collected item and, once it is drawn, shares it on the named platform.
     * The listener is set on ImageFactory before createGoodsBitmap runs because the bitmap comes
     * back through that listener. An empty link ends the flow at once; the shown callers pass only
     * a non-empty link, so this guards any other call.
     */
    private void onShareAction(final Activity activity, final RspCollectedBean rsp, final int position, final String shareName, final String shareLink) {

        if (TextUtils.isEmpty(shareLink)) {
            dismissLoading();
            onDestory();
            return;
        }

        ImageFactory.getInstance().setOnImageSuccessFulListener(new ImageFactory.OnImageSuccessFulListener() {
            // The failure message is toasted on the main thread only when it is non-empty. Either
            // way the loading dialog closes and the singleton is dropped.
            @Override
            public void onFailed(final String message) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message);
                        }
                    }
                });

                dismissLoading();
                onDestory();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap ends the flow without sharing. A drawn bitmap is sent as image
                // data with share type SHARE_IMAGE to the platform whose name the dialog supplied.
                if (bitmap != null) {
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setShareType(Platform.SHARE_IMAGE);
                    params.set("imageData", bitmap);
                    // 启动分享
                    Platform platform = ShareSDK.getPlatform(shareName);
                    // The listener is attached before platform.share, which triggers these
                    // callbacks. On completion the flow stays open for onShareComplete to close,
                    // while error and cancel toast and end it right away.
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform arg0, int arg1, final HashMap<String, Object> arg2) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("分享成功");
                                }
                            });

                            // onShareComplete reports the share, raises the count and ends the
                            // flow. The request built next hits the same shareSuccess endpoint
                            // with this item's sku id and logs the reply under its own tag; its
                            // onSuccess body is empty.
                            onShareComplete(activity, rsp, position, shareName, shareLink);
                            Api.getDefault(1)
                                    .shareSuccess(rsp.getSkuId(), UserInfoConstant.getSessionId())
                                    .map(new Func1<ResponseBody, BaseRespose<String>>() {
                                        @Override
                                        public BaseRespose<String> call(ResponseBody s) {
                                            String json = RspJson2Bean.getJson(s);
                                            RspJson2Bean.json2Log("app_feature ", json);
                                            return new Gson().fromJson(json, new TypeToken<BaseRespose<String>>() {
                                            }.getType());
                                        }
                                    })
                                    .compose(RxSchedulers.<BaseRespose<String>>io_main())
                                    .subscribe(new RxBaseSubscriber<BaseRespose<String>>(activity, false) {
                                        @Override
                                        protected void onSuccess(BaseRespose<String> rsp) {

                                        }
                                    });

                        }

                        @Override
                        public void onError(Platform arg0, int arg1, final Throwable arg2) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("分享时发生了错误 : " + arg2.getMessage());
                                }
                            });

                            dismissLoading();
                            onDestory();
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("取消了分享");
                                }
                            });
                            Log.e("share_test", "onShareAction onCancel():   ");

                            dismissLoading();
                            onDestory();
                        }
                    });
                    platform.share(params);
                } else {
                    dismissLoading();
                    onDestory();
                }

                // Runs after either branch above. Each value that RxCountDown.countdown(0, 2)
                // emits posts dismissLoading to the main thread, so the loading dialog is closed
                // while the share callbacks are still pending. Once onDestory has run, this does
                // nothing.
                RxCountDown.countdown(0, 2).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer art0) {
                        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                    }
                });
            }
        });

        // A snapped-up item takes precedence over coupons. Cost and snap price are each clamped at
        // 0, and their difference is the saving: cost 100 with price 80 draws 100, 80 and a saving
        // of 20. The return keeps the branch below from drawing a second image.
        if (rsp.getSnappedUp() != null) {// 抢购
            double cost = Math.max(0, rsp.getSnappedUp().getCost());
            double sale = Math.max(0, rsp.getSnappedUp().getPrice());
            ImageFactory.getInstance().createGoodsBitmap(rsp.getTitle(), shareLink, rsp.getImage(), cost, sale, null, (cost - sale));
            return;
        }

        // Used only when price is above 0 and at least one coupon exists; only the first coupon's
        // discount counts. The sale price is clamped at 0, so price 50 with discount 60 gives sale
        // 0 and saving 50. When neither branch applies, the plain price is drawn with no saving,
        // as on the plain-goods path.
        if (rsp.getPrice() > 0 && (rsp.getCoupons() != null && rsp.getCoupons().size() > 0)) {// 优惠券
            double cost = Math.max(0, rsp.getPrice());
            double sale = Math.max(rsp.getPrice() - rsp.getCoupons().get(0).getDiscount(), 0);
            ImageFactory.getInstance().createGoodsBitmap(rsp.getTitle(), shareLink, rsp.getImage(), cost, sale, null, (cost - sale));
        } else {
            ImageFactory.getInstance().createGoodsBitmap(rsp.getTitle(), shareLink, rsp.getImage(), rsp.getPrice(), rsp.getPrice(), null, 0);
        }
    }


    /**
     * Snap variant of the same image-and-share flow. It reads every price, title, image and sku id
     * through getSku().
     */
    private void onShareAction(final Activity activity, final RspSnapBean snapBean, final int position, final String shareName, final String shareLink) {

        if (TextUtils.isEmpty(shareLink)) {
            dismissLoading();
            onDestory();
            return;
        }

        // Callbacks mirror the collected-item overload. A failure toasts and ends the flow, and a
        // drawn bitmap goes to the platform. Completion runs onShareComplete plus a second
        // shareSuccess request whose reply is parsed but not logged.
        ImageFactory.getInstance().setOnImageSuccessFulListener(new ImageFactory.OnImageSuccessFulListener() {
            @Override
            public void onFailed(final String message) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message);
                        }
                    }
                });

                dismissLoading();
                onDestory();
            }

            @Override
            public void onSuccess(Bitmap rsp) {
                if (rsp != null) {
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setShareType(Platform.SHARE_IMAGE);
                    params.set("imageData", rsp);

                    // 启动分享
                    Platform platform = ShareSDK.getPlatform(shareName);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform arg0, int arg1, final HashMap<String, Object> arg2) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("分享成功");
                                }
                            });
                            onShareComplete(activity, snapBean, position, shareName, shareLink);

                            Api.getDefault(1)
                                    .shareSuccess(snapBean.getSku().getSkuId(), UserInfoConstant.getSessionId())
                                    .map(new Func1<ResponseBody, BaseRespose<String>>() {
                                        @Override
                                        public BaseRespose<String> call(ResponseBody s) {
                                            String json = RspJson2Bean.getJson(s);
                                            return new Gson().fromJson(json, new TypeToken<BaseRespose<String>>() {
                                            }.getType());
                                        }
                                    })
                                    .compose(RxSchedulers.<BaseRespose<String>>io_main())
                                    .subscribe(new RxBaseSubscriber<BaseRespose<String>>(activity, false) {
                                        @Override
                                        protected void onSuccess(BaseRespose<String> s) {

                                        }
                                    });
                        }

                        @Override
                        public void onError(Platform arg0, int arg1, final Throwable arg2) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("分享时发生了错误 : " + arg2.getMessage());
                                }
                            });

                            dismissLoading();
                            onDestory();
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("取消了分享");
                                }
                            });

                            dismissLoading();
                            onDestory();
                        }
                    });
                    platform.share(params);
                } else {
                    dismissLoading();
                    onDestory();
                }

                RxCountDown.countdown(0, 2).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer art0) {
                        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                    }
                });
            }
        });


        // Only the first coupon's discount counts, and it is taken off the sku price without
        // clamping. Price 30 with discount 5 draws 30, 25 and a saving of 5. With no coupon, the
        // price is drawn twice with a saving of 0.
        double sc = 0d;
        if (snapBean.getSku().getCoupons() != null && snapBean.getSku().getCoupons().size() > 0) {
            sc = snapBean.getSku().getCoupons().get(0).getDiscount();
        }
        ImageFactory.getInstance().createGoodsBitmap(snapBean.getSku().getTitle(), shareLink, snapBean.getSku().getImage(), snapBean.getSku().getPrice(), snapBean.getSku().getPrice() - sc, null, sc);
    }

    /**
     * Plain-goods variant of the same flow. On completion it calls only onShareComplete, with no
     * extra shareSuccess request.
     */
    private void onShareAction(final Activity activity, final RspGoods snapBean, final int position, final String shareName, final String shareLink) {
        if (TextUtils.isEmpty(shareLink)) {
            dismissLoading();
            onDestory();
            return;
        }

        ImageFactory.getInstance().setOnImageSuccessFulListener(new ImageFactory.OnImageSuccessFulListener() {
            @Override
            public void onFailed(final String message) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message);
                        }
                    }
                });
                dismissLoading();
                onDestory();
            }

            @Override
            public void onSuccess(Bitmap rsp) {
                if (rsp != null) {
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setShareType(Platform.SHARE_IMAGE);
                    params.set("imageData", rsp);

                    // 启动分享
                    Platform platform = ShareSDK.getPlatform(shareName);
                    // Completion leaves the loading dialog and the singleton for onShareComplete
                    // to close, while error and cancel close them here.
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform arg0, int arg1, final HashMap<String, Object> arg2) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("分享成功");
                                }
                            });
                            onShareComplete(activity, snapBean,  position, shareName, shareLink);
                        }

                        @Override
                        public void onError(Platform arg0, int arg1, final Throwable arg2) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("分享时发生了错误 : " + arg2.getMessage());
                                }
                            });

                            dismissLoading();
                            onDestory();
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("取消了分享");
                                }
                            });
                            dismissLoading();
                            onDestory();
                        }
                    });
                    platform.share(params);
                } else {
                    dismissLoading();
                    onDestory();
                }

                RxCountDown.countdown(0, 2).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer art0) {
                        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                    }
                });
            }
        });

        // Same first-coupon rule as the snap overload, read from the goods bean itself: price 50
        // with discount 8 draws 50, 42 and a saving of 8.
        double sc = 0d;
        if (snapBean.getCoupons() != null && snapBean.getCoupons().size() > 0) {
            sc = snapBean.getCoupons().get(0).getDiscount();
        }
        ImageFactory.getInstance().createGoodsBitmap(snapBean.getTitle(), shareLink, snapBean.getImage(), snapBean.getPrice(), snapBean.getPrice() - sc, null, sc);
    }

    /**
     * Entry point for a collected item. It shows the platform picker, forwards a non-empty choice
     * to the four-argument overload, and destroys the picker after any click, including one with
     * an empty name.
     */
    public void onShare(final Activity activity, final RspCollectedBean rsp, final int position) {

        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.setOnClickItemListener(new ShareDialog.OnClickItemListener() {
            @Override
            public void onShare(String shareName) {
                if (!TextUtils.isEmpty(shareName)) {
                    ShareAction.this.onShare(activity, rsp, position, shareName);
                }
                dialog.onDestory();
            }
        });
    }

    /**
     * The dialog is built once with the first activity passed in and reused by later calls until
     * onDestory nulls it. An exception from show is caught, and the share flow goes on without the
     * dialog.
     */
    private void showLoading(Activity activity) {
        if (mLoadingDialog == null) {
            synchronized (ShareAction.class) {
                if (mLoadingDialog == null) {
                    mLoadingDialog = new LoadingDialog(activity, R.style.pushDialog);
                }
            }
        }
        if (!mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.show();
            } catch (Exception e) {
                e.getMessage().toString();
            }
        }
    }

    /**
     * Starts a share for a collected item on the named platform. Null input or a failed login
     * check returns before the loading dialog appears, so nothing needs tearing down. The link is
     * requested with the current session id and the item's sku id.
     */
    public void onShare(final Activity activity, final RspCollectedBean rsp, final int position, final String shareName) {

        if (activity == null || rsp == null) return;

        if (!UserInfoConstant.checkLogin(activity)) {
            return;
        }

        showLoading(activity);

        getShareLink(UserInfoConstant.getSessionId(), rsp.getSkuId()).subscribe(new Subscriber<RspGoodLink>() {
            @Override
            public void onCompleted() {

            }

            // A failed link request toasts the error, closes the loading dialog and drops the
            // singleton.
            @Override
            public void onError(final Throwable e) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 : " + e.getMessage());
                    }
                });

                dismissLoading();
                onDestory();
            }

            @Override
            public void onNext(RspGoodLink rspGoodLink) {
                // Only code "0" with a non-empty link continues to onShareAction. The early return
                // keeps the dialog and singleton alive for the drawing and sharing steps. Any
                // other reply shows errmsg when present, and a null reply ends the flow silently.
                if (rspGoodLink != null) {
                    if (TextUtils.equals("0", rspGoodLink.getCode()) && !TextUtils.isEmpty(rspGoodLink.getShareLink())) {
                        onShareAction(activity, rsp, position, shareName, rspGoodLink.getShareLink());
                        return;
                    } else if (!TextUtils.isEmpty(rspGoodLink.getErrmsg())) {
                        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(rspGoodLink.getErrmsg());
                            }
                        });
                    }
                }

                dismissLoading();
                onDestory();
            }
        });
    }


    /**
     * Goods entry point, with the same picker handling as the collected-item overload.
     */
    public void onShare(final Activity activity, final RspGoods rsp, final int position) {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.setOnClickItemListener(new ShareDialog.OnClickItemListener() {
            @Override
            public void onShare(String shareName) {
                if (!TextUtils.isEmpty(shareName)) {
                    ShareAction.this.onShare(activity, rsp, position, shareName);
                }
                dialog.onDestory();
            }
        });
    }

    /**
     * Same checks and link request as the collected-item overload, using the goods bean's sku id.
     */
    public void onShare(final Activity activity, final RspGoods rsp, final int position, final String shareName) {
        if (activity == null || rsp == null) return;

        if (!UserInfoConstant.checkLogin(activity)) {
            return;
        }

        showLoading(activity);

        getShareLink(UserInfoConstant.getSessionId(), rsp.getSkuId()).subscribe(new Subscriber<RspGoodLink>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 onCompleted: " + e.getMessage());
                    }
                });

                dismissLoading();
                onDestory();
            }

            // Same reply handling: code "0" with a link continues to onShareAction; otherwise the
            // flow ends after an optional errmsg toast.
            @Override
            public void onNext(RspGoodLink rspGoodLink) {
                if (rspGoodLink != null) {
                    if (TextUtils.equals("0", rspGoodLink.getCode()) && !TextUtils.isEmpty(rspGoodLink.getShareLink())) {
                        onShareAction(activity, rsp, position, shareName, rspGoodLink.getShareLink());
                        return;
                    } else if (!TextUtils.isEmpty(rspGoodLink.getErrmsg())) {
                        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(rspGoodLink.getErrmsg());
                            }
                        });
                    }
                }

                dismissLoading();
                onDestory();
            }
        });
    }


    /**
     * Snap entry point, with the same picker handling as the other overloads.
     */
    public void onShare(final Activity activity, final RspSnapBean rsp, final int position) {
        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.setOnClickItemListener(new ShareDialog.OnClickItemListener() {
            @Override
            public void onShare(String shareName) {
                if (!TextUtils.isEmpty(shareName)) {
                    ShareAction.this.onShare(activity, rsp, position, shareName);
                }
                dialog.onDestory();
            }
        });
    }

    /**
     * The sku id is read through getSku(), so the snap bean carries its goods data in its sku.
     * Otherwise the checks and reply handling match the other overloads.
     */
    public void onShare(final Activity activity, final RspSnapBean rsp, final int position, final String shareName) {

        if (activity == null || rsp == null) return;

        if (!UserInfoConstant.checkLogin(activity)) {
            return;
        }

        showLoading(activity);

        getShareLink(UserInfoConstant.getSessionId(), rsp.getSku().getSkuId()).subscribe(new Subscriber<RspGoodLink>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(final Throwable e) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 : " + e.getMessage());
                    }
                });

                dismissLoading();
                onDestory();
            }

            @Override
            public void onNext(RspGoodLink rspGoodLink) {
                if (rspGoodLink != null) {
                    if (TextUtils.equals("0", rspGoodLink.getCode()) && !TextUtils.isEmpty(rspGoodLink.getShareLink())) {
                        onShareAction(activity, rsp, position, shareName, rspGoodLink.getShareLink());
                        return;
                    } else if (!TextUtils.isEmpty(rspGoodLink.getErrmsg())) {
                        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(rspGoodLink.getErrmsg());
                            }
                        });
                    }
                }

                dismissLoading();
                onDestory();
            }
        });
    }

    /**
     * Reports a completed share. On code "0" it raises the bean's share total in place and passes
     * that same bean and position to mListener. Code "-9998" clears the stored session, opens
     * LoginActivity and returns before teardown, leaving the loading dialog to the countdown
     * started after drawing and keeping the singleton. Any other code, or a null reply, just ends
     * the flow.
     */
    public void onShareComplete(final Activity activity, final RspCollectedBean rsp, final int position, final String shareName, final String shareLink) {
        notifyShareResult(rsp.getSkuId()).subscribe(new Subscriber<BaseRespose<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 : " + e.getMessage());
                    }
                });
                dismissLoading();
                onDestory();
            }

            @Override
            public void onNext(BaseRespose<String> stringBaseRespose) {
                if (stringBaseRespose != null && TextUtils.equals("0", stringBaseRespose.code)) {
                    // With shareTotal 4 and code "0", the bean holds 5 by the time the listener
                    // sees it. If onDestory already cleared mListener, only the count changes.
                    rsp.setShareTotal(rsp.getShareTotal() + 1);
                    if (mListener != null) {
                        mListener.onShare(rsp, position);
                    }
                } else if (stringBaseRespose != null && TextUtils.equals("-9998", stringBaseRespose.code)) {
                    UserInfoConstant.setSessionId(null);
                    LoginActivity.startAction(activity);
                    return;
                }
                dismissLoading();
                onDestory();
            }
        });
    }

    /**
     * Goods variant of the same report-and-update rule, working on the goods bean's own share
     * total.
     */
    public void onShareComplete(final Activity activity, final RspGoods rsp, final int position, final String shareName, final String shareLink) {
        notifyShareResult(rsp.getSkuId()).subscribe(new Subscriber<BaseRespose<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 : " + e.getMessage());
                    }
                });
                dismissLoading();
                onDestory();
            }

            @Override
            public void onNext(BaseRespose<String> stringBaseRespose) {
                if (stringBaseRespose != null && TextUtils.equals("0", stringBaseRespose.code)) {
                    rsp.setShareTotal(rsp.getShareTotal() + 1);
                    if (mListener != null) {
                        mListener.onShare(rsp, position);
                    }
                } else if (stringBaseRespose != null && TextUtils.equals("-9998", stringBaseRespose.code)) {
                    UserInfoConstant.setSessionId(null);
                    LoginActivity.startAction(activity);
                    return;
                }
                dismissLoading();
                onDestory();
            }
        });
    }

    /**
     * Snap variant: both the sku id reported and the share total raised belong to the nested sku.
     */
    public void onShareComplete(final Activity activity, final RspSnapBean rsp, final int position, final String shareName, final String shareLink) {
        notifyShareResult(rsp.getSku().getSkuId()).subscribe(new Subscriber<BaseRespose<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(final Throwable e) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort("分享时发生了错误 : " + e.getMessage());
                    }
                });
                dismissLoading();
                onDestory();
            }

            @Override
            public void onNext(BaseRespose<String> stringBaseRespose) {
                if (stringBaseRespose != null && TextUtils.equals("0", stringBaseRespose.code)) {
                    rsp.getSku().setShareTotal(rsp.getSku().getShareTotal() + 1);
                    if (mListener != null) {
                        mListener.onShare(rsp, position);
                    }
                } else if (stringBaseRespose != null && TextUtils.equals("-9998", stringBaseRespose.code)) {
                    UserInfoConstant.setSessionId(null);
                    LoginActivity.startAction(activity);
                    return;
                }
                dismissLoading();
                onDestory();
            }
        });
    }


    /**
     * Only the current instance holds the listener. onDestory clears it, so the next instance from
     * getInstance starts without one.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.mListener = listener;
    }

    /**
     * One callback per bean type. Each is called only from onShareComplete after the server
     * answers code "0", with the bean's share total already raised by one.
     */
    public interface OnActionListener {
        void onShare(RspCollectedBean rsp, int position);

        void onShare(RspGoods rsp, int position);

        void onShare(RspSnapBean rsp, int position);

    }


    /**
     * Invite entry point. It shows the platform picker, forwards a non-empty choice, and destroys
     * the picker after any click.
     */
    public void onShareVisitor(final Activity activity, final String inviteLinke, final String name, final String shareUrl) {

        ShareDialog dialog = new ShareDialog(activity);
        dialog.show();
        dialog.setOnClickItemListener(new ShareDialog.OnClickItemListener() {
            @Override
            public void onShare(String shareName) {
                if (!TextUtils.isEmpty(shareName)) {
                    onShareVisitor(activity, inviteLinke, name, shareUrl, shareName);
                }
                dialog.onDestory();
            }
        });

    }


    /**
     * Shares an invite image. After the activity and login checks, it shows the loading dialog,
     * registers an image listener and asks ImageFactory to draw the visitor bitmap. No share link
     * is fetched and nothing is reported to the server; completion, error and cancel all toast and
     * end the flow.
     */
    public void onShareVisitor(final Activity activity, final String inviteLinke, final String name, final String shareUrl, final String shareName) {
        if (activity == null) {
            return;
        }

        if (!UserInfoConstant.checkLogin(activity)) {
            return;
        }

        showLoading(activity);

        ImageFactory.getInstance().setOnImageSuccessFulListener(new ImageFactory.OnImageSuccessFulListener() {
            @Override
            public void onFailed(final String message) {
                // The empty-message check comes before posting, so nothing is queued for an empty
                // message. The flow ends either way.
                if (!TextUtils.isEmpty(message)) {
                    GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(message);
                        }
                    });
                }
                dismissLoading();
                onDestory();
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    Platform.ShareParams params = new Platform.ShareParams();
                    params.setShareType(Platform.SHARE_IMAGE);
                    params.set("imageData", bitmap);

                    // 启动分享
                    Platform platform = ShareSDK.getPlatform(shareName);
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform arg0, int arg1, final HashMap<String, Object> arg2) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("分享成功");
                                }
                            });
                            dismissLoading();
                            onDestory();
                        }

                        @Override
                        public void onError(Platform arg0, int arg1, final Throwable arg2) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("分享时发生了错误 : " + arg2.getMessage());
                                }
                            });

                            dismissLoading();
                            onDestory();
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                            GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showShort("取消了分享");
                                }
                            });

                            dismissLoading();
                            onDestory();
                        }
                    });
                    platform.share(params);
                } else {
                    dismissLoading();
                    onDestory();
                }

                RxCountDown.countdown(0, 2).subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer art0) {
                        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoading();
                            }
                        });
                    }
                });
            }
        });

        // The invite link drawn comes from UserInfoConstant.getInviteLink(), and name and shareUrl
        // pass through as given. This call follows the listener registration above because the
        // drawn bitmap is delivered to that listener.
        ImageFactory.getInstance().createVisitorBitmap(UserInfoConstant.getInviteLink(), name, shareUrl);
    }

}
