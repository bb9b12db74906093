/*
 * Base for Gson deserializers that forwards deserialize straight to _deserialize, giving
 * subclasses the BaseGson field readers along with the JsonDeserializer contract.
 */
package com.jalvadex.app.mrjx.gson.base;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public abstract class BaseDeserializer<T> extends BaseGson implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return _deserialize(json, typeOfT, context);
    }

    protected abstract T _deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context);

}
