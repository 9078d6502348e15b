/*
 * Key-based JSON object contract that also exposes the underlying org.json JSONObject through
 * getObject and setObject.
 */
package com.classic.okhttp.json.api;

import java.util.Iterator;

import org.json.JSONObject;

public interface JsonObject {

    Object NULL = new JsonNull();

    JsonArray getArray(String key) throws JsonException;

    JsonObject getObject(String key) throws JsonException;

    String getString(String key) throws JsonException;

    boolean has(String key);

    void put(String key, Object value);

    void remove(String key);

    void setObject(JSONObject object);

    JSONObject getObject();

    @Override
    String toString();

    Iterator<String> keys();

    /**
     * Sentinel for JSON null: equals holds for null and for itself, toString prints "null", and
     * clone returns the same instance.
     */
    final class JsonNull {

        @Override
        public boolean equals(Object o) {
            return o == null || o == this;
        }

        @Override
        public String toString() {
            return "null";
        }

        @Override
        protected Object clone() {
            return this;
        }

    }

}
