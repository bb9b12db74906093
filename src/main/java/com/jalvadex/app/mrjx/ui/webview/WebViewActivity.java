/*
 * Shows a web page in a WebView built in code, loading the URL that startAction passes as the
 * "path" intent extra. initView sets the status bar style, reads the extra, places the WebView
 * below the toolbar inside rl_root, then sets clients, settings and a JavaScript bridge before
 * loading. Each finished page sends its body HTML back through the bridge, where jsoup parses it
 * and TitleManager receives it together with the last page title. Back steps through web history
 * first. onDestroy detaches and destroys the WebView and clears the held references.
 */
package com.jalvadex.app.mrjx.ui.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.utils.TitleManager;
import com.jalvadex.app.mrjx.utils.statusbar.StatusBarUtil;
import com.jalvadex.app.mrjx.views.ViewColor;
import com.jalvadex.base.BaseTitleActivity;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.io.File;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class WebViewActivity extends BaseTitleActivity {

    @Bind(R.id.rl_root)
    RelativeLayout rl_root;

    @Bind(R.id.iv_close)
    ImageView iv_close;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Created per activity in initWebView rather than inflated from the layout; destroyed and set
     * to null in onDestroy.
     */
    private WebView webview;
    private String path;
    /**
     * Latest document title from onReceivedTitle, shown in tv_title once loading reaches 10
     * percent and passed to TitleManager.
     */
    private String mTitle = null;
    /**
     * Stays true until the first page finishes, so history is cleared only that once and the first
     * completed page becomes the base of the back stack.
     */
    private boolean isAddWebView = true;

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public void initListener() {
    }

    /**
     * 初始化页面
     */
    @Override
    public void initView() {
        ViewColor.setColorWhite(this, UIUtils.getColor(R.color.white));
        StatusBarUtil.statusBarLightMode(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
//        初始化变量
        getIntentData();
//        初始化WebView
        initWebView();
        // initWebView must run before this call, because the settings are applied to the WebView
        // it creates. getIntentData must also run first, because the path is loaded at the end of
        // initWebViewSettings.
        initWebViewSettings();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    private void getIntentData() {
        path = getIntent().getStringExtra("path");
    }

    private void initWebView() {
        // Created with the context that UIUtils returns, not with this activity.
        webview = new WebView(UIUtils.getContext());

        if (webview != null) {

            ViewGroup viewGroup = (ViewGroup) webview.getParent();

            if (viewGroup != null)
                viewGroup.removeView(webview);

        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // BELOW refers to R.id.toolbar, so that view must be a sibling inside rl_root for the page
        // to sit under the title bar.
        params.addRule(RelativeLayout.BELOW, R.id.toolbar);
        webview.setLayoutParams(params);
        webview.requestLayout();

        rl_root.addView(webview);
        isAddWebView = true;
    }


    private void initWebViewSettings() {

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Sends the page body's inner HTML to InJavaScriptLocalObj.getSource through the
                // java_obj name registered below, on every finished page.
                view.loadUrl("javascript:window.java_obj.getSource(document.body.innerHTML);");
                if (isAddWebView) {
                    isAddWebView = false;

                    // Clearing history on the first finish means back pressed on that page finds
                    // nothing to go back to, and onKeyDown passes the key on.
                    view.clearHistory();
                }

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs with this payment scheme prefix are handed to whichever app handles
                // ACTION_VIEW for them, and a toast appears when none does. Returning true stops
                // the WebView from loading the URL itself.
                if (!TextUtils.isEmpty(url) && url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showShort("无法打开应用");
                    }
                    return true;
                } else if (parseScheme(url)) {
                    try {
                        Uri.parse(url);
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent.addCategory("android.intent.category.BROWSABLE");
                        intent.setComponent(null);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            intent.setSelector(null);
                        }
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.showShort("无法打开应用");
                    }
                    return true;
                } else if (!TextUtils.isEmpty(url) && url.startsWith("openapp.jdmobile://")) {
                }
                // Every other URL, including null or empty ones, loads inside this WebView.
                return false;
            }
        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onHideCustomView() {
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The base WebChromeClient returns false, so the WebView shows its default alert.
                return super.onJsAlert(null, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            // Progress callbacks post to the main thread. The title view changes only once
            // progress reaches 10 and a non-empty title has arrived; for example, progress 5
            // leaves the old text even if mTitle is set.
            @Override
            public void onProgressChanged(final WebView view, final int progress) {


                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (tv_title != null && !TextUtils.isEmpty(mTitle)) {

                            if (progress >= 10) {
                                tv_title.setText(mTitle);

                            }

                        }
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Only stored here; onProgressChanged and getSource read it later.
                mTitle = title;

            }
        });


        // Each download request opens a confirm dialog. Allow, refuse and cancel each only show a
        // toast.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                //询问用户是否下载文件
                new AlertDialog.Builder(WebViewActivity.this).setTitle("是否允许下载？")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showShort("开始下载...");
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToastUtil.showShort("拒绝下载...");
                            }
                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        ToastUtil.showShort("拒绝下载...");
                    }
                }).show();
            }
        });

        WebSettings settings = webview.getSettings();

        // JavaScript must be enabled for the onPageFinished script and the java_obj bridge to
        // work. The other flags turn on file access, zoom with built-in controls, a wide viewport,
        // DOM storage, the app cache and geolocation.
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

        // The app cache, database and geolocation storage go in private app directories named
        // appcache, databases and geolocation, which getDir creates if they are absent.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCachePath = getDir("appcache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        settings.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());


        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(false);

        /**
         * 给App添加一个供Js调用时使用的类(注意：这个类对象可以被网页中的js代码直接访问)
         * 第一个参数是类的对象，第二个参数是类的别名
         */
        webview.addJavascriptInterface(new InJavaScriptLocalObj(),
                "java_obj");

        // When the path extra is missing or empty, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(path)) {
            webview.loadUrl(path);
        }

    }

    /**
     * Returns true when the package manager knows the package. Otherwise it opens that package's
     * market details page and returns false. A null or empty name returns false without opening
     * anything.
     */
    public boolean checkPackage(String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return false;
        }
    }


    private boolean isInstallByread(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * True for URLs that contain platformapi/startapp as one piece, or on API levels above 23 for
     * URLs that contain both substrings anywhere. For example, ".../platformapi/x/startapp"
     * matches only on those newer levels.
     */
    private boolean parseScheme(String url) {
        if (TextUtils.isEmpty(url))
            return false;
        return url.contains("platformapi/startapp")
                || (android.os.Build.VERSION.SDK_INT > 23 && url.contains("platformapi") && url.contains("startapp"));
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
            Document doc = Jsoup.parse(html);

            // Passes the parsed document with the last received title, which is still null if
            // onReceivedTitle has not fired yet.
            TitleManager.setTitleStatus(WebViewActivity.this, doc, mTitle);
        }
    }


