/*
 * Keeps one remembered clipboard text in the default MMKV store under the NAME key, so callers can
 * tell whether the current clipboard text was already handled. clear writes null in place of the
 * stored value.
 */
package com.jalvadex.app.mrjx.util;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class ClipBoardUtil {

    private static final String NAME = "jt_clipboard";
    private static final String KEY = "jt_key";

    public static void encode(String content) {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(NAME, content);
    }

    public static String content() {
        MMKV kv = MMKV.defaultMMKV();
        return kv.decodeString(NAME);
    }

    public static boolean isEqual(String oldContent) {
        MMKV kv = MMKV.defaultMMKV();
        String clip = kv.decodeString(NAME, null);
        // Null or empty input never counts as equal, even when nothing is stored, so empty
        // clipboard text is never treated as already seen.
        return !TextUtils.isEmpty(oldContent) && TextUtils.equals(oldContent, clip);
    }

    public static void clear() {
        MMKV kv = MMKV.defaultMMKV();
        kv.encode(NAME, (String) null);
    }

}
