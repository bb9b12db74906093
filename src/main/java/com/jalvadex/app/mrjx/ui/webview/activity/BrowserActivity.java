/*
 * Hosts a full-screen web page in the X5 web view and ties it to native actions. A start request
 * carries the path, a link-conversion flag and an optional request code, and onNewIntent routes
 * them into initPath. initPath creates the web view once, then either loads the path directly or
 * converts it on the server first. The web view's clients hand some URLs to installed apps and
 * swap one injected script for a bundled asset. A long press on an image decodes a barcode from it
 * and saves the picture to the gallery; onDestroy releases the view, the bitmap and the shared
 * RxManager.
 */
package com.jalvadex.app.mrjx.ui.webview.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.api.Api;
import com.jalvadex.app.mrjx.app.UserConstant;
import com.jalvadex.app.mrjx.bean.vo.LinkResult;
import com.jalvadex.app.mrjx.callback.bind.IBindCallback;
import com.jalvadex.app.mrjx.callback.share.AnalyzeCallback;
import com.jalvadex.app.mrjx.qm.custom.QMTipUtils;
import com.jalvadex.app.mrjx.ui.login.act.JTLoginActivity;
import com.jalvadex.app.mrjx.ui.login.manager.LoginManager;
import com.jalvadex.app.mrjx.ui.webview.JavaScriptInterface;
import com.jalvadex.app.mrjx.ui.webview.utils.BrowserDownLoader;
import com.jalvadex.app.mrjx.ui.webview.utils.X5WebView;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.app.mrjx.util.JTPermissionUtils;
import com.jalvadex.app.mrjx.util.ThrowableMessageUtil;
import com.jalvadex.app.mrjx.util.TinyCompressFiles;
import com.jalvadex.app.mrjx.util.ali.AliTradeCaller;
import com.jalvadex.app.mrjx.util.jd.JDCallManager;
import com.jalvadex.app.mrjx.util.net.RspJson2Bean;
import com.jalvadex.app.mrjx.util.net.RxBaseRespose;
import com.jalvadex.app.mrjx.util.view.ViewUtils;
import com.jalvadex.app.mrjx.view.logout.LogoutSureView;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.baserx.RxFunc;
import com.jalvadex.baserx.RxManager;
import com.jalvadex.baserx.RxSchedulers;
import com.jalvadex.baserx.RxSubscriber;
import com.jalvadex.baserx.RxThrowable;
import com.jalvadex.commonutils.SPUtils;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;
import com.jalvadex.commonutils.zxing.BitmapLuminanceSource;
import com.jalvadex.commonutils.zxing.DecodeFormatManager;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import okhttp3.ResponseBody;

@SuppressLint("SetJavaScriptEnabled,JavascriptInterface")
public class BrowserActivity extends AppCompatActivity {

    /**
     * Set to true in onCreate and back to false at the end of onDestroy, so other code can check
     * whether this screen is alive.
     */
    public static boolean isBrowserShow;
    /**
     * Created lazily by initWebView only while null, so repeated onNewIntent calls reuse the same
     * view and its listeners.
     */
    private X5WebView mWebView;
    /**
     * The container from act_x5webview that holds the web view and, for request code 10, the
     * logout bar stacked over it.
     */
    private ViewGroup mViewParent;
    /**
     * Last WEBVIEW_PATH extra; an empty or missing value makes initPath close the screen.
     */
    private String mPath;
    /*请求退出码*/
    private int mReqCode=0;
    /*二维码*/
    private Bitmap mQRBitmap;

    /*Toolbar*/
    private Toolbar toolbar;
    private ImageView iv_back;
    private TextView tv_title;
    /**
     * Built once in initImmersionBar and dropped in onDestroy.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Shown while a page loads and hidden by onProgressChanged once progress reaches 100.
     */
    private ProgressBar pb_progress;
    /*Js通信的桥接*/
    private JavaScriptInterface jsInterface;

    /**
     * Created in initJsShare before initPath runs, because initWebViewSetting hands this same
     * instance to the JavaScript bridge; it is released and nulled in onDestroy.
     */
    private RxManager mRxManager;
    /*转链的逻辑判断*/
    private boolean mIs_Convert_JDLink = false;
    private boolean isInterceptPath;

