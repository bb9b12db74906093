/*
 * Hosts an in-app web page in an X5WebView and decides, link by link, whether the page stays in
 * the view or is handed to another app. A launcher method puts the target path in the Intent
 * extras. onCreate and onNewIntent read the path, and most paths go through the convertJDLink
 * request before loading, so the page opens either the converted link or the original one. While
 * pages load, the WebViewClient redirects some custom schemes and some shopping-link patterns to
 * installed apps, swaps one script for a bundled asset, and runs hideDownLoad to hide listed page
 * elements. mRxManager is created before the web view because the JavaScript bridge receives it,
 * and onDestroy detaches and destroys the view before releasing both.
 */
package com.jalvadex.app.mrjx.ui.webview.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.api.ApiService;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.webview.JavaScriptInterface;
import com.jalvadex.app.mrjx.ui.webview.utils.BrowserDownLoader;
import com.jalvadex.app.mrjx.ui.webview.utils.X5WebView;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Full-screen browser Activity. mWebView is created once in init and set to null in onDestroy, so
 * every callback that touches it depends on that window.
 */
public class JTAliBrowserActivity extends AppCompatActivity {

    /**
     * Event bus created in initJsShare and passed to the JavaScript bridge, and also used to post
     * the logout status. onDestroy disposes it.
     */
    private RxManager mRxManager;
    protected ImmersionBar mImmersionBar;
    private X5WebView mWebView;
    private ViewGroup mViewParent;
    private ImageView iv_back;
    private TextView tv_title;
    private ProgressBar pb_progress;
    /**
     * Single-use file chooser callback: onActivityResult hands it a Uri or null and then clears
     * it, so it never fires twice.
     */
    private ValueCallback<Uri> uploadFile;
    private String mPath;
    private JavaScriptInterface jsInterface;
    /**
     * Set to true whenever a new path starts loading (initIntent, checkAndLoadLink) and reset to
     * false in onPageFinished.
     */
    private boolean isInterceptPath;
    private Toolbar toolbar;

    public static boolean isBrowserShow;

    /**
     * Shortcut that launches without link conversion and without a topic id.
     */
    public static void startAction(Context context, String path) {
        startAction(context, path, false);
    }

    public static void startAction(Context context, String path, boolean convertJDLink) {
        startAction(context, path, convertJDLink, null);
    }

