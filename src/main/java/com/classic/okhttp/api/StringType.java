package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * Expects a JSON string, though Gson also turns numbers and booleans into String.
 */
final class StringType extends TypeToken<String>
{
}
