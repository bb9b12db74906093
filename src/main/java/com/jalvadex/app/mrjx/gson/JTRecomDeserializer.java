/*
 * Turns a JSON array of recommendation entries into a list of JTRecom objects. _deserialize walks
 * the array and hands each object element to parseJTRecom. That method reads type and timestamp,
 * then passes the nested "article" object to parseArticle, which builds a Zhm, and the nested
 * "style" object to parseStyle, which builds a ListMenu. parseStyle gets its "extra" map from
 * parseMenuExtra. Scalar fields go through the inherited value helpers, while the article's cover
 * image props, item list and image list are bound by the one shared Gson instance.
 */
package com.jalvadex.app.mrjx.gson;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalvadex.app.mrjx.bean.svo.ArticleItem;
import com.jalvadex.app.mrjx.bean.svo.ImageProp;
import com.jalvadex.app.mrjx.bean.svo.JTRecom;
import com.jalvadex.app.mrjx.bean.svo.ListMenu;
import com.jalvadex.app.mrjx.bean.svo.Zhm;
import com.jalvadex.app.mrjx.gson.base.BaseDeserializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class JTRecomDeserializer extends BaseDeserializer<List<JTRecom>> {
    /**
     * A plain Gson with no registered adapters, reused for every call, so ImageProp, ArticleItem
     * and the image strings bind by field name only.
     */
    private final Gson gson = new Gson();

    @Override
    protected List<JTRecom> _deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Gson throws IllegalStateException here if the top-level element is not an array.
        JsonArray array = json.getAsJsonArray();
        // An empty array returns null rather than an empty list, so callers must handle null.
        if (array != null && array.size() > 0) {
            List<JTRecom> mRecoms = new ArrayList<>(array.size());
            JTRecom mRecom;
            for (JsonElement jsonElement : array) {
                // Iterating a JsonArray yields JsonNull for null entries, so this check skips
                // nulls, numbers, strings and nested arrays. For example, [1, {"type":2}] gives a
                // list of one.
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    mRecom = parseJTRecom(jsonElement.getAsJsonObject());
                    if (mRecom != null) {
                        mRecoms.add(mRecom);
                    }
                }
            }

            return mRecoms;
        }
        return null;
    }

    private JTRecom parseJTRecom(JsonObject json) {
        if (json == null) {
            return null;
        }
        JTRecom jtRecom = new JTRecom();
        jtRecom.type = valueInt(json, "type");
        jtRecom.timestamp = valueLong(json, "timestamp");

        // getAsJsonObject casts the member, so an absent "article" gives null and leaves the
        // article unset, while a string or JSON null there throws ClassCastException.
        JsonObject article = json.getAsJsonObject("article");
        if (article != null) {
            jtRecom.setArticle(parseArticle(article));
        }
        JsonObject style = json.getAsJsonObject("style");
        if (style != null) {
            jtRecom.setStyle(parseStyle(style));
        }
        return jtRecom;
    }

    /**
     * Fills a Zhm field by field from the article object; how absent keys default depends on the
     * inherited value helpers.
     */
    private Zhm parseArticle(JsonObject json) {
        if (json == null) {
            return null;
        }
        Zhm article = new Zhm();
        article.goodsPlatform = valueInt(json, "goodsPlatform");
        article.goodsPurity = valueInt(json, "goodsPurity");
        article.articleId = valueLong(json, "articleId");
        article.buyCount = valueInt(json, "buyCount");
        article.publishDate = value(json, "publishDate");
        article.type = valueInt(json, "type");
        article.title = value(json, "title");
        article.userId = valueLong(json, "userId");
        article.content = value(json, "content");
        article.commentCount = valueInt(json, "commentCount");
        article.itemTotal = valueInt(json, "itemTotal");
        article.payAmount = valueDouble(json, "payAmount");
        article.coverImage = value(json, "coverImage");
        article.skuId = valueLong(json, "skuId");
        article.tbItemId = valueLong(json, "tbItemId");

        JsonObject coverImageProp = json.getAsJsonObject("coverImageProp");
        JsonArray item = json.getAsJsonArray("item");
        JsonArray imgs = json.getAsJsonArray("images");
        // Gson.fromJson returns null for a null element, so an absent "coverImageProp", "item" or
        // "images" leaves that field null instead of an empty value.
        article.coverImageProp = gson.fromJson(coverImageProp, ImageProp.class);
        // The anonymous TypeToken subclass keeps the generic type List<ArticleItem>, so the
        // elements become ArticleItem rather than maps.
        article.item = gson.fromJson(item, new TypeToken<List<ArticleItem>>() {
        }.getType());
        article.images = gson.fromJson(imgs, new TypeToken<List<String>>() {
        }.getType());
        article.isLike = valueBoolean(json, "isLike");
        article.likeCount = valueInt(json, "likeCount");
        article.content = value(json, "content");
        return article;
    }

    /**
     * Copies only non-empty strings and a positive menuId onto the ListMenu, so absent, null or
     * empty values leave its defaults in place.
     */
    private ListMenu parseStyle(JsonObject json) {
        if (json == null) {
            return null;
        }
        ListMenu style = new ListMenu();
        String title = value(json, "title");
        if (!TextUtils.isEmpty(title)) {
            style.setTitle(title);
        }
        String subtitle = value(json, "subtitle");
        if (!TextUtils.isEmpty(subtitle)) {
            style.setSubtitle(subtitle);
        }
        String api = value(json, "api");
        if (!TextUtils.isEmpty(subtitle)) {
            style.setSubtitle(subtitle);
        }
        if (!TextUtils.isEmpty(api)) {
            style.setApi(api);
        }
        String orderSource = value(json, "orderSource");
        if (!TextUtils.isEmpty(orderSource)) {
            style.setOrderSource(orderSource);
        }
        String dataType = value(json, "dataType");
        if (!TextUtils.isEmpty(dataType)) {
            style.setDataType(dataType);
        }
        String icon = value(json, "icon");
        if (!TextUtils.isEmpty(icon)) {
            style.setIcon(icon);
        }
        // A menuId of 0 or below counts as absent and is never set.
        int menuId = valueInt(json, "menuId");
        if (menuId > 0) {
            style.setMenuId(menuId);
        }
        String bg = value(json, "bg");
        if (!TextUtils.isEmpty(bg)) {
            style.setBg(bg);
        }
        String devMark = value(json, "devMark");
        if (!TextUtils.isEmpty(devMark)) {
            style.setDevMark(devMark);
        }
        // Cast lookup: an absent "extra" is skipped, while a non-object value throws
        // ClassCastException.
        JsonObject extra = json.getAsJsonObject("extra");
        if (extra != null) {
            style.set_extra(parseMenuExtra(extra));
        }
        return style;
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
     * Flattens the extra object into a string map: primitives give their text, arrays give compact
     * JSON text, and objects or JSON null give a null value under their key. For example,
     * {"a":1,"b":[1,2],"c":{"x":1}} gives {a="1", b="[1,2]", c=null}. An empty object gives an
     * empty map, not null.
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
                    // The empty key "" is dropped from the map, but keys with null values are
                    // kept.
                    if (!TextUtils.isEmpty(key)) {
                        ext.put(key, value);
                    }
                }
            }
        }
        return ext;
    }

    /**
     * Returns the text after the last dot, so "a.b.C" gives "C", "abc" stays "abc", "a." gives "",
     * and null or "" come back unchanged.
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
