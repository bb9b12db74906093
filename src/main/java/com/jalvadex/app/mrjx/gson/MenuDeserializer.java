/*
 * Turns a JSON array of menu entries into a list of ListMenu objects. It implements
 * JsonDeserializer directly and carries its own value and valueInt helpers, both built on
 * BaseGson.prePrimitive. deserialize walks the array and sends each object element to parseMenu.
 * parseMenu copies only non-empty strings and a positive menuId, then passes the nested "extra"
 * object to parseMenuExtra, which flattens it into a string map. The class keeps no state.
 */
package com.jalvadex.app.mrjx.gson;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.jalvadex.app.mrjx.gson.base.BaseGson;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MenuDeserializer implements JsonDeserializer<List<ListMenu>> {
    @Override
    public List<ListMenu> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Throws IllegalStateException if the top-level element is not an array, and an empty
        // array returns null instead of an empty list.
        JsonArray array = json.getAsJsonArray();
        if (array != null && array.size() > 0) {
            List<ListMenu> mMenus = new ArrayList<>(array.size());
            ListMenu mMenu;
            for (JsonElement jsonElement : array) {
                // JSON null entries arrive as JsonNull, so this check skips them along with
                // primitives and nested arrays.
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    mMenu = parseMenu(jsonElement.getAsJsonObject());
                    if (mMenu != null) {
                        mMenus.add(mMenu);
                    }
                }
            }

            return mMenus;
        }
        return null;
    }

    /**
     * An absent key, JSON null, an object or an array gives null. A number gives its text.
     */
    private String value(JsonObject json, String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        String value = null;
        JsonPrimitive jsonPrimitive = BaseGson.prePrimitive(json, key);
        if (jsonPrimitive != null) {
            value = jsonPrimitive.getAsString();
        }
        return value;
    }

    /**
     * Returns 0 for an empty key or where prePrimitive yields nothing. A string primitive is
     * parsed, so "12" gives 12, while a non-numeric string throws NumberFormatException.
     */
    private int valueInt(JsonObject json, String key) {
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        int value = 0;
        JsonPrimitive jsonPrimitive = BaseGson.prePrimitive(json, key);
        if (jsonPrimitive != null) {
            value = jsonPrimitive.getAsInt();
        }
        return value;
    }


    /**
     * Builds one ListMenu. The filters on each field mean an absent, null or empty value leaves
     * the ListMenu default rather than overwriting it with null.
     */
    private ListMenu parseMenu(JsonObject json) {
        if (json == null) {
            return null;
        }
        ListMenu menu = new ListMenu();
        String title = value(json, "title");
        if (!TextUtils.isEmpty(title)) {
            menu.setTitle(title);
        }
        String subtitle = value(json, "subtitle");
        if (!TextUtils.isEmpty(subtitle)) {
            menu.setSubtitle(subtitle);
        }
        String api = value(json, "api");
        if (!TextUtils.isEmpty(subtitle)) {
            menu.setSubtitle(subtitle);
        }
        if (!TextUtils.isEmpty(api)) {
            menu.setApi(api);
        }
        String orderSource = value(json, "orderSource");
        if (!TextUtils.isEmpty(orderSource)) {
            menu.setOrderSource(orderSource);
        }
        String dataType = value(json, "dataType");
        if (!TextUtils.isEmpty(dataType)) {
            menu.setDataType(dataType);
        }
        String icon = value(json, "icon");
        if (!TextUtils.isEmpty(icon)) {
            menu.setIcon(icon);
        }
        // A menuId of 0 or below is treated as absent.
        int menuId = valueInt(json, "menuId");
        if (menuId > 0) {
            menu.setMenuId(menuId);
        }
        String bg = value(json, "bg");
        if (!TextUtils.isEmpty(bg)) {
            menu.setBg(bg);
        }
        String devMark = value(json, "devMark");
        if (!TextUtils.isEmpty(devMark)) {
            menu.setDevMark(devMark);
        }
        // getAsJsonObject casts the member, so a non-object "extra" throws ClassCastException,
        // while an absent one is skipped.
        JsonObject extra = json.getAsJsonObject("extra");
        if (extra != null) {
            menu.set_extra(parseMenuExtra(extra));
        }
        return menu;
    }

    private void oldParseMenu(JsonObject json) {
        if (json == null) {
            return;
        }
        ListMenu menu = new ListMenu();
        if (json.has("title")) {
            menu.setTitle(json.get("title").getAsString());
        }
        if (json.has("subtitle")) {
            menu.setSubtitle(json.get("subtitle").getAsString());
        }
        if (json.has("api")) {
            menu.setApi(json.get("api").getAsString());
        }
        if (json.has("orderSource")) {
            menu.setOrderSource(json.get("orderSource").getAsString());
        }
        if (json.has("dataType")) {
            menu.setDataType(json.get("dataType").getAsString());
        }
        if (json.has("menuId")) {
            menu.setMenuId(json.get("menuId").getAsInt());
        }
        if (json.has("bg")) {
            menu.setBg(json.get("bg").getAsString());
        }
        if (json.has("extra")) {
            menu.set_extra(parseMenuExtra(json.getAsJsonObject("extra")));
        }
    }

    /**
     * Example: {"k":"v","n":[1,2],"o":{}} gives {k="v", n="[1,2]", o=null}. Primitives give their
     * text, arrays give compact JSON, and objects or JSON null keep their key with a null value.
     */
    private Map<String, String> parseMenuExtra(JsonObject extra) {
        if (extra == null) {
            return null;
        }
        Map<String, String> ext = new HashMap<>();
        Set<String> keys = extra.keySet();
        JsonElement jsonElement;
        JsonArray array;
        if (keys != null && keys.size() > 0) {
            for (String key : keys) {
                jsonElement = extra.get(key);
                String value = null;
                if (jsonElement != null) {
                    if (jsonElement.isJsonPrimitive()) {
                        value = jsonElement.getAsJsonPrimitive().getAsString();
                    } else if (jsonElement.isJsonArray()) {
                        array = jsonElement.getAsJsonArray();
                        if (array != null) {
                            value = array.toString();
                        }
                    }
                    // Entries with the empty key "" are left out.
                    if (!TextUtils.isEmpty(key)) {
                        ext.put(key, value);
                    }
                }
            }
        }
        return ext;
    }

    /**
     * Keeps the text after the last dot: "x.y.Z" gives "Z", and text without a dot, null or ""
     * comes back unchanged.
     */
    private String sub(String dst) {
        if (dst != null && !"".equals(dst)) {
            String value = dst;
            int removeLen = dst.lastIndexOf(".");
            if (removeLen >= 0) {
                value = dst.substring(removeLen + 1);
            }
            return value;
        }
        return dst;
    }
}
