/*
 * Fetches a goods record by sku id or sku string after the user is logged in, then opens a share
 * dialog that hands the chosen link to ShareWXUtils. The public onShare moves to the UI thread,
 * onShareImpl waits for login through LoginManager, and skuInfo picks the request and subscribes
 * for the activity's lifetime. The response then goes either to a JDDetailCallback or, when there
 * is none, to SkuShareDialog. The two request builders parse the body with Gson, copy a sku field
 * into data when present, and run RxGood.initSKU on it.
 */
package com.jalvadex.app.mrjx.util.jd;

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
import com.jalvadex.app.mrjx.bean.svo.Goods;
import com.jalvadex.app.mrjx.bean.vo.BaseRespGoods;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IShareCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.share.ShareWXUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.widget.action.SkuShareDialog;
import com.jalvadex.app.mrjx.widget.base.DialogFragmentManager;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

public class JDGoodsShare {
    private static JDGoodsShare mInstance;

    private JDGoodsShare() {
    }

    /**
     * Lazily creates the single instance, taking the class lock only while it is still null.
     */
    public static JDGoodsShare getInstance() {
        if (mInstance == null) {
            synchronized (JDGoodsShare.class) {
                if (mInstance == null) {
                    mInstance = new JDGoodsShare();
                }
            }
        }
        return mInstance;
    }


    /**
     * Needs a non-null activity and a non-empty sku string; if either is missing nothing happens,
     * even when skuId is set, although the sku string is only used when skuId is not positive.
     */
    public void onShare(FragmentActivity activity, final Long skuId, final String sku, final JDDetailCallback callback){
        if(activity != null && !TextUtils.isEmpty(sku)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onShareImpl(activity, skuId, sku, callback);
                }
            });
        }
    }

    private void onShareImpl(final FragmentActivity activity, final Long skuId, final String sku, final JDDetailCallback callback){
        // skuInfo only runs from onSucess; onFailed is empty, so a failed login fetches nothing.
        LoginManager.setLoginCallback(activity, new IBindCallback() {
            @Override
            public void onSucess() {
                skuInfo(activity, skuId, sku, callback);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * When miniProgram is true the loading tip is shown but nothing is shared; the only caller
     * passes false.
     */
    private void onShare(FragmentActivity activity, boolean miniProgram, Goods goods){
        DialogFragmentManager.getInstance().show(activity, SkuShareDialog.class, goods, new IShareCallback() {
            @Override
            public void share(String url, LinkResult linkResult) {
                // The tip is shown and the share made only when the dialog returns both a
                // non-empty url and a link result.
                if (!TextUtils.isEmpty(url) && linkResult != null) {
                    QMTipUtils.getInstance().showLoadingInfo(activity, null);
                    if (!miniProgram) {
                        ShareWXUtils.share(activity, url, goods, linkResult);
                        UmengConstant.page("GOODS_SHARE");
                    }
                }
            }
        });
    }


    private void skuInfo(final FragmentActivity activity, final Long skuId, final String sku, final JDDetailCallback callback) {
        Observable<BaseRespGoods<Goods>> observable;
        // A positive skuId wins; a null or non-positive one falls back to the sku string, so skuId
        // 0 with sku "abc" goes to goodsBySkuNet.
        if (skuId != null && skuId > 0) {
            observable = goodsBySkuIdNet(UserConstant.getSessionIdNull(), skuId);
        } else {
            observable = goodsBySkuNet(UserConstant.getSessionIdNull(), sku);
        }
        // The subscription is disposed at the activity's ON_DESTROY, so a response arriving after
        // that opens no dialog.
        observable.to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespGoods<Goods>>() {
                    @Override
                    protected void _onNext(BaseRespGoods<Goods> dataRsp) {
                        // With a callback, the raw response goes to it unchecked, even when it is
                        // null or carries an error code, and no toast is shown here.
                        if(callback != null){
                            callback.detail(dataRsp);
                        } else {
                            if (dataRsp == null) {
                                return;
                            }
                            // Without a callback, code "0" with data opens the share dialog; any
                            // other code shows errmsg if present, and code "0" without data does
                            // nothing.
                            if (TextUtils.equals("0", dataRsp.code)) {
                                if (dataRsp.data != null) {
                                    onShare(activity, false, dataRsp.data);
                                }
                            } else if (!TextUtils.isEmpty(dataRsp.errmsg)) {
                                JTToast.showShort(dataRsp.errmsg);
                            }
                        }
                    }
                },new RxThrowable(){
                    @Override
                    public void _onError(String msg){
                        // Empty error messages are skipped instead of showing an empty toast.
                        if(!TextUtils.isEmpty(msg)){
                            ToastUtil.showShort(msg);
                        }
                    }
                });
    }

    /**
     * 通过skuid查询商品详情
     *
     * @param skuId
     * @return
     */
    private Observable<BaseRespGoods<Goods>> goodsBySkuIdNet(String sessionId, Long skuId) {
        return Api.getDefault(1).skuInfoBySkuId(sessionId, skuId, null)
                .map(new RxFunc<ResponseBody, BaseRespGoods<Goods>>() {
                    @Override
                    public BaseRespGoods<Goods> action(ResponseBody responseBody) {
                        String data = RspJson2Bean.getJson(responseBody);
                        BaseRespGoods<Goods> goodsBaseRespGoods = null;
                        // An empty body leaves the result null; that null skips the sku copy and
                        // goes to checkNull.
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespGoods<Goods>>() {
                            }.getType();
                            goodsBaseRespGoods = gson.fromJson(data, type);
                        }
                        if (goodsBaseRespGoods != null) {
                            // The response may carry the goods under sku or data; a non-null sku
                            // overwrites data, so later code only reads data.
                            if(goodsBaseRespGoods.sku != null){
                                goodsBaseRespGoods.data = goodsBaseRespGoods.sku;
                            }
                            // initSKU runs even when data is still null after the copy.
                            RxGood.initSKU(goodsBaseRespGoods.data);
                        }
                        return RxBaseRespose.checkNull(goodsBaseRespGoods);
                    }
                }).compose(RxSchedulers.io_main());
    }

    private Observable<BaseRespGoods<Goods>> goodsBySkuNet(String sessionId, String sku) {
        // Parsing is the same as in goodsBySkuIdNet; only the endpoint and its key differ.
        return Api.getDefault(1).skuInfoBySku(sessionId, sku)
                .map(new RxFunc<ResponseBody, BaseRespGoods<Goods>>() {
                    @Override
                    public BaseRespGoods<Goods> action(ResponseBody responseBody) {
                        String data = RspJson2Bean.getJson(responseBody);
                        BaseRespGoods<Goods> goodsBaseRespGoods = null;
                        if (!TextUtils.isEmpty(data)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseRespGoods<Goods>>() {
                            }.getType();
                            goodsBaseRespGoods = gson.fromJson(data, type);
                        }
                        if (goodsBaseRespGoods != null) {
                            if(goodsBaseRespGoods.sku != null){
                                goodsBaseRespGoods.data = goodsBaseRespGoods.sku;
                            }
                            RxGood.initSKU(goodsBaseRespGoods.data);
                        }
                        return RxBaseRespose.checkNull(goodsBaseRespGoods);
                    }
                }).compose(RxSchedulers.io_main());
    }

    /**
     * Also tears down the QMTipUtils loading tip that the share path shows.
     */
    public static void onDestory(){
        if(mInstance != null){
            mInstance = null;
        }
        QMTipUtils.onDestory();
    }
}
