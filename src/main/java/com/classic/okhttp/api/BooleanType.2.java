package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * Captures Boolean as the parsed result type for cancelOrder's callback.
 */
final class BooleanType extends TypeToken<Boolean> {
}
