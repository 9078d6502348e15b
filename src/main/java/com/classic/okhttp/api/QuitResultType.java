/*
 * Captures Object, so getType() gives plain Object for any JSON.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class QuitResultType extends TypeToken<Object>
{
}
