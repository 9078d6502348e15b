/*
 * Captures Object for Gson, which reads JSON numbers as Double values.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class ModifyUserResultType extends TypeToken<Object>
{
}
