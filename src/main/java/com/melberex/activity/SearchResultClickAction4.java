/*
 * Debounced click adapter built with the search result view binding. Each click that passes the
 * base class's repeat filter reaches the activity's onClick(View) with its view.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchResultClickAction4 extends DebouncingOnClickListener {
    final SearchResultActivity_ViewBinding binding;
    final SearchResultActivity activity;

    SearchResultClickAction4(SearchResultActivity_ViewBinding binding, SearchResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