    /**
     * Packs the path, the conversion flag and, when not null, the topic id into the extras under
     * fixed keys. initIntent looks up the path under the same "WEBVIEW_PATH" key.
     */
    public static void startAction(Context context, String path, boolean convertJDLink, Long topicId) {
        final Intent intent = new Intent(context, JTAliBrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBVIEW_PATH", path);
        bundle.putBoolean("WEBVIEW_Convert_JDLink", convertJDLink);
        if (topicId != null) {
            bundle.putLong("TOPIC_ID", topicId);
        }
        intent.putExtras(bundle);
        // A non-Activity context without FLAG_ACTIVITY_NEW_TASK makes startActivity throw. The
        // catch only prints the error, so the caller gets no sign of failure.
        try {
            context.startActivity(intent);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before init so that mPath is already set when init decides what to load.
        initIntent(getIntent());
        try {
            // Build.VERSION.SDK is a string. If parsing fails, the catch below skips the flag and
            // the screen still opens.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        setContentView(R.layout.act_x5webview);
        toolbar = findViewById(R.id.toolbar);
        mViewParent = findViewById(R.id.webview_container);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        pb_progress = findViewById(R.id.pb_progress);
        // Must come after the toolbar lookup, because the immersion bar uses the toolbar as its
        // title bar.
        initImmersionBar();
        initBtnListenser();
        // Must come before init: init passes mRxManager to the JavaScript bridge, so calling it
        // later would hand over null.
        initJsShare();
        // Applies the QbSdk setting before init creates the X5WebView.
        initTBS();
        init();
    }

    /**
     * The Activity is reused for a new Intent. The existing web view stays and only the path
     * changes. Unlike init, every new path is loaded through checkAndLoadLink.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initIntent(intent);
        hideDownLoad();
        String sessionId = UserConstant.getSessionId();
        checkAndLoadLink(sessionId, mPath);
    }

    private void initIntent(Intent intent) {
        // With no extras, mPath keeps its previous value and isInterceptPath is not touched.
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Intent webpages = intent;
        if (intent != null) {
            Bundle args = webpages.getExtras();
            if (args != null) {
                try {
                    final String path = args.getString("WEBVIEW_PATH");
                    // An empty or missing path also keeps the earlier mPath. A non-empty one is
                    // trimmed, so " a " becomes "a".
                    if (!TextUtils.isEmpty(path)) {
                        mPath = path.trim();
                    }
                } catch (Exception e) {
                }
            }
        }
        isInterceptPath = true;

    }

    /**
     * Raw HashMap because QbSdk.initTbsSettings takes an untyped map. The single key turns on the
     * SDK's speedy class loader.
     */
    private void initTBS() {
        HashMap map = new HashMap();
        map.put("use_speedy_classloader", true);
        QbSdk.initTbsSettings(map);
    }

    /**
     * A scale of 0–100 matches the progress values that onProgressChanged receives.
     */
    private void initProgressBar() {
        pb_progress.setMax(100);
        pb_progress.setProgressDrawable(getResources().getDrawable(R.drawable.pb));
    }

    @SuppressWarnings("unchecked")
    private void init() {
        // Guard so that a second call cannot add a second web view to mViewParent.
        if (mWebView != null) {
            return;
        }

        //大于8的时候需要判断是否webview，兼容这里必须在webview前初始化，否则不生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // Only a secondary process gets a data directory suffix. If the process name cannot be
            // found, a time-based suffix such as "jingtao" followed by the current millis is used,
            // so no two calls reuse the same directory.
            if (!getPackageName().equals(processName)) {//判断不等于默认进程名称
                try {
                    WebView.setDataDirectorySuffix(TextUtils.isEmpty(processName) ? "jingtao" + System.currentTimeMillis() : processName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // On API 29 and above, the SDK is told to fall back to the system WebView before the view
        // is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                QbSdk.forceSysWebView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 创建WEBVIEW
        mWebView = new X5WebView(this, null);

        // Width is the screen width in pixels, and the -1 height is MATCH_PARENT.
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(UIUtils.getScreenWidth(), -1));
        mViewParent.requestLayout();

        initProgressBar();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            //开始加载
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            // Returning true stops the web view from loading the URL itself. Empty URLs and URLs
            // with no scheme return false and load normally.
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
                if (TextUtils.isEmpty(url)) return false;
                Uri uri = Uri.parse(url);
                if (uri != null && !TextUtils.isEmpty(uri.getScheme())) {
                    if (uri != null) {
                        // The weixin scheme is always consumed here and handed to
                        // AppUtils.openWXPayApp.
                        if (uri.getScheme().equals("weixin")) {
                            AppUtils.openWXPayApp(JTAliBrowserActivity.this, url);
                            return true;
                        } else {
                            // Any other scheme goes to schemeIntercept first. What it does not
                            // consume falls through to interceptUrl, which checks the
                            // shopping-link patterns.
                            if (schemeIntercept(uri.getScheme(), url)) return true;
                        }
                    }
                    return interceptUrl(webView, url);
                }
                return false;
            }

            //需要跳转的协议，支持 pinduoduo imeituan eleme
            private boolean schemeIntercept(String scheme, String url) {
                // Each of the three schemes returns true whether or not its app is installed. If
                // the app is missing, the link is dropped and the page stays. If it is installed,
                // the link is opened and the Activity finishes.
                if ("pinduoduo".equals(scheme)) {
                    if (AppUtils.isInstalled(JTAliBrowserActivity.this, "com.xunmeng.pinduoduo")) {//已安装
                        AppUtils.openPdd(JTAliBrowserActivity.this, url);
                        JTAliBrowserActivity.this.finish();
                    }
                    return true;
                } else if ("imeituan".equals(scheme)) {
                    if (AppUtils.isInstalled(JTAliBrowserActivity.this, "com.sankuai.meituan")) {//已安装
                        AppUtils.openMT(JTAliBrowserActivity.this, url);
                        JTAliBrowserActivity.this.finish();
                    }
                    return true;
                } else if ("eleme".equals(scheme)) {
                    if (AppUtils.isInstalled(JTAliBrowserActivity.this, "me.ele")) {//已安装
                        AppUtils.openELM(JTAliBrowserActivity.this, url);
                        JTAliBrowserActivity.this.finish();
                    }
                    return true;
                }
                return false;
            }

            private void tbcallback(String url) {

            }

            /**
             * 判断京东 链接是否 拦截
             *
             * @param url
             * @return
             */
            private boolean interceptJDUrl(String url) {
                // True only when the shopping app package is installed and the URL contains one of
                // the three item or login path markers.
                if (TextUtils.isEmpty(url)) return false;
                return AppUtils.isInstalled(getApplicationContext(), "com.jingdong.app.mall")
                        && (url.contains("item.m.jd.com") || url.contains("jd.com/passport/LoginRedirect")
                        || url.contains("jd.com/login/login"));
            }

            // Handles two cases. A direct match goes straight to goToJD. A wrapper URL matches
            // when a parameter called returnurl, once decoded, matches.
            private boolean interceptUrl(com.tencent.smtt.sdk.WebView webView, String url) {
                if (interceptJDUrl(url)) {
                    goToJD(url);
                    return true;
                }
                // Second case: a .jd.com URL carrying a returnurl= parameter. It is checked only
                // when the app is installed, because interceptJDUrl would fail without it anyway.
                if (AppUtils.isInstalled(getApplicationContext(), "com.jingdong.app.mall")
                        && url.contains(".jd.com") && url.contains("returnurl=")) {
                    int subLen = "returnurl=".length();
                    // Takes everything after the last "returnurl=". For
                    // "…?x=1&returnurl=abc%2Fdef" that gives "abc%2Fdef", which decodes to
                    // "abc/def" below.
                    String subUrl = url.substring(url.lastIndexOf("returnurl=") + subLen);
                    try {
                        subUrl = URLDecoder.decode(subUrl, "UTF-8");
                        // The decoded target decides the match, but goToJD still receives the
                        // whole outer URL.
                        if (interceptJDUrl(subUrl)) {
                            goToJD(url);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A decode error or a non-matching target lets the web view load the wrapper
                    // URL itself.
                    return false;
                }
                return false;
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String s) {
                super.onPageFinished(view, s);


                // Rescales the page to the content width. For example, a contentWidth of 826 gives
                // w = 413/826 = 0.5, so the initial scale is 50. A width of 0 leaves the scale
                // unchanged, which avoids dividing by zero.
                if (!TextUtils.isEmpty(s)) {
                    float w = 1;
                    float contentWidth = view.getContentWidth();
                    if (contentWidth > 0) {
                        w = 413 / contentWidth;
                        mWebView.setInitialScale((int) (w * 100));
                    }
                }
                // Re-runs the element-hiding script once the DOM exists, because the call made
                // before the load had nothing to act on.
                hideDownLoad();
                isInterceptPath = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(view, webResourceRequest);
            }

            // String overload. A null URL returns the default response unchanged.
            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, String url) {
                WebResourceResponse response = super.shouldInterceptRequest(webView, url);
                if (url == null) return response;
                return shouldIntercept(response, url);
            }

            // Request overload. It reduces the request to its URL string so that both overloads
            // share shouldIntercept.
            @Override
            public WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView webView, WebResourceRequest webResourceRequest) {
                WebResourceResponse response = super.shouldInterceptRequest(webView, webResourceRequest);
                if (webResourceRequest == null) return response;
                String url = webResourceRequest.getUrl().toString();
                return shouldIntercept(response, url);
            }

            // 将 any-inject.js 替换为本地 assets 中的 any_local.js
            private WebResourceResponse shouldIntercept(WebResourceResponse response, String url) {
                // Any URL containing the marker is answered from the bundled asset. If the asset
                // cannot be opened, the default response is returned.
                if (url == null) return response;
                if (url.contains("any-inject.js")) {
                    try {
                        response = new WebResourceResponse("text/javascript", "UTF-8",
                                JTAliBrowserActivity.this.getAssets().open("any_local.js"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return response;
            }

            @Override
            public void onReceivedSslError(com.tencent.smtt.sdk.WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 0: 始终允许混合内容
                    webView.getSettings().setMixedContentMode(0);
                }
                // Cancelling the handler stops the load after any certificate error. The
                // mixed-content setting above only affects later loads.
                sslErrorHandler.cancel();
            }
        });


        // Keeps the fullscreen video view and its callback between onShowCustomView and
        // onHideCustomView.
        mWebView.setWebChromeClient(new WebChromeClient() {
            View myVideoView;
            IX5WebChromeClient.CustomViewCallback callback;

            /**
             * 视频播放相关的方法
             **/

            @Override
            public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {
                // Confirms every JavaScript confirm dialog straight away. Returning true tells the
                // web view that no dialog needs to be shown.
                jsResult.confirm();
                return true;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // The video view is added on top of the decor view, so it covers the toolbar and
                // the web view until onHideCustomView removes it.
                myVideoView = view;
                callback = customViewCallback;
                ((ViewGroup) getWindow().getDecorView()).addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            @Override
            public void onHideCustomView() {
                // The callback is notified first and then cleared, so a second hide call does not
                // notify it again.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup parent = (ViewGroup) myVideoView.getParent();
                    parent.removeView(myVideoView);
                }
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {
                // Alerts are accepted silently in the same way as confirms.
                jsResult.confirm();
                return true;
            }

            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                if (!TextUtils.isEmpty(s)) {
                    tv_title.setText(s);
                }
            }

            // Any value of 100 or more pins the bar at 100 and hides it. Lower values show the bar
            // and track the value.
            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (pb_progress != null) {
                    if (i >= 100) {
                        pb_progress.setProgress(100);
                        ViewUtils.visibleStatus(pb_progress, View.GONE);
                    } else {
                        ViewUtils.visibleStatus(pb_progress, View.VISIBLE);
                        pb_progress.setProgress(i);
                    }
                }

            }

        });
        // Web页面的下载监听，跟手机的内核的下载有关
        mWebView.setDownloadListener(new DownloadListener() {
            // s is the download URL. It reaches BrowserDownLoader only when the user taps yes. No
            // and dismiss both just show a toast.
            @Override
            public void onDownloadStart(final String s, String s1, String s2, String s3, long l) {

                new AlertDialog.Builder(JTAliBrowserActivity.this).setTitle("allow to download？").setPositiveButton("yes", new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        BrowserDownLoader.downLoad(JTAliBrowserActivity.this, s);

                    }


                }).setNegativeButton("no", new DialogInterface.OnClickListener() {


                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ToastUtil.showShort("fake message: refuse download...");

                    }


                }).setOnCancelListener(new DialogInterface.OnCancelListener() {


                    @Override
                    public void onCancel(DialogInterface dialog) {

                        ToastUtil.showShort("fake message: refuse download...");

                    }

                }).show();


            }

        });

        // Consumes only key-down events for BACK while there is history, so the key-up event and
        // other keys pass through.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {

                        mWebView.goBack(); // goBack()表示返回webView的上一页面

                        return true;

                    }


                }

