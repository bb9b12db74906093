/*
 * Sends a collect toggle request for one item's SKU on behalf of a logged-in user and applies the
 * server's answer to that item. Each onThumb overload builds the same request chain: collect with
 * the SKU id and session id, parse the body into BaseRespose<RspCollect>, then update the item's
 * collect total and flag in place. When the item ends up not collected, it posts an unsubscribe
 * through SubscribeAction, then calls the listener. The single instance holds only the listener,
 * so setOnActionListener must be called on the current instance before onThumb. onDestory drops
 * that instance once most responses arrive, so each new round starts with a fresh, listener-less
 * instance.
 */
package com.jalvadex.app.mrjx.utils.action;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspCollect;
import com.jalvadex.app.mrjx.net.rsp.RspCollectedBean;
import com.jalvadex.app.mrjx.net.rsp.RspGoods;
import com.jalvadex.app.mrjx.net.rsp.RspSnapBean;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxBaseSubscriber;
import com.jalvadex.baserx.RxSchedulers;

import okhttp3.ResponseBody;

import rx.functions.Func1;

public class LoveAction {
    /**
     * Read once at the start of each onThumb request. It is never consulted again when the
     * response arrives.
     */
    private OnActionListener mListener;

    private LoveAction() {
    }

    private static LoveAction intstance;

    /**
     * Creates the shared instance on first use and again after onDestory has cleared it. A newly
     * created instance has no listener until setOnActionListener is called on it.
     */
    public static LoveAction getInstance() {
        if (intstance == null) {
            synchronized (LoveAction.class) {
                intstance = new LoveAction();
            }
        }
        return intstance;
    }

    /**
     * Clears the listener as well as the instance. A request already sent still notifies the
     * listener that was set when it was sent.
     */
    public static final void onDestory() {
        if (intstance != null) {
            intstance.mListener = null;
            intstance = null;
        }
    }

    /**
     * Does nothing when context or bean is null or when checkLogin returns false. Otherwise the
     * request runs and this method returns at once.
     */
    public void onThumb(Activity context, RspCollectedBean bean, int potition) {
        if (context != null && bean != null && UserInfoConstant.checkLogin(context)) {
            final OnActionListener listener = mListener;
            // The request chain: collect(skuId, sessionId), then map the raw body to a JSON string
            // and parse it, then compose with io_main and subscribe.
            Api.getDefault(1)
                    .collect(bean.getSkuId(), UserInfoConstant.getSessionId())
                    .map(new Func1<ResponseBody, BaseRespose<RspCollect>>() {
                        @Override
                        public BaseRespose<RspCollect> call(ResponseBody responseBody) {
                            String json = RspJson2Bean.getJson(responseBody);
                            // The anonymous TypeToken subclass keeps the generic argument
                            // RspCollect at runtime, so Gson fills data as an RspCollect rather
                            // than a generic map.
                            BaseRespose<RspCollect> collectRsp = new Gson().fromJson(json, new TypeToken<BaseRespose<RspCollect>>() {
                            }.getType());
                            return collectRsp;
                        }
                    })
                    .compose(RxSchedulers.<BaseRespose<RspCollect>>io_main())
                    .subscribe(new RxBaseSubscriber<BaseRespose<RspCollect>>(context, false) {
                        @Override
                        protected void onSuccess(BaseRespose<RspCollect> rspCollectBaseRespose) {
                            if (rspCollectBaseRespose != null) {
                                // A "-9998" code clears the stored session id and opens the login
                                // screen. The early return skips onDestory, so the instance and
                                // its listener are kept.
                                if (TextUtils.equals("-9998", rspCollectBaseRespose.code)) {
                                    UserInfoConstant.setSessionId(null);
                                    LoginActivity.startAction(context);
                                    return;
                                } else {
                                    // Success needs both code "0" and non-null data. The bean is
                                    // updated in place before the listener runs, so a list holding
                                    // this bean already shows the new count and state when the
                                    // listener is notified.
                                    if ("0".equals(rspCollectBaseRespose.code) && rspCollectBaseRespose.data != null) {
                                        bean.setCollectTotal(rspCollectBaseRespose.data.getCollectTotal());
                                        bean.setCollect(rspCollectBaseRespose.data.isCollect());
                                        // For example, if the server answers isCollect false, the
                                        // SKU id is posted on "COLLECT_UNSUBSCRIBE" through
                                        // SubscribeAction.
                                        if (!rspCollectBaseRespose.data.isCollect()) {
                                            SubscribeAction.getInstance().unSubscribe(bean.getSkuId());
                                        }
                                        if (listener != null) {
                                            listener.onThumb(bean, potition);
                                        }
                                    }
                                }
                            }
                            // Reached for every outcome except "-9998", including a null response
                            // or a non-zero code. The instance is therefore cleared even when
                            // nothing was updated.
                            onDestory();
                        }
                    });
        }
    }

