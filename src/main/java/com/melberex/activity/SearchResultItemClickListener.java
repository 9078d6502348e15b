package com.melberex.activity;

import android.view.View;

import listener.OnItemClickListener;

/**
 * Passes only the tapped position on to the activity. The view is ignored.
 */
class SearchResultItemClickListener implements OnItemClickListener {
    final SearchResultActivity activity;

    SearchResultItemClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.onResultItemClick(position);
    }
}
