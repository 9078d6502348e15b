/*
 * Triggers the next page of saved courses when the list scrolls to its end. Repeat triggers are
 * skipped while the footer says Loading. The fragment's isFirstPage works as a "more pages left"
 * flag.
 */
package com.melberex.fragment;

import android.util.Log;
import android.view.View;

import util.StringUtils;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class CollectLoadMoreListener extends EndlessScrollListener {
    final MyCourseCollectFragment fragment;

    CollectLoadMoreListener(MyCourseCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // If StringUtils.isEmpty reports the layout as empty, nothing happens.
        if (StringUtils.isEmpty(fragment.bgRefreshLayout)) {
        } else {
            // The Loading check stops a second request while one is in flight; CollectListCallback
            // resets the footer when the response arrives.
            if (LoadingFooterHelper.getFooterState(fragment.bgRefreshLayout) == LoadingFooter.LoadingState.Loading) {
                Log.d("@LoadMore", "the state is Loading, just wait..");
                return;
            }
            if (fragment.isFirstPage) {
                // The footer is switched to Loading before the request starts, so scroll events in
                // between hit the guard above.
                LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.bgRefreshLayout, 10, LoadingFooter.LoadingState.Loading, null);
                fragment.loadMore();
            } else {
                // isFirstPage is false once a load-more came back empty, so the footer shows the
                // end and no request is sent.
                LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.bgRefreshLayout, 10, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    }
}
