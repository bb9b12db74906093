/*
 * Turns a JSON array of category objects into a list of ListCategorys for Gson. deserialize walks
 * the array and hands each object element to parsePddCate, which reads fields through the private
 * value and valueInt helpers. Those helpers rely on BaseGson.prePrimitive, so a missing or
 * non-primitive field reads as null or 0. An empty array yields null rather than an empty list,
 * and elements that are not objects are dropped.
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
import com.jalvadex.app.mrjx.bean.svo.ListCategorys;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class PddCategoryDeserializer implements JsonDeserializer<List<ListCategorys>> {

    @Override
    public List<ListCategorys> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext jdc) throws JsonParseException {
        List<ListCategorys> cates = null;
        // Gson's getAsJsonArray throws IllegalStateException when the element is not an array, so
        // a non-array payload fails here instead of returning null.
        JsonArray items = json.getAsJsonArray();
        if (items != null && items.size() > 0) {
            // Sized to the array, although skipped elements can leave the list shorter.
            cates = new ArrayList<>(items.size());
            for (JsonElement e : items) {
                // Null entries, primitives and nested arrays are skipped without an entry in the
                // result.
                if (e != null && e.isJsonObject()) {
                    ListCategorys cate = parsePddCate(e.getAsJsonObject());
                    if (cate != null) {
                        cates.add(cate);
                    }
                }
            }
        }
        return cates;
    }

    private String value(JsonObject jo, String key) {
        if (TextUtils.isEmpty(key)) return null;
        JsonPrimitive up = BaseGson.prePrimitive(jo, key);
        String v = null;
        if (up != null) v = up.getAsString();
        return v;
    }

    private int valueInt(JsonObject jo, String key) {
        if (TextUtils.isEmpty(key)) return 0;
        JsonPrimitive up = BaseGson.prePrimitive(jo, key);
        int v = 0;
        // Gson converts a string primitive with Integer.parseInt, so "12" gives 12 and "abc"
        // throws NumberFormatException out of deserialize.
        if (up != null) v = up.getAsInt();
        return v;
    }

    private ListCategorys parsePddCate(JsonObject jo) {
        ListCategorys cate = null;
        if (jo != null) {
            cate = new ListCategorys();
            String name = value(jo, "name");
            if (!TextUtils.isEmpty(name)) {
                cate.setName(name);
            }
            int catId = valueInt(jo, "catId");
            // A missing, zero or negative catId leaves the id unset on the bean.
            if (catId > 0) {
                cate.setId(catId);
            }
            // Level is written through setCatId, and only when catId is positive, so
            // {"catId":5,"level":2} gives id 5 and catId 2.
            int level = valueInt(jo, "level");
            if (catId > 0) {
                cate.setCatId(level);
            }
        }
        return cate;
    }

}
