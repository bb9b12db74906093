// Stand-in for JD's Kepler SDK (service not available here): init fails; opening a page reports "JD app not available" (status 3) with the url.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.Listener.OpenSchemeCallback;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    /** Status the SDK gives when the JD app cannot be opened; the caller then shows the url itself. */
    private static final int STATUS_NO_JD_APP = 3;

    private static final KeplerApiManager WEB_VIEW_SERVICE = new KeplerApiManager();

    public static void asyncInitSdk(Context context, String appKey, String appSecret, AsyncInitListener listener) {
        if (listener != null) {
            listener.onFailure();
        }
    }

    public static KeplerApiManager getWebViewService() {
        return WEB_VIEW_SERVICE;
    }

    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action) {
        if (action != null) {
            action.onStatus(STATUS_NO_JD_APP, url);
        }
    }

    /** The JD app is never woken, so the scheme callback is not called. */
    public void openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter, OpenAppAction action,
                                   OpenSchemeCallback schemeCallback) {
        openAppWebViewPage(context, url, parameter, action);
    }
}
