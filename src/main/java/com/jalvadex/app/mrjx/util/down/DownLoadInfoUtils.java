package com.jalvadex.app.mrjx.util.down;

import android.text.TextUtils;

import com.jalvadex.app.mrjx.bean.vo.APKInfo;
import com.jalvadex.app.mrjx.util.AppUtils;
import com.jalvadex.commonutils.FileUtils;

import java.io.File;

/**
 * 新版本检查. 取代 utils.download.DownLoadInfoUtils(旧版: 自行请求版本信息), 这里版本信息由接口下发.
 */
public class DownLoadInfoUtils {

    private static DownLoadInfoUtils instance;

    private OnGetDownLoadInfoListener listener;

    private DownLoadInfoUtils() {
    }

    public static DownLoadInfoUtils getInstance() {
        if (null == instance) {
            synchronized (DownLoadInfoUtils.class) {
                if (null == instance) {
                    instance = new DownLoadInfoUtils();
                }
            }
        }
        return instance;
    }

    public void setOnGetDownLoadInfoListener(OnGetDownLoadInfoListener listener) {
        this.listener = listener;
    }

    /**
     * 下发版本高于当前版本时: 安装包已下载则 startInstallDialog(localPath已填), 否则 showUpdateDetail;
     * 不高于时 isNewestVersion(当前版本).
     */
    public void checkUpdateInfo(APKInfo info) {
        if (info == null || TextUtils.isEmpty(info.downloadUrl) || listener == null) {
            return;
        }
        String newVersion = !TextUtils.isEmpty(info.versionName) ? info.versionName : info.version;
        String current = AppUtils.getCurrentVersion();
        if (compareVersion(newVersion, current) <= 0) {
            listener.isNewestVersion(current);
            return;
        }
        File apk = downloadedApk(info);
        if (apk != null) {
            info.localPath = apk.getAbsolutePath();
            listener.startInstallDialog(info);
        } else {
            listener.showUpdateDetail(info);
        }
    }

    /**
     * 按段比较 "2.6.10" 与 "2.6.9" 这样的版本号, 缺的段按 0, 非数字段按 0
     */
    private static int compareVersion(String v1, String v2) {
        if (TextUtils.isEmpty(v1)) return TextUtils.isEmpty(v2) ? 0 : -1;
        if (TextUtils.isEmpty(v2)) return 1;
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? parse(a[i]) : 0;
            long y = i < b.length ? parse(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parse(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 下载目录里已有的安装包 (以 versionName 或 version 命名)
     */
    private static File downloadedApk(APKInfo info) {
        String dir;
        try {
            dir = FileUtils.getAPKDir();
        } catch (Exception e) {
            return null;
        }
        if (TextUtils.isEmpty(dir)) return null;
        for (String name : new String[]{info.versionName, info.version}) {
            if (!TextUtils.isEmpty(name)) {
                File apk = new File(dir, name + ".apk");
                if (apk.isFile() && apk.length() > 0) {
                    return apk;
                }
            }
        }
        return null;
    }

    public interface OnGetDownLoadInfoListener {
        void showUpdateDetail(APKInfo info);

        void startInstallDialog(APKInfo info);

        void isNewestVersion(String version);
    }
}
