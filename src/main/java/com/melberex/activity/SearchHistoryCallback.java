/*
 * Applies fetched search history tags to the search screen, hiding the loading dialog on every
 * outcome. Tags that are not empty are stored as selected ids for gym searches, or as selected
 * items otherwise. They are then shown as search tabs.
 */
package com.melberex.activity;

import java.util.ArrayList;

import com.classic.okhttp.callback.JsonCallback;

import util.StringUtils;

class SearchHistoryCallback extends JsonCallback<ArrayList<String>> {
    final SearchActivity activity;

    SearchHistoryCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onSuccess(ArrayList<String> tags, String message) {
        this.activity.hideLoadingDialog();
        // When StringUtils reports the tag list empty, the existing tabs and selections are left
        // unchanged.
        if(!StringUtils.isEmpty(tags)) {
            if(this.activity.isGymSearch) {
                this.activity.searchData.setSelectedIds(tags);
            } else {
                this.activity.searchData.setSelectedItems(tags);
            }

            this.activity.mSvSearch.setSearchTabData(tags);
        }

    }

    @Override
	public void onError(int code, ArrayList<String> tags, String message) {
        this.activity.hideLoadingDialog();
    }

    @Override
	public void onFailure(int statusCode) {
        this.activity.hideLoadingDialog();
    }
}
