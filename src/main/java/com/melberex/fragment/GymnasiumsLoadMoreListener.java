/*
 * Loads the next page of gyms when the list scrolls to its end. While the footer shows Loading,
 * further triggers are skipped. The fragment's resetList flag says whether more pages remain.
 */
package com.melberex.fragment;

import android.util.Log;
import android.view.View;

import util.StringUtils;
import weight.head_foot_recyclerView.EndlessScrollListener;
import weight.head_foot_recyclerView.LoadingFooter;
import weight.head_foot_recyclerView.LoadingFooterHelper;

class GymnasiumsLoadMoreListener extends EndlessScrollListener {
    final GymnasiumsFragment fragment;

    GymnasiumsLoadMoreListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadNextPage(View view) {
        super.onLoadNextPage(view);
        // If StringUtils.isEmpty reports the list as empty, the trigger does nothing.
        if (StringUtils.isEmpty(fragment.mLvAllGym)) {
        } else {
            // Checking for Loading keeps a slow response from causing duplicate page requests.
            if (LoadingFooterHelper.getFooterState(fragment.mLvAllGym) == LoadingFooter.LoadingState.Loading) {
                Log.d("@LoadMore", "the state is Loading, just wait..");
                return;
            }
            if (fragment.resetList) {
                //还有数据可以加载
                LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.mLvAllGym, fragment.pageSize, LoadingFooter.LoadingState.Loading, null);
                fragment.loadMore();
            } else {
                //如果真的已经加载结束了，就不用再loadMore了啊！
                LoadingFooterHelper.setFooterState(fragment.getActivity(), fragment.mLvAllGym, fragment.pageSize, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    }
}
