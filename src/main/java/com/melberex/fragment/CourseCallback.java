/*
 * Applies the collected-course replies to MyCourseFragment, reading and writing its course list,
 * adapter, refresh layout and empty view. loadType must be set before the request goes out,
 * because every branch reads it when the reply arrives. Error messages go to the fragment's
 * onRequestError.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

/**
 * loadType 0 replaces the list, 1 appends; an empty later page turns load-more off until the
 * next refresh.
 */
class CourseCallback extends JsonCallback<ArrayList<HVProductInfoBean>> {
    final MyCourseFragment fragment;

    CourseCallback(MyCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<HVProductInfoBean> courses, String msg) {
        // The content view is shown first; an empty first page then switches to the empty view
        // below.
        fragment.collectionActivity.showContentView(fragment.bgRefreshLayout, fragment.searchEmpty);
        if (fragment.loadType == 0) {
            fragment.bgRefreshLayout.refreshComplete();
            // The list is cleared even before the reply is checked, so an empty refresh leaves no
            // old rows.
            fragment.courses.clear();
        } else {
            fragment.bgRefreshLayout.loadMoreComplete();
        }
        // A null list and an empty list count the same. On a first page this shows the empty view
        // with code 1; on a later page it turns load-more off.
        if (courses == null || courses.isEmpty()) {
            if (fragment.loadType == 0) {
                fragment.adapter.notifyDataSetChanged();
                fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, 1);
            } else {
                fragment.bgRefreshLayout.setLoadingMoreEnabled(false);
                fragment.onRequestError("没有更多的数据了");
            }
            return;
        }
        fragment.adapter.addProducts(courses);
    }

    @Override
    public void onError(int code, ArrayList<HVProductInfoBean> courses, String error) {
        fragment.collectionActivity.hideLoadingDialog();
        fragment.onRequestError(error);
        if (fragment.loadType == 0) {
            fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, code);
        }
    }

    /**
     * Network failures carry no server message, so a fixed text is shown and the empty view gets
     * code -100.
     */
    @Override
    public void onFailure(int code) {
        fragment.collectionActivity.hideLoadingDialog();
        fragment.onRequestError("出错误了请稍后重试");
        if (fragment.loadType == 0) {
            fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, -100);
        }
    }
}
