/*
 * Adapts the type list's two-argument item callback to the activity's onItemClick. It supplies a
 * null parent and reuses the position as the id.
 */
package com.melberex.activity;

import android.view.View;

import listener.OnItemClickListener;

/**
 * Passes the tapped position on to the activity's onItemClick.
 */
class SearchResultTypeClickListener implements OnItemClickListener {
    final SearchResultActivity activity;

    SearchResultTypeClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.onItemClick(null, view, position, position);
    }
}
