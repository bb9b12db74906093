/*
 * Helpers for the share flow: showing and dismissing the LoadingUtils dialog, either directly or
 * posted to the main thread, and attaching a ShareSDK listener that turns completion, error or
 * cancel into a toast. It also holds small checks on file paths and remote URLs. onshareListener
 * installs the listener and starts a fallback countdown that closes the dialog, so call it on a
 * platform before sharing. Every dismissal goes through LoadingUtils.onDestory, which discards the
 * singleton, so the next show builds a fresh dialog.
 */
package com.jalvadex.app.mrjx.util.share;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.jalvadex.app.mrjx.R;
import com.jalvadex.app.mrjx.util.RxCountDown;
import com.jalvadex.baserx.RxCusmer;
import com.jalvadex.commonglobal.GlobalThreadQueue;
import com.jalvadex.commonutils.ToastUtil;
import com.jalvadex.commonutils.UIUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class BaseShare {
    public static void showLoading(Activity activity) {
        LoadingUtils.getInstance().show(activity);
    }

    public static void dismissLoading() {
        LoadingUtils.onDestory();
    }

    /**
     * Posting lets callers on background threads show the dialog; showLoading and dismissLoading
     * act on the calling thread.
     */
    public static void showMainLoading(Activity activity) {
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.getInstance().show(activity);
            }
        });
    }

    public static void dismissMainLoading() {
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                LoadingUtils.onDestory();
            }
        });
    }

    public static void onshareListener(Platform platform) {

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The callback's thread is not assumed, so the dialog and toast work is posted to
                // the main thread.
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtil.showShort(UIUtils.getString(R.string.share_success));
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The text is computed before posting. When errorInfo finds nothing it is empty,
                // and the toast then ends with the failure text plus a space.
                String errorMsg = errorInfo(throwable);
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtil.showShort(UIUtils.getString(R.string.share_failed) + " " + errorMsg);
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        ToastUtil.showShort(UIUtils.getString(R.string.share_cancel));
                    }
                });
            }
        });
        // Dismiss the loading dialog after the countdown reaches 4 in case no callback arrives
        RxCountDown.countdown(0, 5).subscribe(new RxCusmer<Integer>() {
            @Override
            public void cusmer(Integer integer) {
                // A dismissal here after a callback has already dismissed the dialog does no harm,
                // because onDestory returns when no instance exists.
                if (integer == null) return;
                if (integer != 4) return;
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (integer == null || integer != 4) return;
                        LoadingUtils.onDestory();
                    }
                });
            }
        });
    }

    /**
     * Returns the message if it is non-empty, else the cause's toString, else an empty string, so
     * the result is never null. For example, a Throwable with no message and a cause of new
     * IOException("x") gives "java.io.IOException: x".
     */
    public static String errorInfo(Throwable throwable) {
        if (throwable == null) return "";
        if (!TextUtils.isEmpty(throwable.getMessage())) return throwable.getMessage();
        if (throwable.getCause() != null && !TextUtils.isEmpty(throwable.getCause().toString()))
            return throwable.getCause().toString();
        return "";
    }

    public static String errorInfo(Exception throwable) {
        if (throwable == null) return "";
        if (!TextUtils.isEmpty(throwable.getMessage())) return throwable.getMessage();
        if (throwable.getCause() != null && !TextUtils.isEmpty(throwable.getCause().toString()))
            return throwable.getCause().toString();
        return "";
    }

    /**
     * Both substrings may appear anywhere in the path, and the check never touches the file
     * system.
     */
    public static boolean isTempFile(String path) {
        return path.contains("storage") && path.contains("com.jalvadex.anychat");
    }

    public static boolean isTempPathExist(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return file.exists();
        }
        return false;
    }

    public static boolean isUrlPathExist(String url) {
        if (!url.contains("http://") && !url.contains("https://")) {
            return false;
        }
        URLConnection conn = null;
        try {
            // URI.toASCIIString percent-encodes non-ASCII characters before URL parsing, and
            // malformed input throws into the catch, which returns false.
            URL _url = new URL(new URI(url).toASCIIString());
            conn = _url.openConnection();
            // The URL counts as existing only with a positive Content-Length. A missing header
            // makes parseLong(null) throw, and a value of 0 returns false. This call does network
            // I/O, so it must run off the main thread.
            String field = conn.getHeaderField("Content-Length");
            Long length = Long.valueOf(Long.parseLong(field));
            return (length > 0);
        } catch (Exception e) {
        } finally {
            // Disconnecting in finally releases the connection on both the success and the
            // exception paths.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }

        return false;
    }

    public static void errorHint(String errorMessage) {
        if (TextUtils.isEmpty(errorMessage)) return;
        GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showLong(errorMessage);
            }
        });
    }

    public static void defaultClose(String errorMessage) {
        // Same fallback as in onshareListener, but it acts only when the countdown emits 10.
        RxCountDown.countdown(0, 11).subscribe(new RxCusmer<Integer>() {
            @Override
            public void cusmer(Integer integer) {
                if (integer == null) return;
                if (integer != 10) return;
                GlobalThreadQueue.shareInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (integer == null || integer != 10) return;
                        LoadingUtils.onDestory();
                    }
                });
            }
        });
    }

    public static String shareTitle() {
        return "京淘 你感兴趣的商品都在这";
    }
}
