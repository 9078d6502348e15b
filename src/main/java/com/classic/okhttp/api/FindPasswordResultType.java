/*
 * Captures Object, so Gson parses any JSON shape without a bean.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class FindPasswordResultType extends TypeToken<Object>
{
}
