/*
 * Gson deserializer that strips the server's {"data": ...} envelope and parses the inner value as
 * the requested type.
 */
package com.cyrozo.app.api2.response.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * The server wraps each payload as {"data": ...}; this parses that member as T with a plain Gson.
 */
public class GenericDeserializer<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // A fresh Gson with no registered adapters parses the inner value, so custom deserializers
        // do not apply inside data. For UserResponse, data.user fills the user field.
        return new Gson().fromJson(json.getAsJsonObject().get("data"), typeOfT);
    }
}
