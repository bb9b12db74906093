/*
 * Downloads an update APK with the system DownloadManager and starts its install when the download
 * finishes. startService puts the URL and version into an intent. onHandleIntent, on the service's
 * worker thread, clears old APKs, enqueues the download, registers a completion receiver and a
 * content observer, then blocks on releaseLatch so the service stays alive. Completion arrives
 * either as the ACTION_DOWNLOAD_COMPLETE broadcast or through the observer, whose polling on a
 * single-thread executor posts byte counts to downLoadHandler, which installs once the counts
 * match. Both paths end in onRelease, which unregisters everything, removes an unfinished task,
 * opens the latch and stops the service.
 */
package com.jalvadex.app.mrjx.utils.download;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.jalvadex.app.mrjx.utils.AppUtils;
import com.jalvadex.commonutils.FileUtils;
import com.jalvadex.commonutils.UIUtils;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DownLoadAPKService extends IntentService {

    private static final int HANDLE_DOWNLOAD = 1;

    /**
     * Id returned by enqueue; the receiver and the status query use it to pick out this download.
     */
    private long mTaskId;
    private DownloadManager downloadManager;
    private ScheduledExecutorService scheduledExecutorService;
    private DownloadChangeObserver downloadObserver;
    private BroadcastReceiver downLoadBroadcast;
    /**
     * Holds onHandleIntent until onRelease or onDestroy counts it down; counting it down a second
     * time has no further effect.
     */
    private final CountDownLatch releaseLatch = new CountDownLatch(1);

    public DownLoadAPKService() {
        super("mrjxApk");
    }

    /**
     * Created on the thread that constructs the service, so messages are handled on that thread's
     * looper. arg1 is bytes so far and arg2 is total bytes: with 512 of 1024 the percent is 0.5
     * and nothing happens, while with 1024 of 1024 it is 1 and the install starts. A total of -1
     * or 0 is ignored.
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 >= 0 && msg.arg2 > 0) {
                float percent = (float) msg.arg1 / msg.arg2;
                if (percent == 1f) {
                    // The file's content URI is turned into a filesystem path through getStatus.
                    // If either step yields null, no install happens and the service is not
                    // released on this path.
                    Uri uri = downloadManager.getUriForDownloadedFile(mTaskId);
                    String path = null == uri ? null : getStatus(uri);
                    File file = null == path ? null : new File(path);
                    if (file != null && file.exists()) {
                    }
                    if (null != file) {
                        UpdateAPKUtils.installAPK(DownLoadAPKService.this, file);
                        onRelease();
                    }
                }
            }
        }
    };

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private class DownLoadBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            long mDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Acts only on a completion broadcast for this service's own task; the
            // notification-click action is also registered but does nothing here.
            if (TextUtils.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE, intent.getAction()) && mTaskId == mDownloadId && mDownloadId != -1) {
                if (null != downloadManager) {
                    Uri uri = downloadManager.getUriForDownloadedFile(mTaskId);
                    // Stops progress polling and clears queued handler messages before the install
                    // starts.
                    close();
                    if (null != uri) {
                        UpdateAPKUtils.installAPK(DownLoadAPKService.this, uri);
                    }
                    onRelease();
                }
            }
        }
    }

    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // Change notifications are delivered through downLoadHandler; the executor is created
            // here if none exists yet.
            super(downLoadHandler);
            if (null == scheduledExecutorService) {
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            }
        }

        @Override
        public void onChange(boolean selfChange) {
            // Each change to the downloads table schedules one status query off the handler's
            // thread; once close or onRelease has nulled the executor, changes are ignored.
            if (null != scheduledExecutorService) {
                scheduledExecutorService.execute(progressRunnable);
            }
        }
    }


    /**
     * Order matters: callbacks are unregistered first, and the status check runs while
     * downloadManager is still set. A task not reported as successful, including one with no row
     * left where the status stays 0, is removed from DownloadManager.
     */
    private void onRelease() {
        unregisterBroadcast();
        unregisterContentObserver();
        if (null != downloadManager) {
            if (checkDownloadStatus()[2] != DownloadManager.STATUS_SUCCESSFUL) {
                downloadManager.remove(mTaskId);
            }
            downloadManager = null;
        }
        close();
        if (null != onProgressListener) {
            onProgressListener = null;
        }
        if (null != downLoadHandler) {
            downLoadHandler.removeCallbacks(null);
            downLoadHandler = null;
        }
        if (null != scheduledExecutorService) {
            scheduledExecutorService.shutdownNow();
            scheduledExecutorService = null;
        }
        if (null != progressRunnable) {
            progressRunnable = null;
        }
        if (null != downloadObserver) {
            downloadObserver = null;
        }
        releaseLatch.countDown();
        stopSelf();
    }

    private int[] checkDownloadStatus() {
        // Defaults are -1 bytes so far, -1 total and status 0; they remain when the query finds no
        // row.
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mTaskId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    // 查询下载进度并发给Handler
    private void updateProgress() {
        int[] bytesAndStatus = checkDownloadStatus();
        // The status travels in the message's obj field as a boxed Integer; the handler reads only
        // the two byte counts.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    /**
     * Shuts down the poller and clears pending handler messages, then nulls both fields.
     */
    private void close() {
        if (null != scheduledExecutorService && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
        if (null != downLoadHandler) {
            downLoadHandler.removeCallbacksAndMessages(null);
            downLoadHandler = null;
        }
    }

    /**
     * Starts nothing when the context is null or either string is empty.
     */
    public static void startService(Context context, String appUrl, String appVersion) {
        if (null != context && !TextUtils.isEmpty(appUrl) && !TextUtils.isEmpty(appVersion)) {
            Intent intent = new Intent(context, DownLoadAPKService.class);
            intent.putExtra("APP_URL", appUrl);
            intent.putExtra("APP_VERSION", appVersion);
            context.startService(intent);
        }
    }

    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        registerReceiver(downLoadBroadcast, intentFilter);
    }

    private void unregisterBroadcast() {
        if (null != downLoadBroadcast) {
            unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }

    private void registerContentObserver() {
        if (null != downloadObserver) {
            // Watches the downloads content URI and its descendants, so a change in any download
            // triggers a status query.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        }
    }

    private void unregisterContentObserver() {
        if (null != downloadObserver) {
            getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }


    /**
     * Deletes every file in the APK folder when the installed version scores lower than the
     * offered one, then starts the download. Installed 1.2.3 gives 1002003 and offered 1.2.4 gives
     * 1002004, so the folder is emptied. An offered version with more than three parts
     * standardizes to null, scores -1, and deletes nothing.
     */
    private void initAPKDir(String appUrl, String appVersion) {
        if (!TextUtils.isEmpty(appVersion)) {
            File file = new File(FileUtils.getAPKDir());
            if (!file.exists()) {
                file.mkdirs();
            }
            long oldVersionName = DownLoadInfoUtils.getVersionName(AppUtils.getVersion().versionName);
            long newVersionName = DownLoadInfoUtils.getVersionName(DownLoadInfoUtils.getStandardVersion(appVersion));
            File[] files = file.listFiles();
            if (null != files) {
                for (File f : files) {
                    if (oldVersionName < newVersionName) {
                        f.delete();
                    }
                }
            }
            downLoadApk(appUrl, appVersion);
        }
    }

    /**
     * The download is limited to Wi-Fi without roaming, shown in the notification and the
     * Downloads UI, and saved as the version string plus .apk under the public APK folder. The
     * receiver is registered only after enqueue, so mTaskId is already set when a broadcast can
     * arrive.
     */
    private void downLoadApk(String url, String fileName) {
        downloadManager = (DownloadManager) UIUtils.getContext().getSystemService(DOWNLOAD_SERVICE);
        downloadObserver = new DownloadChangeObserver();
        registerContentObserver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);
        // 下载到sdcard的公共目录
        request.setDestinationInExternalPublicDir(File.separator + FileUtils.ROOT_DIR + File.separator + FileUtils.APK_DIR, fileName + ".apk");
        mTaskId = downloadManager.enqueue(request);
        registerBroadcast();
    }


    /**
     * Reads the file path from the DATA column of the downloaded file's URI, synchronously through
     * CursorLoader. Any failure, including a null cursor, is printed and yields null.
     */
    private String getStatus(Uri uri) {
        String path = null;
        String[] files = {MediaStore.Files.FileColumns.DATA};
        CursorLoader loader = new CursorLoader(UIUtils.getContext(), uri, files, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(index);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Releases the receiver, observer, poller and handler if the service is destroyed before
     * onRelease, and opens the latch so a waiting worker thread can finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcast();
        unregisterContentObserver();
        close();
        releaseLatch.countDown();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // The wait happens only when a download was enqueued, since downLoadBroadcast is set at
        // the end of downLoadApk; with an empty version the method returns at once.
        if (null != intent) {
            initAPKDir(intent.getStringExtra("APP_URL"), intent.getStringExtra("APP_VERSION"));
            if (null != downLoadBroadcast) {
                try {
                    releaseLatch.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag after the wait is cut short.
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    private OnProgressListener onProgressListener;

    public interface OnProgressListener {
        void onProgress(float progress);
    }

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }
}
