/*
 * Captures Object for Gson; objects come back as maps, arrays as lists.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class CollectResultType extends TypeToken<Object>
{
}
