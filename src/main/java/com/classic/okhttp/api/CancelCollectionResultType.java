/*
 * Captures Object for Gson, which then reads JSON into maps, lists or primitives.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class CancelCollectionResultType extends TypeToken<Object>
{
}
