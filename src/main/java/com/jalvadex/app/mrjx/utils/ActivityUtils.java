/*
 * Checks whether an activity or a process is in the foreground by asking ActivityManager, obtained
 * from UIUtils' context. isForeground compares a name with the top activity of the most recent
 * task. isForeground2 scans the running processes for one with foreground importance and a
 * matching name.
 */
package com.jalvadex.app.mrjx.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalvadex.commonutils.UIUtils;

import java.util.List;

public class ActivityUtils {

    /**
     * 判断指定的Activity是否处于任务栈顶
     *
     * @param msg Activity的类名
     * @return 是否处于栈顶
     */
    public static boolean isForeground(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return false;
        }
        ActivityManager am = (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, so size()-1 below picks that single, most recent entry. Since
        // API 21 the platform returns only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(list.size() - 1).topActivity;
            Log.d("JIGUANG", "[MainActivity] 用户点击打开了通知 msg == 2, currentName: " + cpn.getClassName());
            Log.d("JIGUANG", "[MainActivity] 用户点击打开了通知 msg == 2, mainName: " + msg);

            String mName = msg;
            // Needs the exact, fully qualified class name from ComponentName.getClassName(); a
            // simple class name never matches.
            if (mName.equals(cpn.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 判断指定进程是否处于前台
     */
    public static boolean isForeground2(Context context, String className) {
        // context acts only as a guard here; the service itself comes from UIUtils' context.
        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }
        ActivityManager am = (ActivityManager) UIUtils.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses.size() == 0)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            Log.d("jt_activity", Integer.toString(appProcess.importance));
            Log.d("jt_activity", appProcess.processName);
            // className is compared with the process name, which by default is the application's
            // package name, so callers pass a process name here.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    TextUtils.equals(className, appProcess.processName)) {
                return true;
            }
        }
        return false;
    }
}
