/*
 * Gson type token for plain Object, so parsing yields Gson's untyped maps, lists and primitives.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class ObjectType extends TypeToken<Object> {
}
