/*
 * Opens links through the Kepler SDK's web-view service and reacts to its status reports. Callers
 * use the lazily built singleton and one of two startJD overloads; only the LinkResult one also
 * passes an OpenSchemeCallback. Both build an OpenAppAction whose handling runs on the main
 * thread: status 3 records an event, notifies the JDURLCallback and falls back to
 * JTAliBrowserActivity, while status 4 shows a toast. One KeplerAttachParameter is shared by all
 * calls; onDestory clears it and openJd rebuilds it.
 */
package com.jalvadex.app.mrjx.ui.jd;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.jalvadex.app.mrjx.app.UmengConstant;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.ui.webview.activity.JTAliBrowserActivity;
import com.jalvadex.app.mrjx.util.jd.JDURLCallback;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.util.HashMap;
import java.util.Map;

public class JDCaller {
    private static JDCaller mInstance;

    private JDCaller() {
        mKeplerAttachParameter = new KeplerAttachParameter();
    }

    /**
     * The null check is repeated inside the class lock, so two threads that both pass the first
     * check still create only one instance.
     */
    public static JDCaller getInstance() {
        if (mInstance == null) {
            synchronized (JDCaller.class) {
                if (mInstance == null) {
                    mInstance = new JDCaller();
                }
            }
        }
        return mInstance;
    }

    private KeplerAttachParameter mKeplerAttachParameter;


    /**
     * Returning on a null linkResult keeps openJd from dereferencing linkResult.link. The SDK gets
     * the application context from UIUtils; the activity is only used for the browser fallback.
     */
    public void startJD(final Activity activity, LinkResult linkResult, final JDURLCallback callback) {
        if (linkResult == null) return;
        OpenAppAction action = createOpenAppAction(activity, linkResult, callback);
        openJd(UIUtils.getContext(), action, linkResult, callback);
    }


    /**
     * With no LinkResult or callback, a status-3 fallback can only open the url that the SDK
     * reports.
     */
    public void startJD(final Activity activity, String url) {
        OpenAppAction action = createOpenAppAction(activity, null, null);
        openJd(UIUtils.getContext(), url, action);
    }


    private OpenAppAction createOpenAppAction(final Activity activity, final LinkResult linkResult, final JDURLCallback callback) {
        OpenAppAction action = new OpenAppAction() {
            @Override
            public void onStatus(final int status, final String url) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {

                    @Override
                    public void run() {
                        // Fallback order is the url passed to onStatus, then linkResult.link. With
                        // a null activity, or both empty, nothing opens. Example: url is empty and
                        // link is set, so the link is opened.
                        if (status == 3) {//唤端失败
                            Map<String, Object> map = new HashMap<>();
                            map.put("page", "goodDetail");
                            map.put("openType", "jtwebview");
                            UmengConstant.onEvent("CLICK_GOTO_JD", map);
                            if (callback != null) {
                                callback.showDialog(linkResult);
                            }
                            if (activity != null) {
                                if (!TextUtils.isEmpty(url)) {
                                    JTAliBrowserActivity.startAction(activity, url);
                                } else {
                                    if (linkResult != null && !TextUtils.isEmpty(linkResult.link)) {
                                        JTAliBrowserActivity.startAction(activity, linkResult.link);
                                    }
                                }
                            }
                        } else if (status == 4) {
                            ToastUtil.showShort("非法链接");
                        }
                    }
                });

            }
        };
        return action;
    }

    private void openJd(Context context, String url, OpenAppAction action) {
        // The parameter is rebuilt here because onDestory may have set it to null.
        if (mKeplerAttachParameter == null) mKeplerAttachParameter = new KeplerAttachParameter();
        try {
            KeplerApiManager.getWebViewService().openAppWebViewPage(context, url, mKeplerAttachParameter, action);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openJd(final Context context, OpenAppAction action, final LinkResult linkResult, final JDURLCallback callback) {
        if (mKeplerAttachParameter == null) mKeplerAttachParameter = new KeplerAttachParameter();
        try {
            // Besides the status-3 path in the action, this OpenSchemeCallback also reports to
            // showDialog on its own.
            KeplerApiManager.getWebViewService().openAppWebViewPage(context, linkResult.link, mKeplerAttachParameter, action, new OpenSchemeCallback() {

                @Override
                public void callback(String s) {
                    if (callback != null) {
                        callback.showDialog(linkResult);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the shared parameter is dropped. The singleton stays, and openJd rebuilds the parameter
     * on its next call.
     */
    public static void onDestory() {
        if (mInstance != null) {
            mInstance.mKeplerAttachParameter = null;
        }
    }
}
