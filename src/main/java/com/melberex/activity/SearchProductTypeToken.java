/*
 * Gson type token that keeps the List<String> generic type for the product search screen.
 */
package com.melberex.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SearchProductTypeToken extends TypeToken<List<String>> {
    final SearchProductActivity activity;

    SearchProductTypeToken(SearchProductActivity activity) {
        this.activity = activity;
    }
}