    /**
     * Same request, parsing and in-place update as the RspCollectedBean overload, applied to an
     * RspGoods item.
     */
    public void onThumb(Activity context, RspGoods bean, int potition) {
        if (context != null && UserInfoConstant.checkLogin(context)) {
            final OnActionListener listener = mListener;
            Api.getDefault(1)
                    .collect(bean.getSkuId(), UserInfoConstant.getSessionId())
                    .map(new Func1<ResponseBody, BaseRespose<RspCollect>>() {
                        @Override
                        public BaseRespose<RspCollect> call(ResponseBody responseBody) {
                            String json = RspJson2Bean.getJson(responseBody);
                            BaseRespose<RspCollect> collectRsp = new Gson().fromJson(json, new TypeToken<BaseRespose<RspCollect>>() {
                            }.getType());
                            return collectRsp;
                        }
                    })
                    .compose(RxSchedulers.<BaseRespose<RspCollect>>io_main())
                    .subscribe(new RxBaseSubscriber<BaseRespose<RspCollect>>(context, false) {
                        @Override
                        protected void onSuccess(BaseRespose<RspCollect> rspCollectBaseRespose) {
                            if (rspCollectBaseRespose != null) {
                                if (TextUtils.equals("-9998", rspCollectBaseRespose.code)) {
                                    UserInfoConstant.setSessionId(null);
                                    LoginActivity.startAction(context);
                                } else {
                                    if ("0".equals(rspCollectBaseRespose.code) && rspCollectBaseRespose.data != null) {
                                        bean.setCollectTotal(rspCollectBaseRespose.data.getCollectTotal());
                                        bean.setCollect(rspCollectBaseRespose.data.isCollect());
                                        if (!rspCollectBaseRespose.data.isCollect()) {
                                            SubscribeAction.getInstance().unSubscribe(bean.getSkuId());
                                        }
                                        if (listener != null) {
                                            listener.onThumb(bean, potition);
                                        }
                                    }
                                    // This call sits inside the non-"-9998" branch, so it runs
                                    // only when the response is non-null and not a session expiry.
                                    onDestory();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * For a snapped-up entry, the SKU id and the collect fields live on the nested object returned
     * by getSku(), so both reading and updating go through it.
     */
    public void onThumb(Activity context, RspSnapBean bean, int potition) {
        if (context != null && bean != null && UserInfoConstant.checkLogin(context)) {
            final OnActionListener listener = mListener;
            Api.getDefault(1)
                    .collect(bean.getSku().getSkuId(), UserInfoConstant.getSessionId())
                    .map(new Func1<ResponseBody, BaseRespose<RspCollect>>() {
                        @Override
                        public BaseRespose<RspCollect> call(ResponseBody responseBody) {
                            String json = RspJson2Bean.getJson(responseBody);
                            BaseRespose<RspCollect> collectRsp = new Gson().fromJson(json, new TypeToken<BaseRespose<RspCollect>>() {
                            }.getType());
                            return collectRsp;
                        }
                    })
                    .compose(RxSchedulers.<BaseRespose<RspCollect>>io_main())
                    .subscribe(new RxBaseSubscriber<BaseRespose<RspCollect>>(context, false) {
                        @Override
                        protected void onSuccess(BaseRespose<RspCollect> rspCollectBaseRespose) {
                            if (rspCollectBaseRespose != null) {
                                if (TextUtils.equals("-9998", rspCollectBaseRespose.code)) {
                                    UserInfoConstant.setSessionId(null);
                                    LoginActivity.startAction(context);
                                    return;
                                } else {
                                    if ("0".equals(rspCollectBaseRespose.code) && rspCollectBaseRespose.data != null) {
                                        bean.getSku().setCollectTotal(rspCollectBaseRespose.data.getCollectTotal());
                                        bean.getSku().setCollect(rspCollectBaseRespose.data.isCollect());
                                        if (!rspCollectBaseRespose.data.isCollect()) {
                                            SubscribeAction.getInstance().unSubscribe(bean.getSku().getSkuId());
                                        }
                                        if (listener != null) {
                                            listener.onThumb(bean, potition);
                                        }
                                    }
                                }
                            }
                            onDestory();
                        }
                    });
        }
    }

    /**
     * Must be called on the instance returned by the latest getInstance, before onThumb, for the
     * callback to be delivered.
     */
    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    /**
     * One callback per item type, each receiving the same bean and position that were passed to
     * onThumb, after the bean has been updated.
     */
    public interface OnActionListener {
        void onThumb(RspCollectedBean bean, int potition);

        void onThumb(RspGoods bean, int potition);

        void onThumb(RspSnapBean bean, int potition);
    }

}
