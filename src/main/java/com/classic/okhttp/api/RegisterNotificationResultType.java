/*
 * Captures Object for Gson; JSON null gives null, strings stay strings.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class RegisterNotificationResultType extends TypeToken<Object>
{
}
