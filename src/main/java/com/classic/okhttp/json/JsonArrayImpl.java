/*
 * Wraps an org.json JSONArray behind the JsonArray interface and turns JSONException into the
 * checked JsonException when parsing, reading objects or writing by index. Values passed in as
 * JsonObjectImpl or JsonArrayImpl are unwrapped, so the underlying tree holds only org.json types
 * and toString gives plain JSON. Nested objects that are read back out are wrapped again in
 * JsonObjectImpl.
 */
package com.classic.okhttp.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.classic.okhttp.json.api.JsonArray;
import com.classic.okhttp.json.api.JsonException;
import com.classic.okhttp.json.api.JsonObject;

public class JsonArrayImpl implements JsonArray {

    private JSONArray array = new JSONArray();

    public JsonArrayImpl() {
        array = new JSONArray();
    }

    public JsonArrayImpl(String json) throws JsonException {
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    /**
     * Keeps the given array by reference, so changes made through either side are seen by both.
     */
    public JsonArrayImpl(JSONArray array) {
        this.array = array;
    }

    public JSONArray getArray() {
        return array;
    }

    @Override
    public JsonObject getObject(int index) throws JsonException {
        try {
            return new JsonObjectImpl(array.getJSONObject(index));
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public int length() {
        return array.length();
    }

    @Override
    public void add(Object value) {
        // Unwrapping keeps wrapper instances out of the org.json tree; add(new JsonObjectImpl())
        // stores its inner JSONObject.
        if (value instanceof JsonObjectImpl) {
            array.put(((JsonObjectImpl) value).getObject());
        } else if (value instanceof JsonArrayImpl) {
            array.put(((JsonArrayImpl) value).getArray());
        } else {
            array.put(value);
        }
    }

    @Override
    public void set(int index, Object value) throws JsonException {
        try {
            if (value instanceof JsonObjectImpl) {
                array.put(index, ((JsonObjectImpl) value).getObject());
            } else if (value instanceof JsonArrayImpl) {
                array.put(index, ((JsonArrayImpl) value).getArray());
            } else {
                array.put(index, value);
            }
        } catch (JSONException e) {
            throw new JsonException(e.getMessage());
        }
    }

    @Override
    public Object get(int index) throws JsonException {
        Object result;
        try {
            // Only objects are wrapped; a nested array comes back as a raw org.json JSONArray and
            // scalars as stored. A failed lookup, such as an index out of range, is printed and
            // gives null instead of throwing, unlike getObject.
            if (array.get(index) instanceof JSONObject) {
                result = getObject(index);
            } else {
                result = array.get(index);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    @Override
    public String toString() {
        return array.toString();
    }

}
