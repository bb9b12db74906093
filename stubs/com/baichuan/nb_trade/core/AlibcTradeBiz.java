// Stand-in for the Alibaba Baichuan trade SDK (service not available here): the debug switch does nothing.
package com.baichuan.nb_trade.core;

public class AlibcTradeBiz {
    public static void turnOnDebug() {
    }
}
