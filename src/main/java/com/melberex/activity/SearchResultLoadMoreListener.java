/*
 * Drives paging when the search result list scrolls to its end. It ignores the event while the
 * footer already shows Loading. Otherwise it marks the footer Loading and asks the activity for
 * the next page, or marks it TheEnd when hasMore is false.
 */
package com.melberex.activity;

import android.util.Log;
import android.view.View;

import util.StringUtils;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class SearchResultLoadMoreListener extends EndlessScrollListener {
    final SearchResultActivity activity;

    SearchResultLoadMoreListener(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        if(!StringUtils.isEmpty(this.activity.mXvSearchLayout)) {
            // Checking the footer state keeps repeated end-of-list events from starting
            // overlapping page requests.
            if(LoadingFooterHelper.getFooterState(this.activity.mXvSearchLayout) == LoadingFooter.LoadingState.Loading) {
                Log.d("@Kestrel", "the state is Loading, just wait..");
            } else {
                if(this.activity.hasMore) {
                    LoadingFooterHelper.setFooterState(this.activity, this.activity.mXvSearchLayout, 10, LoadingFooter.LoadingState.Loading, null);
                    this.activity.loadNextPage();
                } else {
                    LoadingFooterHelper.setFooterState(this.activity, this.activity.mXvSearchLayout, 10, LoadingFooter.LoadingState.TheEnd, null);
                }

            }
        }
    }
}
