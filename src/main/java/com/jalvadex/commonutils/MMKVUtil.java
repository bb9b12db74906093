package com.jalvadex.commonutils;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * MMKV的初始化与默认实例
 */
public class MMKVUtil {
    private static volatile boolean sInit;

    /**
     * 初始化MMKV，重复调用只生效一次
     */
    public static void init(Context context) {
        if (sInit) return;
        synchronized (MMKVUtil.class) {
            if (!sInit) {
                MMKV.initialize(context);
                sInit = true;
            }
        }
    }

    /**
     * 默认MMKV实例，未初始化时先用应用Context初始化
     */
    public static MMKV getInstance() {
        init(UIUtils.getContext());
        return MMKV.defaultMMKV();
    }
}
