// Stand-in for the Alibaba Baichuan trade SDK (service not available here): keeps the listener; no trade events ever occur.
package com.alibaba.alibctriver.extensions;

public class EventCenter {
    private static NotifyListener sListener;

    public static void registerEventListener(NotifyListener listener) {
        sListener = listener;
    }

    public interface NotifyListener {
        void onNotify(String event, Object data);
    }
}
