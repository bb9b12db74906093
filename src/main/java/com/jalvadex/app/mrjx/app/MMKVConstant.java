/*
 * Groups MMKV storage key strings by feature. The nested SEARCH class holds one key.
 */
package com.jalvadex.app.mrjx.app;

/**
 * 存放本地MMKV存储的Key
 */
public class MMKVConstant {

    public static class SEARCH {
        public static final String HIS = "his_tag";
    }
}
