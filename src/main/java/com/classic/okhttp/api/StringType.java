package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * Expects a JSON string, though Gson also turns numbers and booleans into String.
 * Captures String so the callback returns the reply's data as text.
 */
final class StringType extends TypeToken<String>
{
}