    /*是否是代理*/
    public static int isAgent() {
        // Reads the stored int under the AGENT_AGENT key; startAction treats any value above zero
        // as agent mode.
        return SPUtils.getSharedIntData("AGENT_AGENT", "AGENT_AGENT");
    }

    /**
     * In agent mode the path is opened through AliTradeCaller and this screen is never started.
     * Otherwise it opens here with link conversion off. A null context does nothing.
     */
    public static void startAction(Activity context, String path) {
        if (context == null) return;
        if (isAgent() > 0) {
            AliTradeCaller.getInstance().openByUrl(context, path);
        } else {
            startAction(context, path, false);
        }
    }
    /**
     * Packs the path and conversion flag into the extras that onNewIntent reads back; ACT_REQCODE
     * is left out, so mReqCode falls back to 0.
     */
    public static void startAction(Activity context, String path, boolean is_Convert_JDLink) {
        Intent intent = new Intent(context, BrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBVIEW_PATH", path);
        bundle.putBoolean("WEBVIEW_Convert_JDLink", is_Convert_JDLink);
        intent.putExtras(bundle);
        // A failed launch is printed and ignored, so the caller gets no signal that nothing
        // opened.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Launches for a result with conversion off. Request code 10 makes initWebView add the logout
     * confirmation bar, whose keep button returns result 10 with a LOGOUT_READY extra.
     */
    public static void startAction(Activity context, String path, int reqCode) {
        Intent intent = new Intent(context, BrowserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("WEBVIEW_PATH", path);
        bundle.putBoolean("WEBVIEW_Convert_JDLink", false);
        bundle.putInt("ACT_REQCODE", reqCode);
        intent.putExtras(bundle);
        try {
            // The same reqCode is both the launch request code and, through ACT_REQCODE, the value
            // mReqCode later passes to setResult.
            context.startActivityForResult(intent, reqCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void systemBrowser(Activity context, String url) {
    }
    /**
     * Setup order matters: views are looked up first, then the status bar and back button are set
     * up, then mRxManager is created, then TBS is set up. Only then is the launch intent fed to
     * onNewIntent, which builds and loads the web view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Build.VERSION.SDK is a string; if parsing fails, the exception is swallowed and the
            // window simply keeps its default acceleration.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        // Raised before any view work, so the flag is already true while the page loads.
        isBrowserShow = true;
        setContentView(R.layout.act_x5webview);
        mViewParent = findViewById(R.id.webview_container);
        toolbar = findViewById(R.id.toolbar);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        pb_progress = findViewById(R.id.pb_progress);

        // initJsShare must come before onNewIntent, because initWebViewSetting passes mRxManager
        // to the JavaScript bridge and would get null otherwise.
        initImmersionBar();
        initBtnListenser();
        initJsShare();
        initTBS();
        // Reuses the new-intent path for the first launch, so both first starts and later intents
        // load through initPath.
        onNewIntent(getIntent());
    }

    /**
     * Re-reads all three extras on every call and reloads through initPath. An intent without
     * extras leaves the current page and fields untouched.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            mPath = bundle.getString("WEBVIEW_PATH");
            mIs_Convert_JDLink = bundle.getBoolean("WEBVIEW_Convert_JDLink");
            // A missing ACT_REQCODE gives 0, which matches no special case; only 10 adds the
            // logout bar.
            mReqCode = bundle.getInt("ACT_REQCODE", 0);
            initPath();
        }
    }

    /**
     * Passes a single TBS option in a map before any web view exists; a failure is printed and the
     * view is still created.
     */
    private void initTBS() {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("use_speedy_classloader", true);
            QbSdk.initTbsSettings(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on every initWebView call, so the bar is made visible again and its drawable reapplied
     * before each load.
     */
    private void initProgressBar() {
        pb_progress.setMax(100);
        pb_progress.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.pb);
        pb_progress.setProgressDrawable(drawable);
    }

    /**
     * The listeners and optional logout bar are attached only when the view is first created; the
     * progress bar and settings are reapplied every time.
     */
    private void initWebView() {
        // On Android 10 and later, the system web view is forced before the X5WebView is
        // constructed, so this must stay ahead of the creation below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            QbSdk.forceSysWebView();
        }
        if (mWebView == null) {
            mWebView = new X5WebView(this, null);
            mViewParent.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Request code 10 overlays a LogoutSureView, full width and wrapped in height, at the
            // bottom of the container with a qb_px_12 margin, drawn over the page because it is
            // added after the web view.
            if (mReqCode == 10) {
                try {
                    LogoutSureView sureView = new LogoutSureView(this);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = UIUtils.getDimenPixel(R.dimen.qb_px_12);
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    sureView.init(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v == null) return;
                            switch (v.getId()) {
                                // Keep returns the request code as the result code with a
                                // LOGOUT_READY extra before closing, so the caller started through
                                // startAction with reqCode can read it in onActivityResult.
                                case R.id.tv_keep: {
                                    Intent intent = new Intent();
                                    intent.putExtra("LOGOUT_READY", "LOGOUT_READY");
                                    setResult(mReqCode, intent);
                                    onFinish();
                                }
                                break;
                                // Abandon closes without calling setResult, so the caller sees the
                                // default canceled result.
                                case R.id.tv_abandon:
                                    onFinish();
                                    break;
                            }
                        }
                    });
                    // Failure to build the bar is only printed; the page still loads without it.
                    mViewParent.addView(sureView, params);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mViewParent.requestLayout();
            mWebView.requestLayout();
            // Passing false lets the container's parents intercept touch events again, so outer
            // scrolling containers keep working around the page.
            mWebView.getParent().requestDisallowInterceptTouchEvent(false);

            mWebView.setWebViewClient(new WebViewClient() {
                private boolean schemeIntercept(String scheme, String url) {
                    if ("pinduoduo".equals(scheme)) {
                        if (AppUtils.isInstalled(BrowserActivity.this, "com.xunmeng.pinduoduo")) {
                            AppUtils.openPdd(BrowserActivity.this, url);
                            finish();
                        }
                        return true;
                    }
                    if ("imeituan".equals(scheme)) {
                        if (AppUtils.isInstalled(BrowserActivity.this, "com.sankuai.meituan")) {
                            AppUtils.openMT(BrowserActivity.this, url);
                            finish();
                        }
                        return true;
                    }
                    if ("eleme".equals(scheme)) {
                        if (AppUtils.isInstalled(BrowserActivity.this, "me.ele")) {
                            AppUtils.openELM(BrowserActivity.this, url);
                            finish();
                        }
                        return true;
                    }
                    return false;
                }

                // Every SSL error cancels the request, so pages with certificate problems never
                // load here.
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }

                // Both overloads fetch the default response first and only replace it in
                // shouldIntercept; a null request or URL keeps the default.
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest webResourceRequest) {
                    WebResourceResponse response = super.shouldInterceptRequest(view, webResourceRequest);
                    if (webResourceRequest == null) return response;
                    return shouldIntercept(response, webResourceRequest.getUrl().toString());
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    WebResourceResponse response = super.shouldInterceptRequest(view, url);
                    if (url == null) return response;
                    return shouldIntercept(response, url);
                }

                // Any URL containing any-inject.js is answered with the bundled asset any_local.js
                // as UTF-8 JavaScript. If the asset cannot be opened, the default response from
                // the superclass is returned.
                private WebResourceResponse shouldIntercept(WebResourceResponse response, String url) {
                    if (url != null && url.contains("any-inject.js")) {
                        try {
                            response = new WebResourceResponse("text/javascript", "UTF-8", getAssets().open("any_local.js"));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return response;
                }

                @Override
                public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                    super.onPageStarted(webView, url, bitmap);
                }

                // Returning false lets the web view load the URL itself; returning true means
                // native code handled it.
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    // Empty URLs and URLs without a scheme, such as a bare relative string, fall
                    // through to normal loading.
                    if (TextUtils.isEmpty(s)) return false;
                    Uri uri = Uri.parse(s);
                    if (uri == null || TextUtils.isEmpty(uri.getScheme())) {
                        return false;
                    }
                    // The first scheme is handed to AppUtils.openWXPayApp and this page stays
                    // open. The second is handed to AppUtils.openPdd and the page then finishes.
                    if (uri.getScheme().equals("weixin")) {
                        AppUtils.openWXPayApp(BrowserActivity.this, s);
                        return true;
                    } else if (uri.getScheme().equals("pinduoduo")) {
                        AppUtils.openPdd(BrowserActivity.this, s);
                        finish();
                        return true;
                    }
                    // Every other scheme, http and https included, goes to the JD checks; the view
                    // loads the URL only if those decline it.
                    return interceptUrl(webView, s);
                }

                // True only when the app package com.jingdong.app.mall is installed and the URL
                // matches one of the three listed item or login paths.
                private boolean interceptJDUrl(String url) {
                    if (TextUtils.isEmpty(url)) return false;
                    return AppUtils.isInstalled(getApplicationContext(), "com.jingdong.app.mall")
                            && (url.contains("item.m.jd.com") || url.contains("jd.com/passport/LoginRedirect") || url.contains("jd.com/login/login"));
                }

                // Handles direct matches first. It then checks .jd.com URLs that wrap a target
                // after returnurl=. When the decoded target matches, the original wrapping URL,
                // not the decoded one, goes to goToJD.
                private boolean interceptUrl(WebView webView, String url) {
                    if (interceptJDUrl(url)) {
                        goToJD(url);
                        return true;
                    } else if (AppUtils.isInstalled(getApplicationContext(), "com.jingdong.app.mall") && url.contains(".jd.com") && url.contains("returnurl=")) {
                        int start = url.lastIndexOf("returnurl=");
                        int length = "returnurl=".length();
                        String returnUrl = url.substring(start + length);
                        try {
                            if (interceptJDUrl(URLDecoder.decode(returnUrl, "UTF-8"))) {
                                // A decoding exception is printed and the method returns false, so
                                // the page loads normally.
                                goToJD(url);
                                return true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return false;
                }

                // After each load, the page is scaled toward a 413-unit width, the download
                // prompts are hidden again, and isInterceptPath is cleared.
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (!TextUtils.isEmpty(url)) {
                        float webviewWidth = view.getContentWidth();
                        if (webviewWidth > 0) {
                            // Scale is 413 over the content width, in percent: a content width of
                            // 826 gives 0.5, so setInitialScale(50); a width of 413 gives 100. A
                            // zero width is skipped to avoid dividing by zero.
                            int width = 413;
                            float scale = width / webviewWidth;
                            mWebView.setInitialScale((int) (scale * 100));
                        }
                    }
                    // Re-run on every finished page, because each navigation loads a fresh
                    // document whose banners would reappear.
                    hideDownLoad();
                    isInterceptPath = false;
                }

            });

            // Shows page titles and load progress, and answers script dialogs and full-screen
            // video requests natively.
            mWebView.setWebChromeClient(new WebChromeClient() {

                // Empty titles are ignored, so the toolbar keeps the previous title instead of
                // going blank.
                @Override
                public void onReceivedTitle(WebView webView, String s) {
                    super.onReceivedTitle(webView, s);
                    if (!TextUtils.isEmpty(s)) {
                        tv_title.setText(s);
                    }
                }

                @Override
                public void onReceivedIcon(WebView webView, Bitmap bitmap) {
                    super.onReceivedIcon(webView, bitmap);
                }

                // Alerts are confirmed at once without showing anything, so page scripts continue
                // as if the user pressed OK.
                @Override
                public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                    jsResult.confirm();
                    return true;
                }

                // Confirms are also accepted silently, so window.confirm in the page always sees
                // true.
                @Override
                public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                    jsResult.confirm();
                    return true;
                }

                // Values of 100 and above pin the bar at 100 and hide it; any lower value shows
                // the bar with that progress.
                @Override
                public void onProgressChanged(WebView webView, int newProgress) {
                    super.onProgressChanged(webView, newProgress);
                    if (pb_progress != null) {
                        if (newProgress >= 100) {
                            pb_progress.setProgress(100);
                            ViewUtils.visibleStatus(pb_progress, View.GONE);
                        } else {
                            ViewUtils.visibleStatus(pb_progress, View.VISIBLE);
                            pb_progress.setProgress(newProgress);
                        }
                    }
                }

                // Holds the full-screen view and its callback between onShowCustomView and
                // onHideCustomView.
                View myVideoView;
                IX5WebChromeClient.CustomViewCallback callback;

                // Only stores the view and callback; nothing is added to the layout here.
                @Override
                public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                    myVideoView = view;
                    callback = customViewCallback;
                }

                // Tells the engine the custom view is hidden, detaches the stored view from any
                // parent, and clears both fields so a second hide call does nothing.
                @Override
                public void onHideCustomView() {
                    if (callback != null) {
                        callback.onCustomViewHidden();
                        callback = null;
                    }
                    if (myVideoView != null) {
                        ViewGroup parent = (ViewGroup) myVideoView.getParent();
                        if (parent != null) parent.removeView(myVideoView);
                        myVideoView = null;
                    }
                }
            });
            // Each download asks first. Yes passes the URL to BrowserDownLoader. No does nothing.
            // Dismissing the dialog by back or outside touch shows a refusal toast instead.
            mWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                    new AlertDialog.Builder(BrowserActivity.this)
                            .setTitle("allow to download？")
                            .setPositiveButton("yes", (dialog, which) ->
                                    BrowserDownLoader.downLoad(BrowserActivity.this, url))
                            .setNegativeButton("no", (dialog, which) -> {
                            })
                            .setOnCancelListener(dialog -> {
                                ToastUtil.showShort("fake message: refuse download...");
                            })
                            .show());
            // Only key-down events are handled; key-up returns false so the event can continue
            // elsewhere.
            mWebView.setOnKeyListener((view, i, keyEvent) -> {
                // Back steps through the page history while there is one; at the first page it
                // returns false, so the activity's onBackPressed decides.
                if (keyEvent.getAction() != KeyEvent.ACTION_DOWN)
                    return false;
                if (i == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            });
            mWebView.setLongClickable(true);
            // Long presses on images start barcode decoding from the image URL; presses elsewhere
            // return false so the web view's own handling continues.
            mWebView.setOnLongClickListener(v -> {
                if (mWebView == null) return false;
                final X5WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                // Plain images, images inside links and source images inside links all count;
                // other hit types fall through.
                if (hitTestResult.getType() == X5WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == X5WebView.HitTestResult.IMAGE_ANCHOR_TYPE ||
                        hitTestResult.getType() == X5WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String picUrl = hitTestResult.getExtra();
                    // 页面长按进行扫描
                    QMTipUtils.getInstance().showNormal(this, QMTipUtils.Type.LOADING, null);
                    // The loading tip shown above stays up until saveImg finishes, permission is
                    // refused, or decoding fails, each of which calls QMTipUtils.onDestory.
                    analyzeBitmap(picUrl, new AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                            // The image is saved only when a barcode was decoded; the decoded text
                            // itself is not used here.
                            if (isFinishing()) return;
                            // Without write permission, the request is made here and
                            // onRequestPermissionsResult later saves mQRBitmap, which
                            // analyzeBitmap stored before calling back.
                            int permission = JTPermissionUtils.onlyCheckPermission(BrowserActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (permission == PackageManager.PERMISSION_GRANTED) {
                                saveImg(bitmap);
                            } else {
                                ToastUtil.showShort("需要开启存储权限");
                                JTPermissionUtils.checkCodePermission(BrowserActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            }
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            QMTipUtils.onDestory();
                        }
                    });
                    return true;
                }
                return false;
            });
            mWebView.setVerticalScrollBarEnabled(false);
        }
        // Runs on every initWebView call, including repeats through onNewIntent, so the bar
        // restarts visible for each new path.
        initProgressBar();
        initWebViewSetting();
    }

    /**
     * Turns on JavaScript, DOM storage, zoom, wide viewport and overview mode, sets UTF-8 and the
     * cache, database and geolocation directories, and attaches the bridge once.
     */
    private void initWebViewSetting() {
        if (mWebView == null) return;
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Network responses are never taken from the HTTP cache, so each load fetches fresh
        // content.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBlockNetworkImage(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        hideDownLoad();
        mWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // The bridge is added once under the name jt, which page scripts call as window.jt;
        // onDestroy removes the same name.
        if (jsInterface == null) {
            jsInterface = new JavaScriptInterface();
            jsInterface.setWebView(mWebView, mRxManager);
            mWebView.addJavascriptInterface(jsInterface, "jt");
        }

        // Remote debugging of page contents is enabled only when the app's manifest marks it
        // debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        // The cookie sync manager must exist before getInstance is used, so creation comes first.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Ensures the web view exists before loading. An empty path finishes the screen at once.
     */
    private void initPath(){
        initWebView();
        isInterceptPath = true;
        if (!TextUtils.isEmpty(mPath)) {
            // Conversion runs only when requested and the path contains neither yangkeduo nor
            // pinduoduo; those paths always load unchanged.
            if (mIs_Convert_JDLink && !mPath.contains("yangkeduo") && !mPath.contains("pinduoduo")) {
                checkAndLoadLink(UserConstant.getSessionId(), mPath);
            } else {
                loadUrl(mPath);
            }
        } else {
            finish();
        }
    }

    /**
     * Guards against loads that arrive after onDestroy has nulled the view, such as a late
     * conversion result.
     */
    private void loadUrl(String url){
        if(mWebView!=null)mWebView.loadUrl(url);
    }

    /**
     * The toolbar back arrow closes the screen directly, without stepping back through page
     * history.
     */
    private void initBtnListenser() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.this.onFinish();
            }
        });
    }

    /**
     * Hardware back walks the page history first and closes only from the first page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            onFinish();
        }
    }

    private void checkJDLink(final String sessionId, final String url) {
        LoginManager.setLoginCallback(BrowserActivity.this, new IBindCallback() {
            @Override
            public void onSucess() {
                ///接口转链后跳转页面
                convertJDLinkAndOpen(sessionId, url);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    private void convertJDLinkAndOpen(String sessionId, final String url) {
        convertJDLink(sessionId, url)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult response) {
                        if (response == null) return;
                        if (TextUtils.equals("0", response.code) && !TextUtils.isEmpty(response.link)) {
                            goToJD(response.link);
                        } else if (TextUtils.equals("-1", response.code)) {
                            goToJD(url);
                        } else if (TextUtils.equals("-9998", response.code) && !TextUtils.isEmpty(response.errmsg)) {
                            ToastUtil.showShort(response.errmsg);
                            if (UserConstant.isLogIn()) {
                                UserConstant.loginOut();
                                if (mRxManager != null) mRxManager.post("LOGIN_STATUS", "logout");
                            }
                            JTLoginActivity.startAction(BrowserActivity.this);
                        } else if (!TextUtils.equals("0", response.code) && !TextUtils.isEmpty(response.errmsg)) {
                            ToastUtil.showShort(response.errmsg);
                        }
                    }
                }, new RxThrowable() {
                    @Override
                    public void _onError(String message) {
                    }
                });
    }

    /**
     * Sends the session id and URL to the server, turns the raw body into a LinkResult, and
     * delivers it on the main thread.
     */
    private Observable<LinkResult> convertJDLink(String sessionId, String url) {
        return Api.getDefault(1)
                .convertJDLink(sessionId, url)
                .map(new RxFunc<ResponseBody, LinkResult>() {
                    @Override
                    public LinkResult action(ResponseBody responseBody) {
                        // The body is read to a JSON string, then parsed by Gson into LinkResult
                        // through a TypeToken.
                        String json = RspJson2Bean.getJson(responseBody);
                        Gson gson = new Gson();
                        TypeToken<LinkResult> typeToken = new TypeToken<LinkResult>() {};
                        LinkResult response = gson.fromJson(json, typeToken.getType());
                        // A null parse result is passed to RxBaseRespose.checkNull before it is
                        // emitted.
                        return RxBaseRespose.checkNull(response);
                    }
                })
                .compose(RxSchedulers.<LinkResult>io_main());
    }

    /**
     * Opening the link waits for LoginManager's bind callback; only on success is the non-empty
     * link passed to JDCallManager. Failure does nothing, so the page stays as it is.
     */
    private void goToJD(final String link) {
        LoginManager.setBindWXCallback(this, false, new IBindCallback() {
            @Override
            public void onSucess() {
                if (!TextUtils.isEmpty(link) && BrowserActivity.this != null) {
                    JDCallManager.getInstance().jdURLChecker(BrowserActivity.this, link);
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /*去除下载框*/
    private void hideDownLoad() {
        // Defines a script function hideBottom that hides one class match for each of two class
        // names and a set of elements by id, then calls it.
        try {
            // Each element goes through h, which skips nulls, so pages lacking some of these
            // elements still have the rest hidden.
            String hideBottom = "function hideBottom() { function h(e) { if (e) e.style.display='none'; }h(document.getElementsByClassName('download-pannel download-noBg')[0]);h(document.getElementsByClassName('bab_opt_header')[0]);h(document.getElementById('imk2FixedSide'));h(document.getElementById('imk2FixedSideText'));h(document.getElementById('content_17'));h(document.getElementById('content_09'));h(document.getElementById('content_63'));h(document.getElementById('jd-header-new-bar'));h(document.getElementById('m_common_header'));h(document.getElementById('content_09_div'));h(document.getElementById('content_17_div'));h(document.getElementById('content_63_div'));}";
            mWebView.loadUrl("javascript:" + hideBottom);
            // The first load only defines hideBottom; this call runs it and ignores the return
            // value.
            mWebView.evaluateJavascript("javascript:hideBottom()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens on the shared RxManager for JS_activeClose events, which the bridge can post because
     * it holds the same manager.
     */
    private void initJsShare() {
        if (mRxManager == null) mRxManager = new RxManager();
        if (mRxManager != null) mRxManager.on("JS_activeClose", new RxCusmer<Boolean>() {
            @Override
            public void cusmer(Boolean b) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any non-null value, true or false, closes the screen; the close is
                        // posted to the UI thread before finish runs.
                        if (b != null) {
                            BrowserActivity.this.onFinish();
                        }
                    }
                });
            }
        });
    }

    /**
     * 解析二维码 → 开始
     */
    public synchronized void analyzeBitmap(String path, final AnalyzeCallback analyzeCallback) {
        // 解析二维码
        Glide.with(UIUtils.getContext())
                .asBitmap()
                .load(path)
                .into(new CustomTarget<Bitmap>() {
                    // Stores the loaded bitmap in mQRBitmap first, so the permission path and
                    // onDestroy can reach it, then decodes it on this callback.
                    @Override
                    public void onResourceReady(@NonNull Bitmap mBitmap1, @Nullable Transition<? super Bitmap> transition) {
                        if (isFinishing()) return;
                        mQRBitmap = mBitmap1;
                        MultiFormatReader multiFormatReader = new MultiFormatReader();
                        // The hint map limits decoding to one-dimensional, QR and Data Matrix
                        // formats, which keeps MultiFormatReader from trying other readers.
                        Hashtable<DecodeHintType, Object> HintsMap = new Hashtable<>(2);
                        Vector<BarcodeFormat> SpecificFormatVector = new Vector<>();
                        if (SpecificFormatVector.isEmpty()) {
                            SpecificFormatVector = new Vector<>();
                            SpecificFormatVector.addAll(DecodeFormatManager.ONE_D_FORMATS);
                            SpecificFormatVector.addAll(DecodeFormatManager.QR_CODE_FORMATS);
                            SpecificFormatVector.addAll(DecodeFormatManager.DATA_MATRIX_FORMATS);
                        }
                        HintsMap.put(DecodeHintType.POSSIBLE_FORMATS, SpecificFormatVector);
                        multiFormatReader.setHints(HintsMap);
                        Result rawResult = null;
                        // Any Throwable, including not finding a code, leaves rawResult null and
                        // becomes onAnalyzeFailed.
                        try {
                            rawResult = multiFormatReader
                                    .decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(mQRBitmap))));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        // A null callback means the decode still runs and mQRBitmap is still
                        // stored, but no one is notified.
                        if (analyzeCallback != null) {
                            if (rawResult != null) {
                                analyzeCallback.onAnalyzeSuccess(mQRBitmap, rawResult.getText());
                            } else {
                                analyzeCallback.onAnalyzeFailed();
                            }
                        }
                    }

                    // If Glide cannot load the URL, the caller's failure branch runs and closes
                    // the loading tip.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (analyzeCallback != null) {
                            analyzeCallback.onAnalyzeFailed();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Only when every entry in grantResults is granted is the stored bitmap saved. An empty array
     * also leaves flag true. Any denial closes the tip and shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean flag = true;
        for (int index = 0; index < grantResults.length; index++) {
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                flag = false;
            }
        }
        // Saving relies on mQRBitmap still holding the image that analyzeBitmap decoded.
        if (flag) {
            if (mQRBitmap != null) {
                saveImg(mQRBitmap);
            }
        } else {
            QMTipUtils.onDestory();
            ToastUtil.showShort("你还未同意存储权限");
        }
    }

    /**
     * A null bitmap ends with a toast. Otherwise the image is written by TinyCompressFiles, and
     * the callback closes the loading tip and either registers the file or reports the error.
     */
    private synchronized void saveImg(Bitmap mBitmap) {
        if (mBitmap == null) {
            QMTipUtils.onDestory();
            ToastUtil.showShort("图片保存失败");
            return;
        }
        TinyCompressFiles.upLoadFile(mBitmap, new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                // A callback after the screen starts finishing is dropped, leaving the tip for
                // onDestroy to close.
                if (isFinishing()) return;
                QMTipUtils.onDestory();
                if (isSuccess) {
                    noticeMediaScanner(outfile);
                } else {
                    String errorMsg = ThrowableMessageUtil.getMessage(t);
                    // A null or empty error message becomes an empty suffix, so the toast still
                    // reads cleanly.
                    errorMsg = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
                    ToastUtil.showShort("图片保存失败:" + errorMsg);
                }
            }
        });
    }

    /**
     * Copies the written file into MediaStore images, toasts the path, then broadcasts a scan
     * request for the file.
     */
    private void noticeMediaScanner(String imgFile) {
        if (isFinishing()) return;
        File file = new File(imgFile);
        try {
            // A missing file gives a failure toast, but the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(this.getApplication().getContentResolver(), file.getAbsolutePath(), file.getName(), null);
            ToastUtil.showShort("图片成功保存到:" + imgFile);
        } catch (FileNotFoundException e) {
            ToastUtil.showShort("保存失败");
            e.printStackTrace();
        }
        // Sent through the app context from UIUtils, so it does not depend on this activity
        // staying alive.
        Uri uri = Uri.fromFile(new File(file.getPath()));
        UIUtils.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /*文件选择*/
    private ValueCallback<Uri> uploadFile;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode != 0 || uploadFile == null)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            uploadFile.onReceiveValue(result);
            uploadFile = null;
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
        }

    }

    /**
     * The page always loads something: the converted link when code is 0 and link is non-empty,
     * otherwise the original URL. On a request error, the original loads and the message is shown.
     */
    private void checkAndLoadLink(final String sessionId, final String url) {
        convertJDLink(sessionId, url)
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new RxSubscriber<LinkResult>() {
                    @Override
                    protected void _onNext(LinkResult response) {
                        // A null response or any code other than 0 keeps the original URL.
                        String finlLink = url;
                        if (response != null && TextUtils.equals(response.code, "0") && !TextUtils.isEmpty(response.link)) {
                            finlLink = response.link;
                        }
                        loadUrl(finlLink);
                    }
                }, new RxThrowable() {
                    // Network or parse errors still load the original path, so the screen never
                    // stays blank after a failed conversion.
                    @Override
                    public void _onError(String message) {
                        loadUrl(url);
                        ToastUtil.showShort(message);
                    }
                });
    }

    /**
     * The shared exit for the back arrow, the logout bar buttons, the JS close event and
     * onBackPressed at the first page.
     */
    private void onFinish() {
        finish();
    }

    /**
     * 状态栏的东西
     */
    protected void initImmersionBar() {
        // Reused on later calls, so the bar is built only once per activity instance.
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this);
        }
        // titleBar(toolbar) pushes the toolbar below the status bar, which is white with dark
        // icons.
        mImmersionBar.titleBar(toolbar)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Closes the loading tip, tears down the web view, recycles the bitmap, and releases the
     * RxManager and bridge before clearing isBrowserShow.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QMTipUtils.onDestory();
        if (mWebView != null) {
            // The view is removed from its container before destroy, so the container no longer
            // holds a destroyed view.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // JavaScript is disabled and the jt bridge removed before destroy, so no page script
            // can reach the bridge during teardown.
            if (mWebView != null) {
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.removeJavascriptInterface("jt");
                mWebView.clearHistory();
                mWebView.clearView();
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            }
        }
        // Recycles the bitmap only if it is not already recycled; the finally block nulls the
        // field even if recycling throws.
        if (mQRBitmap != null) {
            try {
                boolean recycleFlag = mQRBitmap.isRecycled();
                if (!recycleFlag) {
                    mQRBitmap.recycle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mQRBitmap = null;
            }
        }
        if (uploadFile != null) {
            uploadFile = null;
        }
        // Released after the web view is gone, ending the JS_activeClose listener registered in
        // initJsShare.
        if (mRxManager != null) {
            mRxManager.onDestory();
            mRxManager = null;
        }
        if (mImmersionBar != null) {
            mImmersionBar = null;
        }
        // The bridge is released after the web view that referenced it has been destroyed.
        if (jsInterface != null) {
            jsInterface.onDestory();
            jsInterface = null;
        }
        // Cleared last, so the flag stays true until every resource above is released.
        isBrowserShow = false;
    }
}
