/*
 * Gson deserializer that turns the wrapped countries reply into a list of its data object's keys
 * and drops the country names.
 */
package com.cyrozo.app.api2.response.deserializer;

import com.cyrozo.app.api2.model.CountriesList;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * The data member is an object from country code to name; the codes are kept in the order given.
 */
public class CountriesDeserializer implements JsonDeserializer<CountriesList> {

    @Override
    public CountriesList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        CountriesList countries = new CountriesList();
        // Throws if the root is not an object, and a missing data member gives null and a
        // NullPointerException. Gson's JsonObject keeps insertion order, so {"US": ..., "DE": ...}
        // yields [US, DE].
        for (Map.Entry<String, JsonElement> country : json.getAsJsonObject().getAsJsonObject("data").entrySet()) {
            countries.add(country.getKey());
        }
        return countries;
    }
}
