/*
 * Reads the distribution channel from a string meta-data entry in the app's own manifest. Returns
 * "" when there is no meta-data bundle or the lookup fails, and null when the bundle lacks the
 * key.
 */
package com.jalvadex.app.mrjx.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.jalvadex.commonutils.UIUtils;

public class ChannelUtils {

    public static String channelName() {
        String channel = "";
        try {
            PackageManager pm = UIUtils.getContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(UIUtils.getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo != null && appInfo.metaData != null) {
                channel = appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

}
