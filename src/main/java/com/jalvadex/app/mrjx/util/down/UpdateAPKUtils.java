package com.jalvadex.app.mrjx.util.down;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的新版本
 */
public class UpdateAPKUtils {

    /**
     * 与 UpdateManager.onActivityResult 约定的请求码
     */
    private static final int REQUEST_INSTALL = 1001;

    public static void installApp(Activity activity, File file) {
        if (activity == null || file == null || !file.exists()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, "com.jalvadex.app.mrjx.fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 8.0起需先允许"安装未知应用": 打开授权页, 返回后由 onActivityResult(REQUEST_INSTALL) 安装;
     * 8.0以下直接安装 path.
     */
    public static void requestInstall(Activity activity, String path) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(intent, REQUEST_INSTALL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (path != null) {
            installApp(activity, new File(path));
        }
    }
}
