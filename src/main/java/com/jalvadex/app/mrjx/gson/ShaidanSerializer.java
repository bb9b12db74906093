/*
 * Builds the JSON object for a Shaidan by hand for Gson. _serialize copies the scalar fields,
 * copies images into a JSON array, then calls five helpers that each embed a nested object
 * produced by that object's own jsonSerialize through the IGson interface. A null Shaidan gives an
 * empty object, while a null images list or null nested member is stored as JsonNull under its
 * key. The order of the add calls fixes the key order, since JsonObject keeps insertion order.
 */
package com.jalvadex.app.mrjx.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.jalvadex.app.mrjx.bean.svo.Shaidan;
import com.jalvadex.app.mrjx.gson.base.BaseSerializer;

import java.lang.reflect.Type;

public class ShaidanSerializer extends BaseSerializer<Shaidan> {

    @Override
    protected JsonElement _serialize(Shaidan s, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jo = new JsonObject();
        if (s != null) {
            jo.addProperty("mappingId", s.mappingId);
            jo.addProperty("mappingCommentId", s.mappingCommentId);
            // Left null when the source list is null, so "images" is stored as JsonNull rather
            // than as an empty array.
            JsonArray images = null;
            if (s.images != null) {
                images = new JsonArray();
                for (int i = 0; i < s.images.size(); i++) {
                    // Elements are copied in list order, one array entry per element.
                    images.add(s.images.get(i));
                }
            }
            jo.add("images", images);
            jo.addProperty("auditStatus", s.auditStatus);
            jo.addProperty("saveMoney", s.saveMoney);
            jo.addProperty("userType", s.userType);
            jo.addProperty("content", s.content);
            jo.addProperty("refuseResult", s.refuseResult);
            jo.addProperty("createDate", s.createDate);
            // These five helpers run after the scalar fields, so the nested objects come last in
            // the output.
            user(jo, s);
            sku(jo, s);
            item(jo, s);
            goods(jo, s);
            order(jo, s);
        }
        return jo;
    }

    /**
     * Each of the five helpers follows this pattern: a non-null member is viewed as IGson and
     * serialized by its own jsonSerialize, otherwise the key is set to JsonNull.
     */
    private void user(JsonObject jo, Shaidan sd) {
        if (sd.user != null) {
            IGson user = sd.user;
            jo.add("user", user.jsonSerialize());
        } else {
            jo.add("user", null);
        }
    }

    private void sku(JsonObject jo, Shaidan sd) {
        if (sd.sku != null) {
            IGson sku = sd.sku;
            jo.add("sku", sku.jsonSerialize());
        } else {
            jo.add("sku", null);
        }
    }

    private void item(JsonObject jo, Shaidan sd) {
        if (sd.item != null) {
            IGson item = sd.item;
            jo.add("item", item.jsonSerialize());
        } else {
            jo.add("item", null);
        }
    }

    private void goods(JsonObject jo, Shaidan sd) {
        if (sd.goods != null) {
            IGson goods = sd.goods;
            jo.add("goods", goods.jsonSerialize());
        } else {
            jo.add("goods", null);
        }
    }

    private void order(JsonObject jo, Shaidan sd) {
        if (sd.order != null) {
            IGson order = sd.order;
            jo.add("order", order.jsonSerialize());
        } else {
            jo.add("order", null);
        }
    }
}
