/*
 * Creates JSON containers from text: null, an empty string or the literal "null" give a new empty
 * object or array, and any other text is parsed, with bad JSON raised as JsonException.
 */
package com.classic.okhttp.json;

import com.classic.okhttp.json.api.JsonArray;
import com.classic.okhttp.json.api.JsonException;
import com.classic.okhttp.json.api.JsonFactory;
import com.classic.okhttp.json.api.JsonObject;

public class JsonFactoryImpl implements JsonFactory {

    @Override
    public JsonObject createObject(String json) throws JsonException {
        return StringUtils.hasValue(json) ? new JsonObjectImpl(json) : new JsonObjectImpl();
    }

    @Override
    public JsonArray createArray(String json) throws JsonException {
        return StringUtils.hasValue(json) ? new JsonArrayImpl(json) : new JsonArrayImpl();
    }

}
