/*
 * Handles the saved-courses list response for both modes of the fragment's loadMode. Mode 0 is
 * pull-to-refresh and replaces the list. Mode 1 is load-more and appends. Each outcome first
 * resets the matching indicator. Empty results end paging through isFirstPage, which
 * CollectLoadMoreListener reads.
 */
package com.melberex.fragment;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class CollectListCallback extends JsonCallback<ArrayList<HVProductInfoBean>> {
    final MyCourseCollectFragment fragment;

    CollectListCallback(MyCourseCollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ArrayList<HVProductInfoBean> result, String urlId) {
        fragment.collectionActivity.hideEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty);
        resetLoadingIndicators();
        // A null result counts the same as an empty one.
        if (result != null && result.size() != 0) {
            // A refresh clears the old items before the adapter appends, so refreshing a list of
            // 10 that now returns 8 leaves 8, not 18.
            if (fragment.loadMode == 0) fragment.courseList.clear();
            fragment.adapter.addProducts(result);
        } else {
            // An empty refresh shows the empty view with code 1. An empty load-more keeps the
            // current items and clears isFirstPage, so the next scroll shows the end footer.
            if (fragment.loadMode == 0) fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, 1);
            else {
                fragment.isFirstPage = false;
                fragment.onRequestFailed("没有更多的数据了");
            }
        }
    }

    @Override
    public void onError(int code, ArrayList<HVProductInfoBean> result, String error) {
        // Errors hide the loading dialog, reset the footer or pull state, and show the empty view.
        fragment.collectionActivity.hideLoadingDialog();
        resetLoadingIndicators();
        fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, code);
    }

    @Override
    public void onFailure(int code) {
        fragment.collectionActivity.hideLoadingDialog();
        resetLoadingIndicators();
        // -100 marks a network failure, as opposed to a server code.
        fragment.showEmptyView(fragment.bgRefreshLayout, fragment.searchEmpty, -100);
    }

    /**
     * Mode 1 puts the footer back to Normal and mode 0 ends the pull-refresh animation; any other
     * mode leaves both untouched.
     */
    private void resetLoadingIndicators() {
        if (fragment.loadMode == 1) {
            LoadingFooterHelper.setFooterState(fragment.bgRefreshLayout, LoadingFooter.LoadingState.Normal);
        } else if (fragment.loadMode == 0) {
            fragment.mPtrCourseCollect.refreshComplete();
        }
    }
}
