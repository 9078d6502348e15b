/*
 * Static helpers over the JsonObject and JsonArray interfaces for reading, reading-then-removing
 * and building JSON. Parsing and empty containers go through createObject and createArray on
 * whatever AppSettings.getInstance().getLogger() returns, so they depend on that settings
 * singleton. The plain getters just forward to the interface methods.
 */
package com.classic.okhttp.json;

import java.util.Map;

import com.classic.okhttp.json.api.JsonArray;
import com.classic.okhttp.json.api.JsonException;
import com.classic.okhttp.json.api.JsonObject;
import com.classic.okhttp.settings.AppSettings;

public final class JsonHelper {

    private JsonHelper() {
    }

    public static boolean has(String key, JsonObject object) {
        return object.has(key);
    }

    public static String getAndRemoveString(String key, JsonObject object) throws JsonException {
        // The value is read before the key is removed, so if getString throws, the key stays in
        // place.
        String values = object.getString(key);
        object.remove(key);
        return values;
    }

    public static JsonArray removeArray(String key, JsonObject object) throws JsonException {
        JsonArray array = object.getArray(key);
        object.remove(key);
        return array;
    }

    public static JsonObject removeObjectAt(int index, JsonArray array) throws JsonException {
        JsonObject object = array.getObject(index);
        // The slot is overwritten with null rather than removed, so later elements keep their
        // indices and length() is unchanged.
        array.set(index, null);
        return object;
    }

    public static JsonObject getObjectAt(int index, JsonArray array) throws JsonException {
        JsonObject object = array.getObject(index);
        return object;
    }

    public static JsonObject getObject(String key, JsonObject object) throws JsonException {
        return object.getObject(key);
    }

    public static String getString(String key, JsonObject object) throws JsonException {
        return object.getString(key);
    }

    public static JsonArray getArray(String key, JsonObject object) throws JsonException {
        return object.getArray(key);
    }

    public static JsonObject emptyObject() {
        JsonObject empty = null;
        try {
            // Any exception during creation is swallowed, and in that case this returns null
            // instead of throwing.
            empty = parseObject("");
        } catch (Exception ignored) {
        }
        return empty;
    }

    public static JsonObject parseObject(String v) throws JsonException {
        return AppSettings.getInstance().getLogger().createObject(v);
    }

    public static JsonArray emptyArray() {
        JsonArray empty = null;
        try {
            empty = AppSettings.getInstance().getLogger().createArray("");
        } catch (Exception ignored) {
        }
        return empty;
    }

    public static JsonArray parseArray(String v) throws JsonException {
        return AppSettings.getInstance().getLogger().createArray(v);
    }

    public static JsonObject parseObjectOrEmpty(String values) {
        JsonObject result;
        // Null, empty or "null" input, and text that fails to parse, all end in emptyObject()
        // rather than an exception.
        if (StringUtils.hasValue(values)) {
            try {
                result = parseObject(values);
            } catch (Exception e) {
                result = emptyObject();
            }
        } else {
            result = emptyObject();
        }
        return result;
    }

    public static JsonObject fromMap(Map<String, String> values) {
        JsonObject object = emptyObject();
        // Each entry is stored as a string member via put.
        for (Map.Entry<String, String> pair : values.entrySet()) {
            object.put(pair.getKey(), pair.getValue());
        }
        return object;
    }

}
