/*
 * Turns MyCourseFragment's XRecyclerView gestures into requests: a pull goes through
 * refreshCourses, and load-more moves to the next page.
 */
package com.melberex.fragment;

import cn.bingoogolapple.refreshlayout.pulltoxrecycleview.XRecyclerView;

/**
 * 下拉从第一页刷新；加载更多先翻页，失败时 onRequestError 再翻回来
 */
class CourseLoadingListener implements XRecyclerView.LoadingListener {
    final MyCourseFragment fragment;

    CourseLoadingListener(MyCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshCourses();
    }

    @Override
    public void onLoadMore() {
        // Both fields are set before requestCourses, so CourseCallback appends the page instead of
        // replacing the list.
        fragment.pageNumber++;
        fragment.loadType = 1;
        fragment.requestCourses();
    }
}
