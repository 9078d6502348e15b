/*
 * Applies a page of venue results to the search result list. A refresh ends pull-to-refresh,
 * clears the venues, sets hasPlaceholder so insertAddVenueTip runs after the new rows are added,
 * and scrolls to the top. A next-page load resets the footer and appends. Errors and failures set
 * the footer to NetWorkError and, outside a refresh, decrement orientation.
 */
package com.melberex.activity;

import android.view.View;

import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class SearchResultVenueCallback extends JsonCallback<ArrayList<HVVenueBean>> {
    final SearchResultActivity activity;

    SearchResultVenueCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFailure(int statusCode) {
        this.activity.hideLoadingDialog();
        LoadingFooterHelper.setFooterState(this.activity.mXvSearchLayout, LoadingFooter.LoadingState.NetWorkError);
        if(!this.activity.isRefreshing) {
            // Only a request made outside a refresh steps orientation back by one, for example 3
            // to 2. A failed refresh leaves it unchanged.
            --this.activity.orientation;
        }

        com.orhanobut.logger.Logger.d("statusCode=" + statusCode);
    }

    @Override
	public void onSuccess(ArrayList<HVVenueBean> list, String message) {
        this.activity.hideLoadingDialog();
        if(this.activity.isRefreshing) {
            this.activity.mPfSearchResult.refreshComplete();
            this.activity.venues.clear();
            this.activity.hasPlaceholder = true;
        } else {
            LoadingFooterHelper.setFooterState(this.activity.mXvSearchLayout, LoadingFooter.LoadingState.Normal);
        }

        if(list != null && list.size() != 0) {
            this.activity.hideEmptyView(this.activity.mXvSearchLayout, this.activity.mSearchEmpty);
            this.activity.venues.addAll(list);
            // This runs whenever hasPlaceholder is true; this callback sets it on refresh and
            // never clears it.
            if(this.activity.hasPlaceholder) {
                this.activity.insertAddVenueTip();
            }

            this.activity.gymAdapter.notifyDataSetChanged();
            if(this.activity.isRefreshing) {
                this.activity.mXvSearchLayout.smoothScrollToPosition(0);
            }
        } else if(list != null && list.size() == 0) {
            if(this.activity.isRefreshing) {
                this.activity.showEmptyView(this.activity.mXvSearchLayout, this.activity.mSearchEmpty, 1);
                this.activity.mXvSearchLayout.setVisibility(View.GONE);
            } else if(this.activity.retryCount == 1) {
                this.activity.onLoadFinished();
            }
        }

    }

    @Override
	public void onError(int code, ArrayList<HVVenueBean> list, String message) {
        this.activity.hideLoadingDialog();
        LoadingFooterHelper.setFooterState(this.activity.mXvSearchLayout, LoadingFooter.LoadingState.NetWorkError);
        if(!this.activity.isRefreshing) {
            --this.activity.orientation;
        }

    }
}
