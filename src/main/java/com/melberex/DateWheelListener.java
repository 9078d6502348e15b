/*
 * Reacts to a new day on the date wheel. It records that day's year and label in the popup,
 * rebuilds both hour lists for that day and gives the new start list to the start wheel.
 */
package com.melberex;

import com.melberex.view.wheel.view.WheelSelectListener;

import util.DateFormatter;

class DateWheelListener implements WheelSelectListener {
    final DateTimePopup popup;

    DateWheelListener(DateTimePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemSelected(int index) {
        popup.selectedYear = popup.dateValues.get(index);
        popup.selection.setDateStr(popup.dateLabels.get(index));
        // Both lists are cleared first because fillStartTimes and fillEndTimes only append.
        popup.startTimes.clear();
        popup.endTimes.clear();
        if (index == 0) {
            // 今天：从当前小时开始
            popup.fillStartTimes(DateFormatter.getCurrentHour());
            popup.fillEndTimes(DateFormatter.getCurrentHour() + 1, true);
        } else {
            // 其他日期：从6点开始
            popup.fillStartTimes(6);
            popup.fillEndTimes(7, true);
        }
        popup.startTimeWheel.setItems(popup.startTimes, "33:00");
        // The start wheel is back on "全部", so the day's earlier pick no longer holds.
        popup.selectedStartTime = popup.startTimes.get(0);
    }
}
