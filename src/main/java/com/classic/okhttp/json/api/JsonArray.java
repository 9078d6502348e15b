/*
 * Positional JSON array contract, implemented by JsonArrayImpl, where get, set and getObject
 * address elements by index.
 */
package com.classic.okhttp.json.api;

public interface JsonArray {

    JsonObject getObject(int index) throws JsonException;

    int length();

    void add(Object value);

    void set(int index, Object value) throws JsonException;

    Object get(int index) throws JsonException;

    @Override
    String toString();

}
