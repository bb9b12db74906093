/*
 * Null-tolerant helpers for reading typed fields from a JsonObject, shared by the serializer and
 * deserializer bases. Every reader calls prePrimitive and returns its type's default (null, false
 * or 0) when that gives null. A primitive that is present is still converted by Gson's getAs
 * methods, so {"n":"12"} gives valueInt 12 while {"n":"x"} throws NumberFormatException.
 */
package com.jalvadex.app.mrjx.gson.base;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class BaseGson {

    /**
     * Null object, empty key, missing key or a non-primitive value all give null, so each reader below falls back to its
     * default.
     */
    public static JsonPrimitive prePrimitive(JsonObject jo, String key) {
        JsonPrimitive primitive = null;
        if (jo != null && !TextUtils.isEmpty(key)) {
            JsonElement element = jo.get(key);
            if (element != null && element.isJsonPrimitive()) primitive = element.getAsJsonPrimitive();
        }
        return primitive;
    }

    protected String value(JsonObject jo, String key) {
        String v = null;
        JsonPrimitive up = prePrimitive(jo, key);
        if (up != null) v = up.getAsString();
        return v;
    }

    protected boolean valueBoolean(JsonObject jo, String key) {
        boolean v = false;
        JsonPrimitive up = prePrimitive(jo, key);
        // A non-boolean primitive goes through Boolean.parseBoolean on its string form, so "true"
        // gives true while 1 or "yes" give false.
        if (up != null) v = up.getAsBoolean();
        return v;
    }

    protected float valueFloat(JsonObject jo, String key) {
        float v = 0.f;
        JsonPrimitive up = prePrimitive(jo, key);
        if (up != null) v = up.getAsFloat();
        return v;
    }

    protected double valueDouble(JsonObject jo, String key) {
        double v = 0.d;
        JsonPrimitive up = prePrimitive(jo, key);
        if (up != null) v = up.getAsDouble();
        return v;
    }

    protected int valueInt(JsonObject jo, String key) {
        int v = 0;
        JsonPrimitive up = prePrimitive(jo, key);
        if (up != null) v = up.getAsInt();
        return v;
    }

    protected long valueLong(JsonObject jo, String key) {
        long v = 0;
        JsonPrimitive up = prePrimitive(jo, key);
        // A numeric string such as "123" is parsed to 123; a fractional or non-numeric string
        // throws.
        if (up != null) v = up.getAsLong();
        return v;
    }
}
