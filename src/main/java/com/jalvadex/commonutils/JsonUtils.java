package com.jalvadex.commonutils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson序列化工具
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * 按类型(如 new TypeToken&lt;User&gt;(){}.getType())解析，json为null时返回null
     */
    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
