package com.melberex.activity;

import android.view.View;

import listener.OnItemClickListener;

/**
 * Passes only the tapped type position on to the activity. The view is ignored.
 */
class SearchResultTypeClickListener implements OnItemClickListener {
    final SearchResultActivity activity;

    SearchResultTypeClickListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.activity.openProductDetail(position);
    }
}
