package com.melberex.fragment;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

class CourseRefreshListener implements BGARefreshLayout.BGARefreshLayoutDelegate {
    final CourseFragment fragment;

    CourseRefreshListener(CourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        fragment.queryRecyclerState(fragment.app.cities);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // Advances the page and sets loadType to 1, so CourseProductCallback appends this page
        // instead of clearing the list.
        fragment.pageNumber++;
        fragment.loadType = 1;
        fragment.requestCourseList();
        return true;
    }
}
