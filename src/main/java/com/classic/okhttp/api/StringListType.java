/*
 * Captures ArrayList<String> for Gson so a JSON string array parses as a list.
 */
package com.classic.okhttp.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class StringListType extends TypeToken<ArrayList<String>> {
}