                return false;

            }

        });
        // These settings must be in place before the first loadUrl below.
        mWebView.setVerticalScrollBarEnabled(false);
        WebSettings webSetting = mWebView.getSettings();
        // The three file access settings are off, so pages cannot read local files through file:
        // URLs.
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Caching is turned off for network loads, while app cache and DOM storage are turned on
        // just below.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBlockNetworkImage(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
// Specify the maximum size limit of web cache in bytes.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // The cache, database and geolocation stores each use a private app directory created by
        // getDir.
        webSetting.setAppCachePath(this.getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(this.getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Defines and runs the hiding script before any page is loaded.
        hideDownLoad();
        if (!TextUtils.isEmpty(mPath)) {
            // Paths containing either of the two markers load directly. Every other path waits for
            // the conversion request.
            if (mPath.contains("yangkeduo") || mPath.contains("pinduoduo")) {
                mWebView.loadUrl(mPath);
            } else {
                String sessionId = UserConstant.getSessionId();
                checkAndLoadLink(sessionId, mPath);
            }
        }
        mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The bridge is created only once per Activity and receives mRxManager. Pages reach it as
        // the JavaScript object "jt".
        if (jsInterface == null) {
            jsInterface = new JavaScriptInterface();
            jsInterface.setWebView(mWebView, mRxManager);
            /*
             * 只允许执行 @JavascriptInterface 注解了的 public 方法
             */
            mWebView.addJavascriptInterface(jsInterface, "jt");

        }
        // Remote debugging of web contents is enabled only when the app is built as debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            com.tencent.smtt.sdk.WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        // createInstance must run before getInstance, or getInstance has no instance to return.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Turns JavaScript back on after onStop switched it off.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * The view is detached from its parent before destroy, and failures are only printed. mWebView
     * is then set to null so that later callbacks guarded by null checks skip it.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            try {
                ViewParent parent = mWebView.getParent();
                if(parent!=null) {
                    ((ViewGroup) parent).removeView(mWebView);
                }
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearHistory();
                mWebView.clearView();
                mWebView.removeAllViews();
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }

        if (uploadFile != null) {
            uploadFile = null;
        }
        // Disposes the event bus subscriptions, such as JS_activeClose, before the Activity goes
        // away.
        if (mRxManager != null) {
            mRxManager.onDestory();
            mRxManager = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar = null;
        }
        if (jsInterface != null) {
            jsInterface.onDestory();
            jsInterface = null;
        }
        // super.onDestroy runs last, after the web view and helpers are released.
        super.onDestroy();
    }

    /**
     * 监听设备上的一些实体按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Goes back through the web view's history first. The Activity finishes only when there is
        // nothing left to go back to.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void initBtnListenser() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 with RESULT_OK passes the picked Uri, or null when there is no data. A
        // cancel passes null. Either way the callback is cleared.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null != uploadFile) {
                    Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                    uploadFile.onReceiveValue(result);
                    uploadFile = null;
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
        }
    }

    /**
     * 获取浏览的当前进程名称
     *
     * @param context
     * @return
     */
    private String getProcessName(Context context) {
        // Finds this process by matching its pid against the running process list. With no match
        // it returns null, and init then uses the time-based suffix.
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void initJsShare() {
        // Any non-null value posted on JS_activeClose, true or false, finishes the Activity. The
        // finish is moved onto the UI thread.
        mRxManager = new RxManager();
        if (mRxManager != null) {
            mRxManager.on("JS_activeClose", new RxCusmer<Boolean>() {
                @Override
                public void cusmer(final Boolean isClose) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isClose != null) {
                                finish();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Asks the server to convert the link, then loads the result. The subscription is disposed on
     * ON_DESTROY, so a late reply cannot reach a destroyed view.
     */
    private void checkAndLoadLink(final String sessionId, final String link) {
        isInterceptPath = true;
        convertJDLink(sessionId, link).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                JTAliBrowserActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult result) {
                        String path = link;
                        // The converted link is used only when code is "0" and the link is
                        // non-empty. Any other reply loads the original link.
                        if (result != null && TextUtils.equals(result.code, "0") && !TextUtils.isEmpty(result.link)) {
                            path = result.link;
                        }
                        mWebView.loadUrl(path);
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                        // On a request error the original link still loads, and the error message
                        // is shown as a toast.
                        mWebView.loadUrl(link);
                        ToastUtil.showShort(msg);
                    }
                });

    }

    private void checkJDLink(final String sessionId, final String url) {
        // Registers a login callback. Only a successful login converts and opens the URL. A failed
        // login does nothing.
        LoginManager.setLoginCallback(this, new IBindCallback() {
            @Override
            public void onSucess() {
                convertJDLinkAndOpen(sessionId, url);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void convertJDLinkAndOpen(String sessionId, final String url) {
        // Unlike checkAndLoadLink, this leaves the web view alone and acts on the result code.
        convertJDLink(sessionId, url).to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                JTAliBrowserActivity.this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult result) {
                        if (result != null) {
                            // Code "0" with a link opens the converted link. "-1" opens the
                            // original URL. "-9998" with a message logs the user out, posts
                            // "logout" on LOGIN_STATUS and opens the login screen. Any other
                            // non-zero code with a message only shows a toast.
                            if (TextUtils.equals("0", result.code) && !TextUtils.isEmpty(result.link)) {
                                goToJD(result.link);
                            } else if (TextUtils.equals("-1", result.code)) {
                                goToJD(url);
                            } else if (TextUtils.equals("-9998", result.code) && !TextUtils.isEmpty(result.errmsg)) {
                                ToastUtil.showShort(result.errmsg);
                                // Logout and the LOGIN_STATUS post happen only if a user is logged
                                // in. The login screen opens either way.
                                if (UserConstant.isLogIn()) {
                                    UserConstant.loginOut();
                                    if (mRxManager != null) {
                                        mRxManager.post("LOGIN_STATUS", "logout");
                                    }
                                }
                                JTLoginActivity.startAction(JTAliBrowserActivity.this);
                            } else if (!TextUtils.equals("0", result.code) && !TextUtils.isEmpty(result.errmsg)) {
                                ToastUtil.showShort(result.errmsg);
                            }
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String msg) {
                    }
                });
    }

    private Observable<LinkResult> convertJDLink(String sessionId, String url) {
        // Sends the session id and URL to the link conversion endpoint of Api.getDefault(1).
        ApiService api = Api.getDefault(1);
        return api.convertJDLink(sessionId, url).<LinkResult>map(new RxFunc<ResponseBody, LinkResult>() {
            @Override
            public LinkResult action(ResponseBody responseBody) {
                // Reads the raw body as JSON and parses it into a LinkResult with Gson.
                // RxBaseRespose.checkNull then checks the parsed object.
                String json = RspJson2Bean.getJson(responseBody);

                LinkResult t = new Gson().fromJson(
                        json, new TypeToken<LinkResult>() {
                        }.getType());
                return RxBaseRespose.checkNull(t);
            }
        }).compose(RxSchedulers.<LinkResult>io_main());
    }

    private void goToJD(final String link) {
        // The link is handed to JDCallManager.jdURLChecker only after the setBindWXCallback
        // success callback, and only if the link is non-empty. A failure is ignored.
        LoginManager.setBindWXCallback(this, false, new IBindCallback() {
            @Override
            public void onSucess() {
                if (!TextUtils.isEmpty(link) && JTAliBrowserActivity.this != null) {
                    JDCallManager.getInstance().jdURLChecker(JTAliBrowserActivity.this, link);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void hideDownLoad() {
        // Defines the JavaScript function hideBottom with a javascript: load, then runs it. Each
        // lookup goes through h, so elements missing from the page are skipped. Any exception,
        // such as a null mWebView, is only printed.
        try {
// 调用安卓写的JS处理部分
            mWebView.loadUrl("javascript:function hideBottom() { " +
                    "function h(e) { if (e) e.style.display='none'; }" + "h(document.getElementsByClassName('download-pannel " +
                    "download-noBg')[0]);" + "h(document.getElementsByClassName('bab_opt_header')[0]);" +
                    "h(document.getElementById('imk2FixedSide'));" +
                    "h(document.getElementById('imk2FixedSideText'));" +
                    "h(document.getElementById('content_17'));" +
                    "h(document.getElementById('content_09'));" +
                    "h(document.getElementById('content_63'));" +
                    "h(document.getElementById('jd-header-new-bar'));" +// 主页头部
                    "h(document.getElementById('m_common_header'));" +// 商家首页
                    "h(document.getElementById('content_09_div'));" +
                    "h(document.getElementById('content_17_div'));" +
                    "h(document.getElementById('content_63_div'));" +
                    "}");
// 调用JS函数
            mWebView.evaluateJavascript("javascript:hideBottom()", new ValueCallback<String>() {
                // The script returns nothing useful, so the result is ignored.
                @Override
                public void onReceiveValue(String value) {
// 此处为 js 返回的结果
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void initImmersionBar() {
        // Reuses the existing ImmersionBar instance, so calling this again only reapplies the
        // toolbar padding, the white status bar and the dark status text.
        if (null == mImmersionBar) {
            mImmersionBar = ImmersionBar.with(this);
        }
        mImmersionBar
                .titleBar(toolbar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

}
