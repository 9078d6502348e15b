/*
 * Applies a page of product results to the search result list, and isRefreshing decides the mode.
 * A refresh scrolls to the top, ends pull-to-refresh and replaces the products; a next-page load
 * resets the footer and appends. An empty page shows the empty view on refresh or calls
 * onLoadFinished otherwise. Errors and failures hide the dialog and show the empty view with a
 * code.
 */
package com.melberex.activity;

import android.view.View;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class SearchResultProductCallback extends JsonCallback<ArrayList<HVProductInfoBean>> {
    final SearchResultActivity activity;

    SearchResultProductCallback(SearchResultActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFailure(int statusCode) {
        this.activity.hideLoadingDialog();
        // -100 is the code used for a transport failure, whereas onError passes the server's code.
        this.activity.showEmptyView(this.activity.mXvSearchLayout, this.activity.mSearchEmpty, -100);
        com.orhanobut.logger.Logger.d("statusCode=" + statusCode);
    }

    @Override
	public void onSuccess(ArrayList<HVProductInfoBean> list, String message) {
        this.activity.hideLoadingDialog();
        if(this.activity.isRefreshing) {
            this.activity.mXvSearchLayout.smoothScrollToPosition(0);
            this.activity.mPfSearchResult.refreshComplete();
            // Cleared before the addAll below, so a refresh replaces the rows rather than
            // appending to them.
            this.activity.products.clear();
        } else {
            // Returns the footer from Loading to Normal, so the load-more listener accepts the
            // next end-of-list event.
            LoadingFooterHelper.setFooterState(this.activity.mXvSearchLayout, LoadingFooter.LoadingState.Normal);
        }

        if(list != null && list.size() != 0) {
            this.activity.mXvSearchLayout.setVisibility(View.VISIBLE);
            this.activity.hideEmptyView(this.activity.mXvSearchLayout, this.activity.mSearchEmpty);
            this.activity.products.addAll(list);
            this.activity.courseAdapter.notifyDataSetChanged();
        } else if(list != null && list.size() == 0) {
            if(this.activity.isRefreshing) {
                this.activity.showEmptyView(this.activity.mXvSearchLayout, this.activity.mSearchEmpty, 1);
                this.activity.mXvSearchLayout.setVisibility(View.GONE);
            } else {
                this.activity.onLoadFinished();
            }
        }

    }

    @Override
	public void onError(int code, ArrayList<HVProductInfoBean> list, String message) {
        this.activity.hideLoadingDialog();
        this.activity.showEmptyView(this.activity.mXvSearchLayout, this.activity.mSearchEmpty, code);
    }
}
