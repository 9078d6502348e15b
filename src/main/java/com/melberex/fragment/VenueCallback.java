/*
 * Applies collected-venue replies to VenueFragment. Every outcome hides the loading dialog, and
 * loadType, set before the request, chooses between clearing venues and appending to them. An
 * empty later page turns load-more off and reports "没有更多的数据了". Errors go through onRequestError
 * and, on a first page, show the empty view with the server code, or with -100 on failure.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

/**
 * loadType 0 replaces the list, 1 appends; an empty later page turns load-more off until the
 * next refresh.
 */
class VenueCallback extends JsonCallback<ArrayList<HVVenueBean>> {
    final VenueFragment fragment;

    VenueCallback(VenueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<HVVenueBean> venues, String msg) {
        fragment.collectionActivity.hideLoadingDialog();
        // Shown first; an empty first page switches to the empty view below.
        fragment.collectionActivity.showContentView(fragment.bgRefreshLayout, fragment.searchEmpty);
        if (fragment.loadType == 0) {
            fragment.bgRefreshLayout.refreshComplete();
            fragment.venues.clear();
        } else {
            fragment.bgRefreshLayout.loadMoreComplete();
        }
        if (venues == null || venues.isEmpty()) {
            if (fragment.loadType == 0) {
                // The cleared list is redrawn before the empty view appears, so old rows vanish.
                fragment.venueAdapter.notifyDataSetChanged();
                fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, 1);
            } else {
                // Load-more stays off until refreshVenues runs, as the class comment notes.
                fragment.bgRefreshLayout.setLoadingMoreEnabled(false);
                fragment.onRequestError("没有更多的数据了");
            }
            return;
        }
        fragment.venueAdapter.appendVenues(venues);
    }

    @Override
    public void onError(int code, ArrayList<HVVenueBean> venues, String error) {
        fragment.collectionActivity.hideLoadingDialog();
        fragment.onRequestError(error);
        if (fragment.loadType == 0) {
            fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, code);
        }
    }

    @Override
    public void onFailure(int code) {
        fragment.collectionActivity.hideLoadingDialog();
        fragment.onRequestError("出错误了请稍后重试");
        if (fragment.loadType == 0) {
            fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, -100);
        }
    }
}
