/*
 * Handles the collected venues response for the collection screen. Each outcome calls
 * resetLoadingIndicators, which picks the indicator to reset by loadType. Success shows the list
 * content, then either appends the page, clearing venues first on a fresh load, or handles an
 * empty page: a fresh load shows the empty view, and a load-more clears isRefreshing and reports
 * that there is no more data. Errors and failures hide the loading dialog and show the empty view
 * with a status code.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class GymCollectVenueCallback extends JsonCallback<ArrayList<HVVenueBean>> {
    final GymCollectFragment fragment;

    GymCollectVenueCallback(GymCollectFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<HVVenueBean> venues, String response) {
        fragment.collectionActivity.showContentView(fragment.bgRefreshLayout, fragment.searchEmpty);
        resetLoadingIndicators();
        if (venues == null || venues.size() == 0) {
            if (fragment.loadType == 0)
                fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, 1);
            else {
                // With isRefreshing cleared, GymCollectLoadMoreListener marks the footer TheEnd on
                // later scrolls instead of requesting another page.
                fragment.isRefreshing = false;
                fragment.onRequestError("没有更多的数据了");
            }
            return;
        }
        if (fragment.loadType == 0) {
            fragment.venues.clear();
        }
        fragment.adapter.appendVenues(venues);

    }

    @Override
    public void onError(int statusCode, ArrayList<HVVenueBean> venues, String errorMessage) {
        fragment.collectionActivity.hideLoadingDialog();
        resetLoadingIndicators();
        fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, statusCode);
    }

    @Override
    public void onFailure(int statusCode) {
        fragment.collectionActivity.hideLoadingDialog();
        resetLoadingIndicators();
        fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, -100);
    }

    private void resetLoadingIndicators() {
        // loadType 1 means a load-more page and 0 a first page or refresh. Each resets its own
        // loading indicator.
        if (fragment.loadType == 1) {
            LoadingFooterHelper.setFooterState(fragment.bgRefreshLayout,
                    LoadingFooter.LoadingState.Normal);
        } else if (fragment.loadType == 0) {
            fragment.mPtrGymCollect.refreshComplete();
        }
    }

}
