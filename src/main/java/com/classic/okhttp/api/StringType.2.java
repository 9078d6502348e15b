package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * Captures String so the callback returns the reply's data as text.
 */
final class StringType extends TypeToken<String> {
}
