package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * A Boolean wrapper, so a JSON null yields null rather than false.
 * Captures Boolean as the parsed result type for the callbacks of cancelOrder and addFeedBack.
 */
final class BooleanType extends TypeToken<Boolean>
{
}
