// Replacement for the update_app library com.vector.update_app (not served by any registry): downloads the new APK with the app's HttpManager, with an optional progress notification.
package com.vector.update_app;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.List;

public final class UpdateAppManager {

    private static final String CHANNEL_ID = "update_app";
    private static final int NOTIFICATION_ID = 0x7a11;

    private UpdateAppManager() {
    }

    /**
     * Downloads {@code bean}'s APK to its target path and name through its HttpManager. With
     * "only Wi-Fi" set and no Wi-Fi the download does not start and onError says so. Unless the
     * bean dismisses it, a notification shows the progress. When the file is complete and
     * onFinish returns false, the APK is installed (see DownloadCallback).
     */
    public static void download(Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (bean == null || bean.getHttpManager() == null || bean.getApkFileUrl() == null
                || bean.getTargetPath() == null || bean.getTargetName() == null) {
            callback.onError("下载参数不完整");
            return;
        }
        if (bean.isOnlyWifi() && !isWifi(app)) {
            callback.onError("当前不是 Wi-Fi 网络");
            return;
        }
        final boolean notify = !bean.isDismissNotificationProgress();
        bean.getHttpManager().download(bean.getApkFileUrl(), bean.getTargetPath(), bean.getTargetName(),
                new HttpManager.FileCallback() {
                    private long mMax = -1;
                    private int mLastPercent = -1;

                    @Override
                    public void onBefore() {
                        callback.onStart();
                        if (notify) {
                            showProgress(app, 0);
                        }
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        if (total != mMax) {
                            mMax = total;
                            callback.setMax(total);
                        }
                        callback.onProgress(progress, total);
                        int percent = Math.round(progress * 100);
                        if (notify && percent != mLastPercent) {
                            mLastPercent = percent;
                            showProgress(app, percent);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        if (notify) {
                            NotificationManagerCompat.from(app).cancel(NOTIFICATION_ID);
                        }
                        callback.onError(error);
                    }

                    @Override
                    public void onResponse(File file) {
                        if (notify) {
                            NotificationManagerCompat.from(app).cancel(NOTIFICATION_ID);
                        }
                        if (callback.onFinish(file)) {
                            return;
                        }
                        if (isAppInForeground(app) && callback.onInstallAppAndAppOnForeground(file)) {
                            return;
                        }
                        install(app, file, callback);
                    }
                });
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            Network network = manager.getActiveNetwork();
            NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
            return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        } catch (SecurityException e) {
            return false;
        }
    }

    private static boolean isAppInForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    private static void showProgress(Context context, int percent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setContentText(percent + "%")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, percent, false);
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
        } catch (SecurityException e) {
            // Notifications not allowed: the download goes on without one.
        }
    }

    /** Opens the system installer; the file is shared through the app's "<package>.fileProvider". */
    private static void install(Context context, File file, DownloadService.DownloadCallback callback) {
        try {
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (RuntimeException e) {
            callback.onError("无法打开安装程序: " + e.getMessage());
        }
    }
}
