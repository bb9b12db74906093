/*
 * Routes the app's product, link and promotion clicks into the trade SDK, and opens a page only
 * after the SDK reports it is ready. The path is checkInit, then initAli, then
 * AlibcTradeSDK.asyncInit, and the open runs from the init success callback. Both openTB variants
 * first pass LoginManager's bind check and, when UserConstant reports no bound account, a
 * BindTBKDialog that must return "login". They then resolve a URL, either from a TBGoods or after
 * fetching one by item id, and hand it to openByUrl. openByActId fetches an ActInfo and chooses a
 * mini program, an installed app or openByUrl. Each request runs through RxSchedulers.io_main and
 * is disposed at the activity's ON_DESTROY; the instance keeps no state of its own.
 */
package com.jalvadex.app.mrjx.util.ali;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.alibaba.alibcprotocol.callback.AlibcTradeCallback;
import com.alibaba.alibcprotocol.param.AlibcBizParams;
import com.alibaba.alibcprotocol.param.AlibcDegradeType;
import com.alibaba.alibcprotocol.param.AlibcShowParams;
import com.alibaba.alibcprotocol.param.AlibcTaokeParams;
import com.alibaba.alibcprotocol.param.OpenType;
import com.alibaba.alibctriver.AlibcImageCenter;
import com.alibaba.alibctriver.AlibcNavigateCenter;
import com.alibaba.alibctriver.extensions.EventCenter;
import com.alibaba.baichuan.trade.common.AlibcTradeCommon;
import com.baichuan.nb_trade.AlibcTrade;
import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;
import com.baichuan.nb_trade.core.AlibcTradeBiz;
import com.baichuan.nb_trade.core.AlibcTradeSDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.PermissionUtils;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.bean.svo.ActInfo;
import com.jalvadex.app.mrjx.bean.svo.TBGoods;
import com.jalvadex.app.mrjx.bean.svo.Tlj;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.dialog.IClipBoardLoginCallback;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.good.RxGood;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.share.WechatMiniUtils;
import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.app.mrjx.widget.dialog.DialogManager;
import com.jalvadex.app.mrjx.widget.jtdialog.BindTBKDialog;
import com.jalvadex.basebean.BaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class AliTradeCaller {

    /**
     * Created lazily in getInstance. The class has no other fields, so every caller shares one
     * stateless instance, and shared state lives in UserConstant and the SDK.
     */
    private static AliTradeCaller mInstance;

    private AliTradeCaller() {
    }

    public static AliTradeCaller getInstance() {
        if (mInstance == null) {
            // Double-checked creation: the outer null test skips locking once the instance exists,
            // and the inner test stops two threads that both saw null from each building one.
            synchronized (AliTradeCaller.class) {
                if (mInstance == null) {
                    mInstance = new AliTradeCaller();
                }
            }
        }
        return mInstance;
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // 1、初始化
    public synchronized void checkInit(AlibcTradeInitCallback callback) {
        // An init state of 2 from the SDK is treated like a finished init: the callback gets
        // onSuccess synchronously and asyncInit is not started again.
        if (AlibcTradeSDK.getInitState() == 2) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // Otherwise init starts without an activity. The wrapper forwards success unchanged. On
        // failure it replaces an empty message with a fixed default, shows it as a toast even when
        // callback is null, then passes the code and message on.
        getInstance().initAli(null, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (TextUtils.isEmpty(s)) {
                    s = "淘宝初始化异常";
                }
                JTToast.showShort(s);
                if (callback != null) {
                    callback.onFailure(i, s);
                }
            }
        });
    }

    /**
     * Same as the one-argument overload but hands the activity to initAli. Both overloads are
     * synchronized on the singleton, so concurrent callers serialize on the state check and the
     * init start; the SDK's completion still arrives later through the callback.
     */
    public synchronized void checkInit(Activity activity, AlibcTradeInitCallback callback) {
        if (AlibcTradeSDK.getInitState() == 2) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        getInstance().initAli(activity, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int i, String s) {
                if (TextUtils.isEmpty(s)) {
                    s = "淘宝初始化异常";
                }
                JTToast.showShort(s);
                if (callback != null) {
                    callback.onFailure(i, s);
                }
            }
        });
    }

    /**
     * Entry used by openByCode; it goes straight to checkInit(activity, callback), so openByCode
     * gets the same init-then-callback order as openByUrl.
     */
    private void checkPermission(Activity activity, AlibcTradeInitCallback callback) {
        PermissionUtils.isAndroid12();
        checkInit(activity, callback);
    }


    /**
     * Registers ShareImpl with AlibcNavigateCenter and ImageImpl with AlibcImageCenter, and points
     * AlibcTradeCommon at the application context. It then turns on SDK debug and error logging
     * and starts asyncInit, whose result reaches callback later. An exception during setup is
     * caught and reported as onFailure(-1, null), which checkInit's wrapper turns into its default
     * message.
     */
    public synchronized void initAli(Activity activity, AlibcTradeInitCallback callback) {
        try {
            AlibcNavigateCenter.registerNavigateUrl(new ShareImpl());

            AlibcImageCenter.registerImage(new ImageImpl());

            AlibcTradeCommon.context = UIUtils.getContext();
            AlibcTradeCommon.turnOnDebug();
            AlibcTradeCommon.openErrorLog();
            AlibcTradeBiz.turnOnDebug();
            // The capacity of 16 only sizes the map; it carries the single open4GDownload option.
            Map<String, Object> map = new HashMap<>(16);
            map.put("open4GDownload", true);
            AlibcTradeSDK.asyncInit(UIUtils.getContext(), map, callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(-1, null);
            }
        }
    }

    /**
     * Same registration and asyncInit as initAli, but without the debug and log switches and
     * without a try/catch, so a setup exception reaches the caller instead of callback. It also
     * registers an event listener that ignores every notification.
     */
    public synchronized void initAliImpl(Activity activity, AlibcTradeInitCallback callback) {
        AlibcNavigateCenter.registerNavigateUrl(new ShareImpl());

        AlibcImageCenter.registerImage(new ImageImpl());

        AlibcTradeCommon.context = UIUtils.getContext();
        EventCenter.registerEventListener(new EventCenter.NotifyListener() {
            @Override
            public void onNotify(String s, Object o) {
            }
        });
        Map<String, Object> map = new HashMap<>(16);
        map.put("open4GDownload", true);
        AlibcTradeSDK.asyncInit(UIUtils.getContext(), map, callback);
    }
    //////////////////////////////////////////////////////////////////////////////////////


    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    // 2、淘宝参数配置
    private AlibcTaokeParams createTaokeParams(String taoKouling) {
        // Builds commission params from the pid string resource; pid is set again after
        // construction. taoKouling becomes materialSourceUrl and is null when openByUrlImpl calls
        // this.
        AlibcTaokeParams taokeParams = new AlibcTaokeParams(UIUtils.getString(R.string.taobao_pid), null, null);
        taokeParams.pid = UIUtils.getString(R.string.taobao_pid);
        // unionId is the user id as text only when it is positive: id 42 gives "42", while null or
        // 0 gives "".
        taokeParams.unionId = UserConstant.getUserId() != null && UserConstant.getUserId() > 0 ? String.valueOf(UserConstant.getUserId()) : "";
        taokeParams.materialSourceUrl = taoKouling;
        return taokeParams;
    }

    private Map<String, String> hs_tbk(Long sellerId) {
        Map<String, String> exParams = new HashMap<>();
        // The sellerId key is always present; with no seller its value is null rather than the key
        // being left out.
        exParams.put("sellerId", sellerId != null ? String.valueOf(sellerId) : null);
        exParams.put("special_id", UserConstant.getTbkSpecialIdStr());
        return exParams;
    }

    private Map<String, String> hs_track() {
        Map<String, String> trackParams = new HashMap<>();
        // pvid follows the same positive-user-id rule as unionId; scm is a fixed string sent on
        // every open.
        trackParams.put("pvid", UserConstant.getUserId() != null && UserConstant.getUserId() > 0 ? String.valueOf(UserConstant.getUserId()) : "");
        trackParams.put("scm", "d1_l12345_f43234");
        return trackParams;
    }

    /**
     * Business params for a guide page with empty coupon and vegas codes.
     */
    private Map<String, String> hs_biz() {
        // 活动参数
        Map<String, String> exParams = new HashMap<>();
        exParams.put("pageType", "guide");
        exParams.put("couponActivityId", "");
        exParams.put("vegasCode", "");
        return exParams;
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // 3、通过详情商品Code打开淘宝
    public void openByCode(Activity activity, Long itemId, Long sellerId, String taoKouling) {
        // Runs openByCodeImpl with no gift only after init succeeds. An exception from the open is
        // printed and dropped; an init failure does nothing here beyond the toast checkInit
        // already showed.
        checkPermission(activity, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    getInstance().openByCodeImpl(activity, itemId, sellerId, taoKouling, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

    }

    /**
     * @param tlj 分享淘礼金
     */
    public void openByCode(Activity activity, Long itemId, Long sellerId, String taoKouling, Tlj tlj) {
        // Same flow, passing tlj so that a non-empty vegasCode switches the page to rebate mode.
        checkPermission(activity, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    getInstance().openByCodeImpl(activity, itemId, sellerId, taoKouling, tlj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });

    }

    /**
     * Opens the detail template natively, with the SDK falling back to H5. A null itemId returns
     * before anything is built, and a null or non-positive sellerId is left off bizParams.
     */
    public void openByCodeImpl(Activity activity, Long itemId, Long sellerId, String taoKouling, Tlj tlj) {
        if (itemId == null) {
            return;
        }

        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType(UIUtils.getString(R.string.taobao_clienttype));
        showParams.setBackUrl(UIUtils.getString(R.string.tb_backurl));
        showParams.setDegradeType(AlibcDegradeType.H5);

        AlibcBizParams bizParams = new AlibcBizParams();
        bizParams.setId(String.valueOf(itemId));
        if (sellerId != null && sellerId > 0) {
            bizParams.setSellerId(String.valueOf(sellerId));
        }
        // 活动参数
        Map<String, String> exParams = new HashMap<>();
        exParams.put("couponActivityId", "");
        exParams.put("flRate", "2000");
        // The page mode comes from the gift: a tlj with vegasCode "V1" gives pageType rebate and
        // vegasCode V1, while no tlj or an empty code gives guide and an empty vegasCode.
        if (tlj != null && !TextUtils.isEmpty(tlj.vegasCode)) {
            exParams.put("pageType", "rebate");
            exParams.put("vegasCode", tlj.vegasCode);
        } else {
            exParams.put("pageType", "guide");
            exParams.put("vegasCode", "");
        }
        bizParams.setExtParams(exParams);

        AlibcTaokeParams taokeParams = createTaokeParams(taoKouling);
        // extParams is replaced as a whole with hs_tbk's map, so sellerId also travels here, as
        // null when absent.
        taokeParams.extParams = hs_tbk(sellerId);

        Map<String, String> trackParams = hs_track();
        //自定义tradeContext
        AlibcTrade.buildTradeContext(activity, bizParams, showParams, taokeParams, trackParams);
        // buildTradeContext gets the same four parameter objects just before openByCode; the
        // open's result callback ignores both outcomes.
        AlibcTrade.openByCode(activity, SUTTE_DETAIL, bizParams, showParams, taokeParams, trackParams, new AlibcTradeCallback() {

            @Override
            public void onFailure(int i, String s) {

            }

            @Override
            public void onSuccess(int i, Object o) {
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // 4、通过url/口令打开淘宝
    public void openByUrl(Activity activity, String url) {
        // Unlike openByCode, this calls checkInit directly; the same activity serves both init and
        // the open.
        checkInit(activity, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                try {
                    getInstance().openByUrlImpl(activity, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Takes any Context, and skips the init check, so the SDK must be ready first; openByUrl
     * ensures that. OpenType.Auto leaves the native-or-web choice to the SDK, and no
     * materialSourceUrl or sellerId is sent. The result callback ignores both outcomes.
     */
    public void openByUrlImpl(Context context, String url) {
        // 隐藏样式
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Auto);
        showParams.setClientType(UIUtils.getString(R.string.taobao_clienttype));
        showParams.setBackUrl(UIUtils.getString(R.string.tb_backurl));

        // 淘客参数
        AlibcTaokeParams taokeParams = createTaokeParams(null);
        taokeParams.extParams = hs_tbk(null);

        AlibcTrade.openByUrl(context, url, showParams,
                taokeParams, hs_track(), new AlibcTradeCallback() {
                    @Override
                    public void onSuccess(int code, Object o) {

                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });
    }


    //////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////
    private static final String SUTTE_ITEM_DETAIL = "union.item.detail";
    private static final String SUTTE_BC_DETAIL = "baichuan.union.detail.v1";

    // 通用详情模板
    private static final String SUTTE_DETAIL = "suite://bc.suite.basic/bc.template.detail";
    // 直播列表
    private static final String SUTTE_LIVE_LIST = "suite://bc.suite.live/bc.template.live.list";
    // 直播详情
    private static final String SUTTE_LIVE_DETAIL = "suite://bc.suite.live/bc.template.live.detail";

    //////////////////////////////////////////////////////////////////////////////////////
    // 5、普通方式打开淘宝
    public void openTB(FragmentActivity activity, Fragment dialogFragment, TBGoods good) {
        // Delegates with no gift.
        openTB(activity, dialogFragment, good, null);
    }

    /**
     * Returns silently on a null activity or good. Otherwise LoginManager runs its bind check. On
     * success, an account UserConstant reports as bound opens at once, while an unbound one first
     * sees BindTBKDialog and opens only on status "login". Any other status, or onFailed, does
     * nothing.
     */
    public void openTB(FragmentActivity activity, Fragment fragment, TBGoods good, Tlj tlj) {
        if (activity == null) {
            return;
        }
        if (good == null) {
            return;
        }
        LoginManager.setBindTBCallback(activity, fragment, new IBindCallback() {
            @Override
            public void onSucess() {
                if (!UserConstant.isBindTbk()) {
                    DialogManager.getInstance().show(activity, BindTBKDialog.class, new IClipBoardLoginCallback() {
                        @Override
                        public void status(String status) {
                            if (TextUtils.equals("login", status)) {
                                getInstance().openTBDetail(activity, good, tlj);
                            }
                        }
                    });
                } else {
                    getInstance().openTBDetail(activity, good, tlj);
                }
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * True on SDK level 31 (VERSION_CODES.S) or newer.
     */
    private boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Calls LoginManager.onDestory first, then sends the click report, which is tied to the
     * activity and does not wait or affect the open. It then picks a URL and opens it through
     * openByUrl, so the SDK init is still checked.
     */
    private void openTBDetail(FragmentActivity activity, TBGoods tbGood, Tlj tlj) {
        LoginManager.onDestory();
        clickTBSKU(activity, tbGood.itemId, tbGood.tbItemSign);
        // 优先使用优惠券链接
        String url = RxGood.full(tbGood.itemUrl);
        // A shared gift's non-empty sendUrl wins, then a non-empty coupon shareUrl, over the item URL.
        if (tlj != null && !TextUtils.isEmpty(tlj.sendUrl)) {
            url = tlj.sendUrl;
        } else if (tbGood.coupon != null && !TextUtils.isEmpty(tbGood.coupon.shareUrl)) {
            url = tbGood.coupon.shareUrl;
        } else if (TextUtils.isEmpty(url)) {
            // An empty item URL with neither a gift link nor a coupon link leaves nothing to open.
            // For example, itemUrl "" with coupon null opens no page, although the click report
            // has already gone out.
            url = null;
        }
        if (!TextUtils.isEmpty(url)) {
            getInstance().openByUrl(activity, url);
        }
    }

    /**
     * Fire-and-forget report: no result reaches the caller, errors are swallowed, and the
     * subscription is disposed at ON_DESTROY.
     */
    private void clickTBSKU(FragmentActivity activity, String itemId, String tbItemSign) {
        clickTBSKUNet(UserConstant.getSessionIdNull(), itemId, tbItemSign)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<Object>>() {
                    @Override
                    protected void _onNext(BaseRespose<Object> httpResponse) {
                        if (httpResponse != null) {
                            if (TextUtils.equals("0", httpResponse.code)) {

                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                    }
                });
    }

    /**
     * Reads the raw body as JSON text, parses it with Gson only when non-empty, and passes the
     * result through RxBaseRespose.checkNull, so an empty body hands null to checkNull. Parsing
     * runs on io and the result is delivered on main.
     */
    private Observable<BaseRespose<Object>> clickTBSKUNet(String sessionId, String itemId, String tbItemSign) {
        return Api.getDefault(1)
                .clickTBGoods(sessionId, itemId, tbItemSign)
                .map(new RxFunc<ResponseBody, BaseRespose<Object>>() {
                    @Override
                    public BaseRespose<Object> action(ResponseBody aninResponse) {
                        String json = RspJson2Bean.getJson(aninResponse);
                        BaseRespose<Object> info = null;
                        if (!TextUtils.isEmpty(json)) {
                            info = new Gson().fromJson(json, new TypeToken<BaseRespose<Object>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(info);
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    //////////////////////////////////////////////////////////////////////////////////////
    // 6、通过ActId打开淘宝 （饿了么）
    public void openByActId(FragmentActivity activity, String actId) {
        // Delegates with wmId 0 and a null username, so the mini program branch in openByActIdImpl
        // can't be taken, because that branch needs a non-empty username.
        openByActId(activity, actId, 0);
    }

    public void openByActId(FragmentActivity activity, String actId, int wmId) {
        // The fetch runs only from LoginManager.setBindWXCallback's onSucess; onFailed does
        // nothing.
        LoginManager.setBindWXCallback(activity, false, new IBindCallback() {
            @Override
            public void onSucess() {
                getInstance().openByActIdImpl(activity, actId, wmId, null);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Same gate, but passes wmUsername, so the mini program branch is reachable.
     */
    public void openByActId(FragmentActivity activity, String actId, int wmId, String wmUsername) {
        LoginManager.setBindWXCallback(activity, false, new IBindCallback() {
            @Override
            public void onSucess() {
                getInstance().openByActIdImpl(activity, actId, wmId, wmUsername);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * On code "0" with data, picks one target; code "-9998" clears the user info and opens
     * JTLoginActivity, and any other code toasts errmsg when present. Network errors are ignored,
     * and data == null under code "0" opens nothing.
     */
    private void openByActIdImpl(FragmentActivity activity, String actId, int wmId, String wmUsername) {
        getActInfoNet(UserConstant.getSessionIdNull(), actId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<ActInfo>>() {
                    @Override
                    protected void _onNext(BaseRespose<ActInfo> httpResponse) {
                        if (httpResponse != null) {
                            if (TextUtils.equals("0", httpResponse.code)) {
                                if (httpResponse.data != null) {
                                    // The mini program needs isELM, a path and a username
                                    // together. For example, with isELM true, a path set and
                                    // wmUsername null, the flow falls to clickUrl. There it uses
                                    // openELMAPP if AppUtils finds the app package installed, and
                                    // openByUrl otherwise.
                                    if (WMEnum.isELM(wmId) && !TextUtils.isEmpty(httpResponse.data.wxMiniprogramPath) && !TextUtils.isEmpty(wmUsername)) {
                                        WechatMiniUtils.openMini(activity, UIUtils.getString(R.string.wechat_appId), httpResponse.data.wxMiniprogramPath, wmUsername);
                                    } else if (!TextUtils.isEmpty(httpResponse.data.clickUrl)) {
                                        if (WMEnum.isELM(wmId) && AppUtils.isInstalled(activity, "me.ele")) {
                                            AppUtils.openELMAPP(activity, httpResponse.data.clickUrl);
                                        } else {
                                            getInstance().openByUrl(activity, httpResponse.data.clickUrl);
                                        }
                                    }
                                }
                            } else if (TextUtils.equals(httpResponse.code, "-9998")) {
                                UserConstant.setUserInfo(null);
                                JTLoginActivity.startAction(activity);
                            } else if (!TextUtils.isEmpty(httpResponse.errmsg)) {
                                ToastUtil.showShort(httpResponse.errmsg);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                    }
                });
    }

    /**
     * Same parse path as clickTBSKUNet. The anonymous TypeToken keeps ActInfo as data's generic
     * type, so wxMiniprogramPath and clickUrl are read as typed fields.
     */
    private Observable<BaseRespose<ActInfo>> getActInfoNet(String sessionId, String actId) {
        return Api.getDefault(1)
                .getActInfo(sessionId, actId)
                .map(new RxFunc<ResponseBody, BaseRespose<ActInfo>>() {
                    @Override
                    public BaseRespose<ActInfo> action(ResponseBody aninResponse) {
                        String json = RspJson2Bean.getJson(aninResponse);
                        BaseRespose<ActInfo> info = null;
                        if (!TextUtils.isEmpty(json)) {
                            info = new Gson().fromJson(json, new TypeToken<BaseRespose<ActInfo>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(info);
                    }
                })
                .compose(RxSchedulers.io_main());
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // 7、普通方式打开淘宝
    public void openTB(FragmentActivity activity, Fragment dialogFragment, String itemId, String tbItemSign) {
        // Delegates with no gift.
        openTB(activity, dialogFragment, itemId, tbItemSign, null);
    }

    /**
     * String-id variant: returns on a null activity or empty itemId, runs the same bind and dialog
     * gate as the TBGoods openTB, then fetches the goods before opening.
     */
    public void openTB(FragmentActivity activity, Fragment fragment, String itemId, String tbItemSign, Tlj tlj) {
        if (activity == null) {
            return;
        }
        if (TextUtils.isEmpty(itemId)) {
            return;
        }
        LoginManager.setBindTBCallback(activity, fragment, new IBindCallback() {
            @Override
            public void onSucess() {
                if (!UserConstant.isBindTbk()) {
                    DialogManager.getInstance().show(activity, BindTBKDialog.class, new IClipBoardLoginCallback() {
                        @Override
                        public void status(String status) {
                            if (TextUtils.equals("login", status)) {
                                tBGoodDetail(activity, itemId, tbItemSign, tlj);
                            }
                        }
                    });
                } else {
                    tBGoodDetail(activity, itemId, tbItemSign, tlj);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * On code "0" with data, opens through openTBDetail with the fetched goods; otherwise it
     * toasts errmsg. A network error toasts its message when non-empty.
     */
    private void tBGoodDetail(FragmentActivity activity, String itemId, String tbItemSign, Tlj tlj) {
        itemTBGoodNet(UserConstant.getSessionIdNull(), itemId, tbItemSign)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<TBGoods>>() {
                    @Override
                    protected void _onNext(BaseRespose<TBGoods> httpResponse) {
                        if (httpResponse != null) {
                            if (TextUtils.equals("0", httpResponse.code) && httpResponse.data != null) {
                                getInstance().openTBDetail(activity, httpResponse.data, tlj);
                            } else if (!TextUtils.isEmpty(httpResponse.errmsg)) {
                                ToastUtil.showShort(httpResponse.errmsg);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                        if (!TextUtils.isEmpty(message)) ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * Like the other fetches, but applies RxGood.tb() as a second map before switching to main, so
     * openTBDetail receives the goods after that step.
     */
    private Observable<BaseRespose<TBGoods>> itemTBGoodNet(String sessionId, String itemId, String tbItemSign) {
        return Api.getDefault(1)
                .itemInfo(sessionId, itemId, tbItemSign)
                .map(new RxFunc<ResponseBody, BaseRespose<TBGoods>>() {
                    @Override
                    public BaseRespose<TBGoods> action(ResponseBody aninResponse) {
                        String json = RspJson2Bean.getJson(aninResponse);
                        BaseRespose<TBGoods> info = null;
                        if (!TextUtils.isEmpty(json)) {
                            info = new Gson().fromJson(json, new TypeToken<BaseRespose<TBGoods>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(info);
                    }
                })
                .map(RxGood.tb())
                .compose(RxSchedulers.io_main());
    }
}
