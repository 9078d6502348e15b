/*
 * Handles the product list response for AllProductActivity. On success it restores the content
 * view and stops whichever indicator loadMode selects. It then shows an empty state, reports that
 * paging ran out, or hands the items to showProducts. Errors and transport failures both dismiss
 * the loading dialog and show the empty view with a status code.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

class AllProductDataCallback extends JsonCallback<ArrayList<HVProductInfoBean>> {
    final AllProductActivity activity;

    AllProductDataCallback(AllProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<HVProductInfoBean> response, String id) {
        this.activity.showContentView(this.activity.bgRefreshLayout, this.activity.searchEmpty);
        // loadMode 1 ends the load-more footer and 0 ends the pull refresh; any other value ends
        // neither.
        if (this.activity.loadMode == 1) {
            this.activity.bgRefreshLayout.endLoadingMore();
        } else if (this.activity.loadMode == 0) {
            this.activity.bgRefreshLayout.endRefreshing();
        }
        // An empty page on a refresh (mode 0) means there is nothing at all, so the empty view
        // appears. On any other mode it means paging ran out, and a message is passed to
        // handleLoadError instead.
        if (response == null || response.size() == 0) {
            if (this.activity.loadMode == 0) {
                this.activity.showEmptyView(this.activity.bgRefreshLayout, this.activity.searchEmpty, 1);
            } else {
                this.activity.handleLoadError("没有更多的数据了");
            }
        } else {
            // A refresh replaces the list, so old items are cleared before showProducts adds the
            // new page; load-more keeps them.
            if (this.activity.loadMode == 0) {
                this.activity.productList.clear();
            }
            this.activity.showProducts(response);
        }
    }

    @Override
    public void onError(int responseCode, ArrayList<HVProductInfoBean> respString, String errorMsg) {
        this.activity.hideLoadingDialog();
        this.activity.showEmptyView(this.activity.bgRefreshLayout, this.activity.searchEmpty, responseCode);
    }

    @Override
    public void onFailure(int errorCode) {
        this.activity.hideLoadingDialog();
        // Ignores errorCode and passes the fixed code -100 instead of a server response code.
        this.activity.showEmptyView(this.activity.bgRefreshLayout, this.activity.searchEmpty, -100);
    }
}
