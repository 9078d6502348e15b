/*
 * Captures Boolean in a Gson TypeToken; getType() returns the Boolean type.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class AddUserCardResultType extends TypeToken<Boolean>
{
}
