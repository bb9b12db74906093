// Stand-in for the Alibaba Baichuan trade SDK (service not available here): keeps the app's URL handler; no trade page ever navigates.
package com.alibaba.alibctriver;

import android.content.Context;

public class AlibcNavigateCenter {
    private static IUrlNavigate sNavigate;

    public static void registerNavigateUrl(IUrlNavigate navigate) {
        sNavigate = navigate;
    }

    public interface IUrlNavigate {
        boolean openUrl(Context context, String url);
    }
}
