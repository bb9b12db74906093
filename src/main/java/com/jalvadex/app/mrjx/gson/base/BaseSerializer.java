/*
 * Base for Gson serializers, mirroring the deserializer base: serialize is forwarded unchanged to
 * _serialize, so subclasses such as ShaidanSerializer also inherit the BaseGson helpers.
 */
package com.jalvadex.app.mrjx.gson.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public abstract class BaseSerializer<T> extends BaseGson implements JsonSerializer<T> {

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        return _serialize(src, typeOfSrc, context);
    }

    protected abstract JsonElement _serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
