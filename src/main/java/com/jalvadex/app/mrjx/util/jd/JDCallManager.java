/*
 * Gets a shopping link from the app's backend and opens it through the Kepler SDK, with the in-app
 * browser as fallback when the SDK reports status 3. callJDGood, callJDFreeGood and
 * callConvertJDLink each fetch a LinkResult on an IO thread and receive it on main. Each
 * subscription is tied to the owner's ON_DESTROY, so it is disposed together with the screen. A
 * usable result goes to jdURLChecker, which builds an OpenAppAction for the SDK's status reports
 * and calls openJd. One KeplerAttachParameter is shared by all opens; onDestory drops it and the
 * singleton, and later calls rebuild both lazily.
 */
package com.jalvadex.app.mrjx.util.jd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class JDCallManager {
    private static JDCallManager mInstance = null;
    /**
     * Shared by every SDK open call; onDestory nulls it and each openJd overload recreates it on
     * demand.
     */
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();


    private JDCallManager() {
    }

    /**
     * Lazily creates the single instance, taking the class lock only while it is still null.
     */
    public static JDCallManager getInstance() {
        if (mInstance == null) {
            synchronized (JDCallManager.class) {
                if (mInstance == null) {
                    mInstance = new JDCallManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Requests a goods link and passes the parsed response through RxBaseRespose.checkNull;
     * io_main runs the request off the main thread and delivers the result on main.
     */
    private Observable<LinkResult> getLink(final String sessionId, final Long skuId, Long couponId, final Long pUserId) {
        return Api.getDefault(1).getLink(sessionId, skuId, couponId, pUserId, null, null)
                .map(new RxFunc<Response<LinkResult>, LinkResult>() {
                    @Override
                    public LinkResult action(Response<LinkResult> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                }).compose(RxSchedulers.io_main());
    }

    /**
     * 0元购链接
     *
     * @param skuId
     * @param pUserId
     * @return
     */
    private Observable<LinkResult> getFreeLink(String sessionId, final Long skuId, Long couponId, final Long pUserId) {
        // Same shape as getLink but for the free-order endpoint, which takes one fewer trailing
        // argument.
        return Api.getDefault(1).getFreeLink(sessionId, skuId, couponId, pUserId, null)
                .map(new RxFunc<Response<LinkResult>, LinkResult>() {
                    @Override
                    public LinkResult action(Response<LinkResult> response) {
                        return RxBaseRespose.checkNull(RspJson2Bean.getJson(response));
                    }
                }).compose(RxSchedulers.io_main());
    }

    /**
     * Asks the backend to convert an arbitrary URL; the raw body is parsed with Gson here instead
     * of through a typed Retrofit response.
     */
    private Observable<LinkResult> convertJDLink(final String sessionId, String url) {
        return Api.getDefault(1).convertJDLink(sessionId, url)
                .map(new RxFunc<ResponseBody, LinkResult>() {
                    @Override
                    public LinkResult action(ResponseBody body) {
                        String json = RspJson2Bean.getJson(body);
                        LinkResult linkResult = null;
                        // An empty body leaves linkResult null, and that null goes to checkNull
                        // instead of to Gson.
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            Type type = new TypeToken<LinkResult>() {
                            }.getType();
                            linkResult = gson.fromJson(json, type);
                        }
                        return RxBaseRespose.checkNull(linkResult);
                    }
                }).compose(RxSchedulers.io_main());
    }

    /**
     * Outcomes: code "0" with a non-empty link opens it; code "0" with an empty link does nothing;
     * "-9998" waits for login and then retries; any other code shows errmsg if present; a request
     * error shows its message.
     */
    public void callJDGood(final Activity activity, final LifecycleOwner owner, final String sessionId, final Long skuId, final Long couponId, final Long pUserId, final JDURLCallback callback) {
        getLink(sessionId, skuId, couponId, pUserId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {

                    @Override
                    protected void _onNext(LinkResult result) {
                        if (result == null) {
                            return;
                        }
                        if (TextUtils.equals(result.code, "0")) {
                            if (!TextUtils.isEmpty(result.link)) {
                                jdURLChecker(activity, result, callback);
                            }
                        } else if (TextUtils.equals(result.code, "-9998")) {
                            LoginManager.setLoginCallback(activity, new IBindCallback() {
                                @Override
                                public void onSucess() {
                                    // The retry reads the session id from UserConstant after
                                    // login, because the sessionId argument dates from before the
                                    // login.
                                    callJDGood(activity, owner, UserConstant.getSessionId(), skuId, couponId, pUserId, callback);
                                }

                                @Override
                                public void onFailed() {
                                }
                            });
                        } else {
                            if (!TextUtils.isEmpty(result.errmsg)) {
                                ToastUtil.showShort(result.errmsg);
                            }
                        }
                    }
                },new RxThrowable(){
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }


    /**
     * 0元购跳转
     *
     * @param activity
     * @param skuId
     * @param pUserId
     */
    public void callJDFreeGood(final AppCompatActivity activity, final LifecycleOwner owner, final String sessionId, final Long skuId, final Long couponId, final Long pUserId) {
        // Differs from callJDGood on "-9998": it opens the login screen directly with no retry,
        // and it passes no JDURLCallback, so no dialog is ever shown.
        getFreeLink(sessionId, skuId, couponId, pUserId)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult result) {
                        if (result == null) {
                            return;
                        }
                        if (TextUtils.equals(result.code, "0")) {
                            if (!TextUtils.isEmpty(result.link)) {
                                jdURLChecker(activity, result, null);
                            }
                        } else if (TextUtils.equals(result.code, "-9998")) {
                            JTLoginActivity.startAction(activity);
                        } else {
                            if (!TextUtils.isEmpty(result.errmsg)) {
                                ToastUtil.showShort(result.errmsg);
                            }
                        }
                    }
                },new RxThrowable(){
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
            });
    }

    public void callConvertJDLink(final AppCompatActivity activity, final LifecycleOwner owner, final String sessionId, final String url) {
        // An empty url returns at once without a request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        convertJDLink(sessionId, url)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult result) {
                        // Any unusable reply (null, a code other than "0", or an empty link) is
                        // replaced by a result that carries the original url, so the url still
                        // opens; only a request error stops the open.
                        if (result == null || !TextUtils.equals(result.code, "0") || TextUtils.isEmpty(result.link)) {
                            result = new LinkResult();
                            result.code = "0";
                            result.link = url;
                        }
                        jdURLChecker(activity, result, null);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        ToastUtil.showShort(msg);
                    }
                });
    }


    /**
     * The SDK call gets the application context from UIUtils, while the activity is kept only for
     * the browser fallback.
     */
    public void jdURLChecker(final Activity activity, final LinkResult result, final JDURLCallback callback) {
        if (null == result) {
            return;
        }
        // 处理openApp的结果事件
        OpenAppAction openAppAction = createOpenAppAction(activity, result, callback);
        // 打开京东页面
        openJd(UIUtils.getContext(), openAppAction, result, callback);
    }

    /**
     * The SDK reports the open result by status. Status 3 logs a CLICK_GOTO_JD event, shows the
     * callback's dialog and opens failUrl in JTAliBrowserActivity. Status 4 shows a toast, and
     * every other status is ignored.
     */
    private OpenAppAction createOpenAppAction(final Activity activity, final LinkResult linkResult, final JDURLCallback callback) {
        return new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String failUrl) {
                // The work is posted to the main thread because the dialog, toast and activity
                // start touch the UI, whatever thread the SDK calls back on.
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 3) { // 京东未打开时，使用内置浏览器打开
                            Map<String, Object> map = new HashMap<>();
                            map.put("page", "goodDetail");
                            map.put("openType", "jtwebview");
                            UmengConstant.onEvent("CLICK_GOTO_JD", map);
                            if (callback != null) {
                                callback.showDialog(linkResult);
                            }
                            // A null activity still logs the event and shows the dialog but skips
                            // the browser fallback.
                            if(activity != null) {
                                JTAliBrowserActivity.startAction(activity, failUrl);
                            }
                        } else if (status == 4) {
                            ToastUtil.showShort("非法链接");

                        }
                    }
                });
            }
        };
    }

    /**
     * Overload for a plain URL: with no LinkResult or callback, status 3 only logs and opens the
     * browser, and no dialog is shown.
     */
    public void jdURLChecker(final Activity activity, final String url) {
        // 处理openApp的结果事件
        OpenAppAction openAppAction = createOpenAppAction(activity, null, null);
        // 打开京东页面
        openJd(UIUtils.getContext(), url, openAppAction);
    }


    /**
     * This overload registers no scheme callback, so only the OpenAppAction hears back from the
     * SDK.
     */
    private void openJd(Context context, String url, OpenAppAction openAppAction) {
        if (mKeplerAttachParameter == null) {
            mKeplerAttachParameter = new KeplerAttachParameter();
        }
        // 调用京东SDK接口跳转京东页面
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, url, mKeplerAttachParameter, openAppAction);
    }

    /**
     * 打开京东页面，scheme回调时展示弹窗
     *
     * @param context
     * @param openAppAction
     */
    private void openJd(Context context, OpenAppAction openAppAction, final LinkResult linkResult, final JDURLCallback callback) {

         // linkResult.link is read with no check, so callers must pass a non-null result;
         // jdURLChecker returns early on null before reaching here.
         if (mKeplerAttachParameter == null) {
             mKeplerAttachParameter = new KeplerAttachParameter();
         }
        // 调用京东SDK接口跳转京东页面
        KeplerApiManager.getWebViewService().openAppWebViewPage(context, linkResult.link
                , mKeplerAttachParameter, openAppAction, new OpenSchemeCallback() {
                    // When the SDK fires its scheme callback, the same showDialog used for the
                    // status-3 fallback runs.
                    @Override
                    public void callback(String s) {
                        if (callback != null) {
                            callback.showDialog(linkResult);
                        }
                    }
                });
    }

    /**
     * Subscriptions already in flight still hold the old instance and call it; its openJd then
     * builds a new attach parameter, because this one was nulled.
     */
    public static void onDestory() {
        if (mInstance != null) {
            mInstance.mKeplerAttachParameter = null;
        }
        mInstance = null;

    }


}
