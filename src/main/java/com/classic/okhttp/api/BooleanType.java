package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

/**
 * A Boolean wrapper, so a JSON null yields null rather than false.
 */
final class BooleanType extends TypeToken<Boolean>
{
}
