// Stand-in for the Alibaba Baichuan trade SDK (service not available here): shared context holder; the debug/log switches do nothing.
package com.alibaba.baichuan.trade.common;

import android.content.Context;

public class AlibcTradeCommon {
    public static Context context;

    public static void turnOnDebug() {
    }

    public static void openErrorLog() {
    }
}
