/*
 * Captures Object, so getType() gives Object and no bean class is needed.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class ChangePasswordResultType extends TypeToken<Object>
{
}
