/*
 * Hands the sport picked in the single wheel dialog to GymsListFragment.setSearchContent as an
 * EventMessage keyed "flag_search_project".
 */
package com.melberex.fragment;

import com.melberex.view.wheel.SingleWheelDialog;

import weight.EventMessage;

/**
 * 运动类型选好后和搜索页选运动一样处理：换标签、从第一页重新加载
 */
class CategoryPickListener implements SingleWheelDialog.SingleDialogClickListener {
    final GymsListFragment fragment;

    CategoryPickListener(GymsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(String select) {
        fragment.setSearchContent(new EventMessage("flag_search_project", select));
    }
}