//按键实现后退功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through web history while the WebView can go back, and only then falls through
        // to the superclass handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void processClick(int i) {

    }

    /**
     * After super.onDestroy, detaches the WebView from its parent, stops loading, loads a blank
     * page, and drops the clients, the download listener and the bridge before destroying it. An
     * exception there is caught, so the close button cleanup and the unbind still run.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (rl_root != null)
            rl_root.removeAllViews();

        if (webview != null) {
            ViewGroup parent = (ViewGroup) webview.getParent();

            if (parent != null)
                parent.removeView(webview);

            try {
                webview.stopLoading();
                webview.loadUrl("about:blank");
                webview.setWebChromeClient(null);
                webview.setWebViewClient(null);
                webview.setDownloadListener(null);

                webview.removeJavascriptInterface("java_obj");
                webview.destroy();
                webview = null;

            } catch (Exception e) {
                e.getStackTrace();
            }
        }


        if (iv_close != null) {
            iv_close.setOnClickListener(null);
            iv_close = null;
        }

        // Runs the generated binder's unbind, which sets the three bound view fields to null.
        ButterKnife.unbind(this);
        path = null;
        mTitle = null;
    }

    /**
     * 启动一个新的WebActivity
     *
     * @param activity
     * @param path
     */
    public static void startAction(Activity activity, String path) {
        // getIntentData reads this "path" extra back as the URL to load.
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
    }
}
