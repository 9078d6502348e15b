/*
 * Hands the area picked in the single wheel dialog to GymsListFragment.setSearchContent as an
 * EventMessage keyed "flag_search_area".
 */
package com.melberex.fragment;

import com.melberex.view.wheel.SingleWheelDialog;

import weight.EventMessage;

/**
 * 区域选好后和搜索页选区域一样处理：换标签、从第一页重新加载
 */
class AreaPickListener implements SingleWheelDialog.SingleDialogClickListener {
    final GymsListFragment fragment;

    AreaPickListener(GymsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(String select) {
        fragment.setSearchContent(new EventMessage("flag_search_area", select));
    }
}
