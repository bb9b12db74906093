/*
 * Reads fields from an org.json JSONObject and parses numeric strings without throwing. A null
 * object, a missing key, an empty value or an unparsable number becomes null for strings and 0 for
 * numbers. Most such errors are printed as stack traces.
 */
package com.jalvadex.app.mrjx.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatUtils {
    public static String getString(JSONObject jsonObject, String name) {
        // Null when the object is null or the key is absent, because the JSONException from
        // getString is caught.
        String value = null;
        if (null == jsonObject)
            return null;
        try {
            value = jsonObject.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    protected static long getLong(JSONObject jsonObject, String name) {
        long value = 0;
        if (null == jsonObject)
            return 0;
        try {
            // The value is read as a string and then parsed, so both "12" and 12 give 12, while
            // "12.5" fails parseLong and yields 0.
            String tmp = jsonObject.getString(name);
            if (!TextUtils.isEmpty(tmp))
                value = Long.parseLong(tmp);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    protected static int getInt(JSONObject jsonObject, String name) {
        int value = 0;
        if (null == jsonObject)
            return 0;
        try {
            String tmp = jsonObject.getString(name);
            // An empty string skips parsing and leaves 0; a value beyond int range throws
            // NumberFormatException and also yields 0.
            if (!TextUtils.isEmpty(tmp))
                value = Integer.parseInt(tmp);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    protected static long formatLong(String tempStr) {
        if (TextUtils.isEmpty(tempStr))
            return 0;
        try {
            // Unlike the getters, a NumberFormatException here is dropped without printing a stack
            // trace.
            return Long.parseLong(tempStr);
        } catch (NumberFormatException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    protected static int formatInt(String tempStr) {
        if (TextUtils.isEmpty(tempStr))
            return 0;
        try {
            return Integer.parseInt(tempStr);
        } catch (NumberFormatException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
