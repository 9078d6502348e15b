/*
 * Applies a time-wheel pick to GymsListFragment: it sets the time label, copies the start and end
 * ints, then resetAndReload requests page 1 with them.
 */
package com.melberex.fragment;

import com.melberex.bean.ThreeWheelBean;
import com.melberex.view.wheel.TimeWheelDialog;

/**
 * 时段选好后显示"日期前两个字(开始-结束)"，从第一页重新加载
 */
class TimePickListener implements TimeWheelDialog.WheelDialogClickListener {
    final GymsListFragment fragment;

    TimePickListener(GymsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(ThreeWheelBean bean) {
        // For example, 今天(01月05日), 09:00 and 11:00 give 今天(09:00-11:00). A date label shorter than
        // two characters throws here.
        fragment.tvGymsTime.setText(bean.getDateStr().substring(0, 2) + "(" + bean.getStartTimeStr() + "-" + bean.getEndTimeStr() + ")");
        fragment.startTime = bean.getStartTimeInt();
        fragment.endTime = bean.getEndTimeLInt();
        fragment.resetAndReload();
    }
}
