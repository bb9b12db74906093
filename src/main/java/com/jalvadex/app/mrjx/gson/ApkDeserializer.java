/*
 * A Gson deserializer that builds an APKInfo from a JSON object. publishDate, downloadUrl, title
 * and version are copied only when present. The "content" field is itself a JSON string, parsed
 * again with org.json to fill versionName, versionCode, content and size. A missing inner key
 * yields null through getString and getLong. Content that fails to parse leaves those four fields
 * unset and returns the partly filled APKInfo.
 */
package com.jalvadex.app.mrjx.gson;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalvadex.app.mrjx.bean.vo.APKInfo;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkDeserializer implements JsonDeserializer<APKInfo> {
    @Override
    public APKInfo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Gson's getAsJsonObject throws IllegalStateException when the element is not an object,
        // so parseObject gets a non-null object in practice.
        return parseObject(json.getAsJsonObject());
    }

    private APKInfo parseObject(JsonObject object) {
        APKInfo apkInfo = null;
        if (object != null) {
            apkInfo = new APKInfo();
            if (object.has("publishDate")) {
                apkInfo.setPublishDate(object.get("publishDate").getAsString());
            }
            if (object.has("downloadUrl")) {
                apkInfo.setDownloadUrl(object.get("downloadUrl").getAsString());
            }
            if (object.has("title")) {
                apkInfo.setTitle(object.get("title").getAsString());
            }
            if (object.has("version")) {
                apkInfo.setVersion(object.get("version").getAsString());
            }
            if (object.has("content")) {
                // The string is parsed as nested JSON; an empty or absent value skips the nested
                // fields entirely.
                String content = object.get("content").getAsString();
                if (!TextUtils.isEmpty(content)) {
                    try {
                        JSONObject contentObj = new JSONObject(content);
                        apkInfo.setVersionName(getString(contentObj, "versionName"));
                        // getLong returns a boxed Long, so an absent versionCode or size reaches
                        // the setter as null rather than 0.
                        apkInfo.setVersionCode(getLong(contentObj, "versionCode"));
                        apkInfo.setContent(getString(contentObj, "content"));
                        apkInfo.setSize(getLong(contentObj, "size"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

        return apkInfo;
    }

    /**
     * Returns the value org.json gives for key, or null after logging the JSONException when the
     * key is missing.
     */
    private String getString(JSONObject jsonObject, String key) {
        String content = null;
        try {
            content = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Returns null after logging when the key is missing or the value cannot be read as a long;
     * org.json also accepts numeric strings here.
     */
    private Long getLong(JSONObject jsonObject, String key) {
        Long size = null;
        try {
            size = jsonObject.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return size;
    }

}
