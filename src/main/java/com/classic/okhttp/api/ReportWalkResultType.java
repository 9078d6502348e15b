/*
 * Captures Object, so Gson reads data into maps, lists, strings or numbers.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

final class ReportWalkResultType extends TypeToken<Object>
{
}
