/*
 * Asks for the next page of collected venues when the endless scroll listener reaches the end of
 * the list. The footer state prevents overlapping requests. While it reads Loading the call
 * returns at once. Otherwise the footer is set to Loading and loadMoreVenues runs if isRefreshing
 * is set, or the footer is set to TheEnd if it is not.
 */
package com.melberex.fragment;

import android.util.Log;
import android.view.View;

import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

import util.StringUtils;

class GymCollectLoadMoreListener extends EndlessScrollListener {
    final GymCollectFragment fragment;

    GymCollectLoadMoreListener(GymCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        if (!StringUtils.isEmpty(fragment.bgRefreshLayout)) {
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterState(fragment.bgRefreshLayout);

            if (state == LoadingFooter.LoadingState.Loading) {
                Log.d("@Jordan", "the state is Loading, just wait..");
                return;
            }
            // isRefreshing serves as the more-pages flag here. GymCollectVenueCallback clears it
            // when a load-more page comes back empty, so later scrolls show TheEnd instead of
            // requesting.
            if (fragment.isRefreshing) {
                LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.bgRefreshLayout, 10, LoadingFooter.LoadingState.Loading, null);
                fragment.loadMoreVenues();
            } else {
                LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.bgRefreshLayout, 10, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    }

}
