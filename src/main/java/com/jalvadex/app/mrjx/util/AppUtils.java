/*
 * Static helpers around the package manager and intents. They check whether a package is
 * installed, launch it or hand it a URI, start an APK install, and read version, device and locale
 * details. The fixed-package openX helpers route through openThirdApp, which returns early on a
 * null context or empty value and otherwise checks isInstalled before firing an ACTION_VIEW
 * intent. Several methods catch and print exceptions instead of throwing, so callers get no
 * failure signal from them.
 */
package com.jalvadex.app.mrjx.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.jalvadex.app.mrjx.util.toast.JTToast;
import com.jalvadex.commonutils.UIUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class AppUtils {


    /**
     * Any exception from getPackageInfo, including NameNotFoundException, is read as "not
     * installed".
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The APK is passed as a file URI with the package-archive MIME type. NEW_TASK lets a
     * non-activity context start the installer.
     */
    public static void installApp(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package has no launcher entry or is
        // absent; nothing happens then.
        Intent juanPauAppIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (juanPauAppIntent != null) {
            context.startActivity(juanPauAppIntent);
        }
    }

    /**
     * Builds a semicolon-separated agent: the hard-coded version string, brand, model, Android
     * release and a fixed numeric constant.
     */
    public static String getUserAgent() {
        return "JingTao/(Android;"
                + getCurrentVersion() + ";"
                + Build.BRAND + ";"
                + Build.MODEL + ";"
                + Build.VERSION.RELEASE + ";"
                + String.valueOf(2022121001) + ")";
    }

    /**
     * Returns null when the app's own package lookup fails.
     */
    public static PackageInfo getVersion() {
        PackageManager packageManager = UIUtils.getContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(UIUtils.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * A fixed literal that does not depend on getVersion().
     */
    public static String getCurrentVersion() {
        return "2.6.1";
    }

    /**
     * Falls back to "JT" when the telephony call throws (for example, without phone-state
     * permission, or with a null manager) or returns an empty id.
     */
    public static String getDeviceId() {
        String deviceId = "";
        TelephonyManager TelephonyMgr = (TelephonyManager) UIUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        try {
            deviceId = TelephonyMgr.getDeviceId();
        } catch (Exception e) {
        }
        deviceId = TextUtils.isEmpty(deviceId) ? "JT" : deviceId;
        return deviceId;
    }


    /**
     * Only zh and ja are recognised, compared without case; anything else, such as "fr" or an
     * empty language, yields "en_US".
     */
    public static String getSystemLanguage() {
        String language = "en_US";
        String local = Locale.getDefault().getLanguage();
        if (!TextUtils.isEmpty(local)) {
            if ("zh".equalsIgnoreCase(local)) {
                language = "zh";
            } else if ("ja".equalsIgnoreCase(local)) {
                language = "ja";
            }
        }
        return language;
    }

    /**
     * Compares process names exactly, so a process named "<package>:service" does not count as a
     * match.
     */
    public static boolean isRunningTaskExist(Context context, String packageName) {
        boolean isExist = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();//获取系统中正在运行的所有进程
        for (ActivityManager.RunningAppProcessInfo process : processes) {//遍历
            if (process.processName.equals(packageName))//包名
            {
                isExist = true;
                break;
            }

        }
        return isExist;
    }


    /**
     * When the package has no launch intent, setData throws on null. The exception is caught and
     * printed, so the call does nothing.
     */
    public static void openJDApp(Context context, String packageName, String url) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            intent.setData(Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用微信打开链接
     *
     * @param context
     * @param miniAppId url
     */
    public static void openWXPayApp(Context context, String miniAppId) {
        openThirdApp(context, "com.tencent.mm", miniAppId);
    }

    /**
     * 打开拚多多APP
     *
     * @param context
     * @param url     url
     */
    public static void openPdd(Context context, String url) {
        openThirdApp(context, "com.xunmeng.pinduoduo", url);
    }

    /**
     * Goes through openThirdApp, unlike openELMAPP, which targets an explicit activity and skips
     * the install check.
     */
    public static void openELM(Context context, String url) {
        openThirdApp(context, "me.ele", url);
    }

    /**
     * 打开饿了么APP
     *
     * @param context
     * @param value
     */
    public static void openELMAPP(Context context, String value) {
        // The target is an explicit component. If it cannot be resolved, startActivity throws, and
        // the catch below prints the exception.
        try {
            Intent intent = new Intent();
            intent.setClassName("me.ele", "me.ele.application.ui.Launcher.SchemeRouteActivity");
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(value));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开美团APP
     *
     * @param context
     * @param url     url
     */
    public static void openMT(Context context, String url) {
        openThirdApp(context, "com.sankuai.meituan", url);
    }

    /**
     * A null context or empty value returns silently; the outer try catches failures from the
     * install check and the toast.
     */
    private static void openThirdApp(Context context, String packageName, String value) {
        if (context != null) {
            try {
                if (TextUtils.isEmpty(value)) return;
                if (isInstalled(context, packageName)) {
                    try {
                        // The intent names no package, so the system chooses whichever app handles
                        // the URI; the install check only decides whether to try.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(value));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only one package has a display name here, so only that package gets a hint
                    // toast; for any other missing app the call does nothing.
                    String appName = null;
                    if (TextUtils.equals("com.tencent.mm", packageName)) {
                        appName = "微信";
                    }
                    if (!TextUtils.isEmpty(appName)) {
                        JTToast.showShort("请您先" + appName + "后, 再次尝试!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
