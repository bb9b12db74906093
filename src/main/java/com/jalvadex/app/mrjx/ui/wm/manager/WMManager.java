/*
 * Opens the target page for a WMEnum from any activity through one shared instance. openWM looks
 * up the enum's activity id in a cached WMCommId; with no cache it first fetches one through
 * wmActIdNet, stores it and continues. wmLink then either hands ELM-type enums to AliTradeCaller,
 * or fetches a link through wmLinkNet and opens it in JTAliBrowserActivity. Both requests are
 * disposed when the calling activity reaches ON_DESTROY. Both report server errors as toasts and
 * send code -9998 to the login screen.
 */
package com.jalvadex.app.mrjx.ui.wm.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.bean.enums.WMEnum;
import com.jalvadex.app.mrjx.bean.svo.WMCommId;
import com.jalvadex.app.mrjx.bean.svo.WMLink;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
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

public class WMManager {
    private static WMManager mInstance = null;

    private WMManager() {}

    /**
     * Lazily creates the single instance, checking again inside the class lock so two first
     * callers cannot both construct it.
     */
    public static WMManager getInstance() {
        if (mInstance == null) {
            synchronized (WMManager.class) {
                if (mInstance == null) {
                    mInstance = new WMManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Id set shared by every openWM call, filled by setWMCommId or by a successful wmActId
     * response; null means nothing is cached yet, which makes openWM fetch it.
     */
    private WMCommId mWMCommId;

    public void setWMCommId(WMCommId mWMCommId) {
        this.mWMCommId = mWMCommId;
    }

    public void openWM(AppCompatActivity act, String seesionId, WMEnum wmEnum, final int type) {
        if (wmEnum != null && act != null) {
            String wmNum = null;
            String zsPid = null;
            if (mWMCommId != null) {
                wmNum = mWMCommId.wmId(wmEnum);
                zsPid = mWMCommId.elmMiniappUsername;
            }
            // There are three outcomes: a cached non-empty id links directly; no cache triggers a
            // fetch first; a cache whose id for this enum is empty does nothing. In that last case
            // nothing opens and no refetch is made.
            if (!TextUtils.isEmpty(wmNum)) {
                wmLink(act, wmEnum, seesionId, wmNum, type, zsPid);
            } else if (mWMCommId == null) {
                wmActId(act, seesionId, wmEnum, type);
            }
        }
    }

    private void wmActId(final AppCompatActivity act, final String seesionId, final WMEnum wmEnum, final int type) {
        wmActIdNet()
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(act, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<WMCommId>>() {

                    @Override
                    protected void _onNext(BaseRespose<WMCommId> bean) {
                        if (bean != null) {
                            // Code 0 replaces the cache with the response data, then links using
                            // this enum's id and the miniapp username taken from it.
                            if (TextUtils.equals("0", bean.code)) {
                                mWMCommId = bean.data;
                                if (mWMCommId != null) {
                                    wmLink(act, wmEnum, seesionId, mWMCommId.wmId(wmEnum), type, bean.data.elmMiniappUsername);
                                }
                            } else if (!TextUtils.isEmpty(bean.errmsg)) {
                                if (TextUtils.equals("-9998", bean.code)) {
                                    JTLoginActivity.startAction(act);
                                }
                                ToastUtil.showShort(bean.errmsg);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        // Errors reach this callback as a message string; an empty message shows
                        // no toast.
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showShort(error);
                        }
                    }
                });

    }

    private void wmLink(final AppCompatActivity act, WMEnum wmEnum, final String seesionId, final String actId, final int type, String zsPid) {
        // ELM-type enums open through AliTradeCaller with the activity id, the enum id and zsPid,
        // skipping the link request, so the session id and type go unused.
        if (wmEnum.isELM()) {
            AliTradeCaller.getInstance().openByActId(act, actId, wmEnum.getId(), zsPid);
            return;
        }
        // Other enums ask the server for a link for this session, activity id and type, then open
        // it in the in-app browser on code 0.
        wmLinkNet(seesionId, actId, type)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(act, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<BaseRespose<WMLink>>() {

                    @Override
                    protected void _onNext(BaseRespose<WMLink> bean) {
                        if (bean != null) {
                            if (TextUtils.equals("0", bean.code)) {
                                if (bean.data != null) {
                                    JTAliBrowserActivity.startAction(act, bean.data.link);
                                }
                            } else if (!TextUtils.isEmpty(bean.errmsg)) {
                                if (TextUtils.equals("-9998", bean.code)) {
                                    JTLoginActivity.startAction(act);
                                }
                                ToastUtil.showShort(bean.errmsg);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String error) {
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtil.showShort(error);
                        }
                    }
                });
    }

    private Observable<BaseRespose<WMCommId>> wmActIdNet() {
        return Api.getDefault(1)
                .wmActId()
                .map(new RxFunc<ResponseBody, BaseRespose<WMCommId>>() {
                    @Override
                    public BaseRespose<WMCommId> action(ResponseBody response) {
                        String json = RspJson2Bean.getJson(response);
                        BaseRespose<WMCommId> bean = null;
                        // An empty body leaves bean null, which is then passed to
                        // RxBaseRespose.checkNull instead of being parsed by Gson.
                        if (!TextUtils.isEmpty(json)) {
                            // The anonymous TypeToken subclass keeps the generic WMCommId
                            // parameter, so Gson fills data with that type rather than a plain
                            // map.
                            bean = new Gson().fromJson(json, new TypeToken<BaseRespose<WMCommId>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(bean);
                    }
                }).compose(RxSchedulers.<BaseRespose<WMCommId>>io_main());
    }

    private Observable<BaseRespose<WMLink>> wmLinkNet(String seesionId, String actId, int type) {
        return Api.getDefault(1)
                .wmLink(seesionId, actId, type)
                .map(new RxFunc<ResponseBody, BaseRespose<WMLink>>() {
                    @Override
                    public BaseRespose<WMLink> action(ResponseBody response) {
                        // Same parsing steps as wmActIdNet, typed for WMLink.
                        String json = RspJson2Bean.getJson(response);
                        BaseRespose<WMLink> bean = null;
                        if (!TextUtils.isEmpty(json)) {
                            bean = new Gson().fromJson(json, new TypeToken<BaseRespose<WMLink>>() {
                            }.getType());
                        }
                        return RxBaseRespose.checkNull(bean);
                    }
                }).compose(RxSchedulers.<BaseRespose<WMLink>>io_main());
    }

}
