/*
 * Captures String in a Gson TypeToken; getType() returns the String type.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class LoginResultType extends TypeToken<String>
{
}
