package com.jalvadex.app.mrjx.ui.webview.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.jalvadex.commonutils.ToastUtil;

/**
 * Downloads a file a web page offers. The system DownloadManager saves it to the public Downloads
 * folder and shows the progress as a notification; without it the url goes to another app.
 */
public class BrowserDownLoader {

    public static void downLoad(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, null, null));
            manager.enqueue(request);
            ToastUtil.showShort("开始下载");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception ex) {
                ToastUtil.showShort("无法下载");
            }
        }
    }
}
