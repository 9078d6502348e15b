/*
 * Wraps an org.json JSONObject behind the JsonObject interface. Lookups check has first, so a
 * missing key gives null for arrays and objects and an empty string for strings, while a key
 * holding the wrong type raises JsonException. Values are unwrapped on put, as in JsonArrayImpl,
 * so the held JSONObject contains only org.json types.
 */
package com.classic.okhttp.json;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.classic.okhttp.json.api.JsonArray;
import com.classic.okhttp.json.api.JsonException;
import com.classic.okhttp.json.api.JsonObject;

public class JsonObjectImpl implements JsonObject {

    private JSONObject object;

    @Override
    public JSONObject getObject() {
        return object;
    }

    @Override
    public void setObject(JSONObject object) {
        this.object = object;
    }

    public JsonObjectImpl(String json) throws JsonException {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    /**
     * Stores the given JSONObject by reference without copying.
     */
    public JsonObjectImpl(JSONObject object) {
        this.object = object;
    }

    public JsonObjectImpl() {
        this.object = new JSONObject();
    }

    @Override
    public JsonArray getArray(String key) throws JsonException {
        try {
            return !has(key) ? null : new JsonArrayImpl(object.getJSONArray(key));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public JsonObject getObject(String key) throws JsonException {
        try {
            return !has(key) ? null : new JsonObjectImpl(object.getJSONObject(key));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public String getString(String key) throws JsonException {
        try {
            // A missing key returns "" rather than null, so this cannot tell absence from an empty
            // value; has() can.
            return has(key) ? object.getString(key) : "";
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public boolean has(String key) {
        // The null check lets has() answer false when setObject(null) or the JSONObject
        // constructor left no object.
        return null != object && object.has(key);
    }

    @Override
    public void put(String key, Object value) {
        try {
            if (value instanceof JsonObjectImpl) {
                object.put(key, ((JsonObjectImpl) value).getObject());
            } else if (value instanceof JsonArrayImpl) {
                object.put(key, ((JsonArrayImpl) value).getArray());
            } else {
                object.put(key, value);
            }
        } catch (JSONException e) {
            // Rethrown unchecked because put in the interface declares no checked exception.
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public void remove(String key) {
        object.remove(key);
    }

    @Override
    public String toString() {
        return object.toString();
    }

    @Override
    public Iterator<String> keys() {
        return object.keys();
    }

}
