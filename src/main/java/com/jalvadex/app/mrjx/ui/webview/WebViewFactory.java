/*
 * Holds one process-wide WebViewFactory with a single WebView, created on demand, and a fixed
 * settings preset. getWebViewInstance must be called before settingWebView, which reads the
 * webview field directly. The static onDestory detaches the clients and the java_obj bridge,
 * clears history and child views, destroys the WebView and drops the instance, so the next
 * getInstance starts fresh.
 */
package com.jalvadex.app.mrjx.ui.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvadex.commonutils.UIUtils;

public class WebViewFactory {

    private static WebViewFactory instance;
    private WebView webview;

    private WebViewFactory() {

    }

    /**
     * Returns the shared instance, creating it when none exists yet.
     */
    public static WebViewFactory getInstance() {
        if (instance == null) {
            synchronized (WebViewFactory.class) {
                instance = new WebViewFactory();
            }
        }

        return instance;
    }

    /**
     * Created on the first request with the context from UIUtils, then the same WebView is
     * returned until onDestory destroys it.
     */
    public WebView getWebViewInstance() {

        if (webview == null) {
            webview = new WebView(UIUtils.getContext());
        }

        return webview;
    }

    /**
     * Applies the same preset as WebViewActivity plus on-demand plugin state, without the cache,
     * database and geolocation storage paths.
     */
    public void settingWebView() {
        WebSettings settings = webview.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);          //支持缩放
        settings.setBuiltInZoomControls(true);  //启用内置缩放装置
        settings.setUseWideViewPort(true);      //尽可能的大
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);              //开启App缓存
        settings.setDomStorageEnabled(true);            //开启自带Dom缓存机制
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

    }

    /**
     * Does nothing when no instance exists. Any WebView handed out by getWebViewInstance is
     * destroyed here, even if a caller still holds it.
     */
    public static void onDestory() {
        if (instance != null) {

            if (instance.webview != null) {

                instance.webview.setWebChromeClient(null);
                instance.webview.setWebViewClient(null);
                instance.webview.setDownloadListener(null);
                instance.webview.removeJavascriptInterface("java_obj");
                instance.webview.clearHistory();
                instance.webview.removeAllViews();
                instance.webview.destroy();
                instance.webview = null;

            }


            instance = null;
        }
    }
}
