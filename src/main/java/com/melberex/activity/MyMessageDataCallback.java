/*
 * Loads a page of messages for MyMessageActivity, with retryCount as the load mode: 1 for
 * load-more and 0 for refresh. Success restores the content, resets the footer or ends the pull
 * refresh, then handles an empty page or appends the items and notifies the adapter. Errors and
 * failures hide the dialog and show the empty view with the response code or -100.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVMyMessageInfoBean;
import com.classic.okhttp.callback.JsonCallback;

import java.util.ArrayList;

import util.StringUtils;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class MyMessageDataCallback extends JsonCallback<ArrayList<HVMyMessageInfoBean>> {
    final MyMessageActivity activity;

    MyMessageDataCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<HVMyMessageInfoBean> response, String id) {
        this.activity.showContentView(this.activity.mRvMessage, this.activity.searchEmpty);
        // retryCount 1 returns the footer to Normal after a load-more, and 0 completes the pull
        // refresh; any other value touches neither.
        if (this.activity.retryCount == 1) {
            LoadingFooterHelper.setFooterState(this.activity.mRvMessage, LoadingFooter.LoadingState.Normal);
        } else if (this.activity.retryCount == 0) {
            this.activity.mPtrMessage.refreshComplete();
        }
        // An empty first page shows the empty view. An empty later page clears refreshing, which
        // MyMessageLoadMore reads to show the end footer instead of loading again.
        if (response == null || StringUtils.isEmpty(response)) {
            if (this.activity.retryCount == 0) {
                this.activity.showEmptyView(this.activity.mRvMessage, this.activity.searchEmpty, 1);
                return;
            }
            this.activity.refreshing = false;
            this.activity.onRequestFinished("没有更多的数据了");
            return;
        }
        // A refresh replaces the list and a load-more appends: for example, 10 shown items plus a
        // 5-item page gives 15.
        if (this.activity.retryCount == 0) {
            this.activity.messages.clear();
        }
        this.activity.messages.addAll(response);
        this.activity.messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int responseCode, ArrayList<HVMyMessageInfoBean> respString, String errorMsg) {
        this.activity.hideLoadingDialog();
        this.activity.showEmptyView(this.activity.mRvMessage, this.activity.searchEmpty, responseCode);
    }

    @Override
    public void onFailure(int errorCode) {
        this.activity.hideLoadingDialog();
        this.activity.showEmptyView(this.activity.mRvMessage, this.activity.searchEmpty, -100);
    }
}
