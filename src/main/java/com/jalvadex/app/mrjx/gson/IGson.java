package com.jalvadex.app.mrjx.gson;

import com.google.gson.JsonElement;

/**
 * A bean that writes itself as JSON, so serializers can nest it without knowing its type.
 */
public interface IGson {

    JsonElement jsonSerialize();
}
