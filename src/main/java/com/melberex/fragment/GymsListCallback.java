/*
 * Applies gym list replies to GymsListFragment. Every outcome first closes the progress dialog and
 * the activity's loading dialog, then refreshMode chooses between replacing the venues and
 * appending a page. An empty first page shows the empty view with code 1. A first-page error shows
 * it with the server code, or with -100 on failure.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

/**
 * refreshMode 0 replaces the list, 1 appends the next page; an empty next page counts as an error,
 * so onRequestError steps the page back.
 */
class GymsListCallback extends JsonCallback<ArrayList<HVVenueBean>> {
    final GymsListFragment fragment;

    GymsListCallback(GymsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<HVVenueBean> venueBeans, String msg) {
        fragment.dismissDialog(fragment.progressDialog);
        fragment.activity.hideLoadingDialog();
        if (fragment.refreshMode == 0) {
            fragment.bgRefreshLayout.refreshComplete();
            // Cleared before the reply is checked, so an empty refresh leaves no old rows after
            // notifyDataSetChanged.
            fragment.venues.clear();
        } else {
            fragment.bgRefreshLayout.loadMoreComplete();
        }
        if (venueBeans == null || venueBeans.isEmpty()) {
            if (fragment.refreshMode == 0) {
                fragment.adapter.notifyDataSetChanged();
                fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, 1);
            } else {
                // An empty next page is reported as an error, while load-more stays enabled in
                // this callback.
                fragment.onRequestError("没有更多的数据了");
            }
        } else {
            // The content view is shown only when venues arrived.
            fragment.showContentView(fragment.bgRefreshLayout, fragment.searchEmpty);
            fragment.adapter.addVenues(venueBeans);
        }
    }

    @Override
    public void onError(int code, ArrayList<HVVenueBean> venueBeans, String error) {
        fragment.dismissDialog(fragment.progressDialog);
        fragment.activity.hideLoadingDialog();
        fragment.onRequestError(error);
        if (fragment.refreshMode == 0) {
            fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, code);
        }
    }

    @Override
    public void onFailure(int code) {
        fragment.dismissDialog(fragment.progressDialog);
        fragment.activity.hideLoadingDialog();
        fragment.onRequestError("出错误了请稍后重试");
        if (fragment.refreshMode == 0) {
            fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, -100);
        }
    }
}
