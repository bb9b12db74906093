/*
 * Registers a snapped-up alert for one SKU on behalf of a logged-in user and hands the server's
 * RspSpikeHint to a listener. A single lazily created instance holds the listener.
 * setSnappedUpAlert sends snappedUpAlert(skuId, sessionId), parses the body into
 * BaseRespose<RspSpikeHint>, and delivers data to the listener. onDestory clears the instance on
 * completion, on error, and after most responses, so the listener must be set on the current
 * instance before each request.
 */
package com.jalvadex.app.mrjx.utils.action;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserInfoConstant;
import com.jalvadex.app.mrjx.net.rsp.RspSpikeHint;
import com.jalvadex.app.mrjx.ui.login.act.LoginActivity;
import com.jalvadex.app.mrjx.utils.RspJson2Bean;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxSchedulers;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.functions.Func1;

public class SnappedUpAlertAction {

    private OnActionListener mListener;

    private SnappedUpAlertAction() {
    }

    private static SnappedUpAlertAction intstance;

    /**
     * Recreated after each onDestory, and the new instance starts with no listener.
     */
    public static SnappedUpAlertAction getInstance() {
        if (intstance == null) {
            synchronized (SnappedUpAlertAction.class) {
                intstance = new SnappedUpAlertAction();
            }
        }
        return intstance;
    }

    public static final void onDestory() {
        if (intstance != null) {
            intstance.mListener = null;
            intstance = null;
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing when context is null or when checkLogin returns false.
     */
    public void setSnappedUpAlert(final Activity context, int skuId) {
        if (context == null) {
            return;
        }
        if (UserInfoConstant.checkLogin(context)) {
            Api.getDefault(1)
                    .snappedUpAlert(skuId, UserInfoConstant.getSessionId())
                    .map(new Func1<ResponseBody, BaseRespose<RspSpikeHint>>() {
                        @Override
                        public BaseRespose<RspSpikeHint> call(ResponseBody responseBody) {
                            String json = RspJson2Bean.getJson(responseBody);
                            BaseRespose<RspSpikeHint> hintBaseRespose = new Gson().fromJson(json, new TypeToken<BaseRespose<RspSpikeHint>>() {
                            }.getType());
                            return hintBaseRespose;
                        }
                    })
                    .compose(RxSchedulers.<BaseRespose<RspSpikeHint>>io_main())
                    .subscribe(new Subscriber<BaseRespose<RspSpikeHint>>() {
                        @Override
                        public void onCompleted() {
                            onDestory();
                        }

                        @Override
                        public void onError(Throwable e) {
                            onDestory();
                        }

                        @Override
                        public void onNext(BaseRespose<RspSpikeHint> rspSpikeHintBaseRespose) {
                            // mListener is read when the response arrives, not when the request is
                            // sent. If onDestory has already nulled it, non-null data is dropped
                            // without a callback.
                            if (rspSpikeHintBaseRespose != null && rspSpikeHintBaseRespose.data != null) {
                                if (mListener != null) {
                                    mListener.onSnappedUp(rspSpikeHintBaseRespose.data);
                                    onDestory();
                                }
                            } else if (rspSpikeHintBaseRespose != null && TextUtils.equals("-9998", rspSpikeHintBaseRespose.code)) {
                                UserInfoConstant.setSessionId(null);
                                LoginActivity.startAction(context);
                                return;
                            }
                            // Reached for a null response, or for null data with any code other
                            // than "-9998".
                            onDestory();
                        }
                    });
        }
    }

    public interface OnActionListener {
        void onSnappedUp(RspSpikeHint bean);
    }

}
