/*
 * Merges a page of product search results into the activity's products list and list view.
 * retryCount tells a next-page load (1) from a reload (any other value), and keywordChanged forces
 * the list to be replaced. An empty result either shows the empty view or reports that no more
 * data exists. Errors and failures hide the dialog and show the empty view with a code, where -100
 * marks a transport failure.
 */
package com.melberex.activity;

import android.view.View;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.callback.JsonCallback;
import com.melberex.helper.RefreshHelper;

import java.util.ArrayList;

class SearchProductListCallback extends JsonCallback<ArrayList<HVProductInfoBean>> {
    final SearchProductActivity activity;

    SearchProductListCallback(SearchProductActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onFailure(int statusCode) {
        this.activity.hideLoadingDialog();
        // -100 is passed to showEmptyView for a transport failure, whereas onError passes the
        // server's code.
        this.activity.showEmptyView(this.activity.mLvSearchResults, this.activity.mSearchEmpty, -100);
        com.orhanobut.logger.Logger.d("statusCode=" + statusCode);
    }

    @Override
	public void onSuccess(ArrayList<HVProductInfoBean> list, String message) {
        this.activity.hideLoadingDialog();
        // true for every request except loading the next page (retryCount == 1)
        boolean isReload = false;
        // Load-more stops only for retryCount 1, and the refresh indicator stops only for 0. Any
        // other value stops neither.
        if(this.activity.retryCount == 1) {
            RefreshHelper.getInstance().stopLoadingMore(this.activity.mBlSearch);
        } else {
            if(this.activity.retryCount == 0) {
                RefreshHelper.getInstance().stopRefreshing(this.activity.mBlSearch);
            }
            isReload = true;
        }

        if(list != null && list.size() != 0) {
            // Old rows are dropped only when the keyword changed or this is a reload. A next-page
            // load with the same keyword appends to the current rows.
            if(this.activity.products != null && this.activity.keywordChanged) {
                this.activity.products.clear();
            } else if(this.activity.products != null && isReload) {
                this.activity.products.clear();
            }

            this.activity.mLvSearchResults.setVisibility(View.VISIBLE);
            this.activity.hideEmptyView(this.activity.mLvSearchResults, this.activity.mSearchEmpty);
            this.activity.products.addAll(list);
            this.activity.courseAdapter.notifyDataSetChanged();
        } else if(list != null && list.size() == 0) {
            // Example: a next-page load (retryCount 1, keyword unchanged) that returns nothing
            // keeps the current rows and reports "没有更多的数据了". A reload or a changed keyword shows
            // the empty view instead.
            if(isReload || this.activity.keywordChanged || this.activity.retryCount == 0) {
                this.activity.showEmptyView(this.activity.mLvSearchResults, this.activity.mSearchEmpty, 1);
                this.activity.mLvSearchResults.setVisibility(View.GONE);
            } else if(this.activity.retryCount == 1) {
                this.activity.onLoadFinished("没有更多的数据了");
            }
        }

    }

    @Override
	public void onError(int code, ArrayList<HVProductInfoBean> list, String message) {
        this.activity.hideLoadingDialog();
        this.activity.showEmptyView(this.activity.mLvSearchResults, this.activity.mSearchEmpty, code);
    }
}
