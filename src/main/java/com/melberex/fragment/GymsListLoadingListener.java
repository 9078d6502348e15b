/*
 * Turns GymsListFragment's XRecyclerView gestures into requests: a pull calls resetAndReload, and
 * load-more moves to the next page.
 */
package com.melberex.fragment;

import cn.bingoogolapple.refreshlayout.pulltoxrecycleview.XRecyclerView;

/**
 * 下拉刷新从第一页重新加载；加载更多先翻页，失败时 onRequestError 再翻回来
 */
class GymsListLoadingListener implements XRecyclerView.LoadingListener {
    final GymsListFragment fragment;

    GymsListLoadingListener(GymsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.resetAndReload();
    }

    @Override
    public void onLoadMore() {
        fragment.pageIndex++;
        // refreshMode 1 makes GymsListCallback call loadMoreComplete and append instead of
        // clearing.
        fragment.refreshMode = 1;
        fragment.requestGymList();
    }
}
