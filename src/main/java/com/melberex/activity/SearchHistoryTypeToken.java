/*
 * Gson type token that keeps the List<String> generic type, which erasure would otherwise hide.
 */
package com.melberex.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchHistoryTypeToken extends TypeToken<List<String>> {
    final SearchActivity activity;

    SearchHistoryTypeToken(SearchActivity activity) {
        this.activity = activity;
    }
}
