/*
 * Creates JsonObject and JsonArray instances from JSON text.
 */
package com.classic.okhttp.json.api;

public interface JsonFactory {

    JsonObject createObject(String json) throws JsonException;

    JsonArray createArray(String json) throws JsonException;

}
