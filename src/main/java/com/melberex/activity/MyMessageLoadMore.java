/*
 * A scroll listener that runs when the message list nears its end. Unless the footer already shows
 * Loading, it sets the footer to Loading and calls loadMore while refreshing is true, or sets it
 * to TheEnd once refreshing is false. MyMessageDataCallback clears refreshing on an empty page, so
 * the next scroll settles on TheEnd.
 */
package com.melberex.activity;

import android.util.Log;
import android.view.View;

import util.StringUtils;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class MyMessageLoadMore extends EndlessScrollListener {
    final MyMessageActivity activity;

    MyMessageLoadMore(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        if (!StringUtils.isEmpty(this.activity.mRvMessage)) {
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterState(this.activity.mRvMessage);
            // A Loading footer means a request is already in flight, so this call only logs and
            // starts no second load.
            if (state == LoadingFooter.LoadingState.Loading) {
                Log.d("@Kestrel", "the state is Loading, just wait..");
            } else if (this.activity.refreshing) {
                LoadingFooterHelper.setFooterState(this.activity, this.activity.mRvMessage, 10, LoadingFooter.LoadingState.Loading, null);
                this.activity.loadMore();
            } else {
                LoadingFooterHelper.setFooterState(this.activity, this.activity.mRvMessage, 10, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    }
}
