/*
 * Fetches a Pinduoduo goods' details by its goods sign and opens a WeChat share dialog for them,
 * reusing the last fetched goods when the same sign is shared again. The public onShare posts to
 * the UI thread. onShareImpl then waits for LoginManager to report a successful login, and either
 * reuses the cached mGoodsSign/mLastPDDGoods pair or calls pddDetail. pddDetail requests the
 * detail through pddDetailNet, caches the result and shows the share dialog. The dialog's callback
 * shows a loading tip, hands the image URL and link to the WeChat share utility and records a page
 * event. The cache lives in the singleton and is cleared before each refetch, on every failed
 * fetch, and by onDestory.
 */
package com.jalvadex.app.mrjx.util.pdd;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.svo.PDDGoods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.share.ShareWXminiUtils;
import com.jalvadex.app.mrjx.widget.action.PDDSkuShareDialog;
import com.jalvadex.app.mrjx.widget.action.SkuTipsShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

/**
 * 拼多多商品分享管理类
 */
public class PddGoodsShare {


    private PddGoodsShare() {
    }


    /**
     * Lazily created shared instance. onDestory sets it back to null, so the next getInstance
     * builds a fresh one with an empty cache.
     */
    private static PddGoodsShare mInstance;

    public static PddGoodsShare getInstance() {
        if (mInstance == null) {
            synchronized (PddGoodsShare.class) {
                if (mInstance == null) {
                    mInstance = new PddGoodsShare();
                }
            }
        }
        return mInstance;
    }


    /**
     * Sign of the goods held in mLastPDDGoods. The two are set together only on a successful fetch
     * and cleared together otherwise, so a matching sign with non-null goods means the detail can
     * be reused without a request.
     */
    private String mGoodsSign = null;
    private PDDGoods mLastPDDGoods = null;

    /**
     * A null activity or empty sign is ignored. Otherwise the work is posted with runOnUiThread so
     * the login check and the dialog run on the main thread.
     */
    public void onShare(final FragmentActivity activity, final String goodsSign) {
        if (activity == null || TextUtils.isEmpty(goodsSign)) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onShareImpl(activity, goodsSign);
            }
        });
    }

    private void onShareImpl(final FragmentActivity activity, final String goodsSign) {
        // Nothing happens until LoginManager reports success. onFailed is empty, so a failed login
        // ends the share without feedback.
        LoginManager.setLoginCallback(activity, new IBindCallback() {
            @Override
            public void onSucess() {
                // Sharing sign "abc" twice in a row reuses the cached goods on the second call and
                // skips the network. A different sign, or an empty cache, clears the pair and
                // fetches again.
                if (TextUtils.equals(mGoodsSign, goodsSign) && mLastPDDGoods != null) {
                    onShare(activity, false, mLastPDDGoods);
                } else {
                    mGoodsSign = null;
                    mLastPDDGoods = null;
                    pddDetail(activity, goodsSign);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }


    /**
     * miniProgram selects between SkuTipsShareDialog with the mini-program share and
     * PDDSkuShareDialog with the plain WeChat share. Both calls in this file pass false.
     */
    private void onShare(FragmentActivity activity, final boolean miniProgram,
                         final PDDGoods goods) {
        DialogFragmentManager.getInstance().show(activity,
                miniProgram ? SkuTipsShareDialog.class : PDDSkuShareDialog.class, goods, new IShareCallback() {
                    @Override
                    public void share(String ivUrl, LinkResult link) {
                        // Nothing is shared unless the dialog supplies both a non-empty image URL
                        // and a link.
                        if (TextUtils.isEmpty(ivUrl) || link == null) {
                            return;
                        }
                        // The loading tip is shown before handing off to the share utility and is
                        // not dismissed in this class.
                        QMTipUtils.getInstance().showLoadingInfo(activity, null);
                        if (miniProgram) {
                            ShareWXminiUtils.share(activity, ivUrl, goods, link);
                            UmengConstant.page("GOODS_LIKE");
                        } else {
                            ShareWXUtils.share(activity, ivUrl, goods, link);
                            UmengConstant.page("GOODS_SHARE");
                        }
                    }
                });
    }


    /**
     * Uses the stored session id and a null searchId. AutoDispose disposes the subscription at the
     * activity's ON_DESTROY, so no callback runs against a destroyed activity.
     */
    public void pddDetail(final FragmentActivity activity, final String goodsSign) {
        pddDetailNet(UserConstant.getSessionIdNull(), null, goodsSign)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<PDDGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<PDDGoods> respose) {
                        // Only code "0" with non-null data caches the goods and opens the dialog.
                        // Every other outcome falls through to clearing the cache, and a non-"0"
                        // code also toasts errmsg when it is present.
                        if (respose != null) {
                            if (TextUtils.equals("0", respose.code)) {
                                if (respose.data != null) {
                                    mGoodsSign = goodsSign;
                                    mLastPDDGoods = respose.data;
                                    onShare(activity, false, mLastPDDGoods);
                                    return;
                                }
                            } else {
                                if (!TextUtils.isEmpty(respose.errmsg)) {
                                    ToastUtil.showShort(respose.errmsg);
                                }
                            }
                        }
                        mGoodsSign = null;
                        mLastPDDGoods = null;
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(message);
                        }
                        mGoodsSign = null;
                        mLastPDDGoods = null;
                    }
                });
    }

    /**
     * An empty body skips Gson and passes null to RxBaseRespose.checkNull. Otherwise Gson reads
     * BaseRespose<PDDGoods> using a TypeToken so the generic type survives. io_main is composed
     * last for the subscriber.
     */
    private Observable<BaseRespose<PDDGoods>> pddDetailNet(String session_id, java.lang.String searchId, java.lang.String goods_sign) {
        return Api.getDefault(1)
                .pddDetail(session_id, searchId, goods_sign)
                .map(new RxFunc<ResponseBody, BaseRespose<PDDGoods>>() {
                    @Override
                    public BaseRespose<PDDGoods> action(ResponseBody responseBody) {
                        String json = RspJson2Bean.getJson(responseBody);
                        BaseRespose<PDDGoods> share = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            share = gson.fromJson(json, new TypeToken<BaseRespose<PDDGoods>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(share);
                    }
                })
                .compose(RxSchedulers.<BaseRespose<PDDGoods>>io_main());
    }


    /**
     * Clears the cached pair and drops the singleton, so stale goods cannot be reused after this
     * call.
     */
    public static void onDestory() {
        if (mInstance != null) {
            mInstance.mGoodsSign = null;
            mInstance.mLastPDDGoods = null;
        }
        mInstance = null;
    }
}
