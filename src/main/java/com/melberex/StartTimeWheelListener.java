/*
 * Records the picked start hour and rebuilds the end list to begin one hour later. For a specific
 * start hour, it also resets the chosen end to the first entry of that list.
 */
package com.melberex;

import com.melberex.view.wheel.view.WheelSelectListener;

class StartTimeWheelListener implements WheelSelectListener {
    final DateTimePopup popup;

    StartTimeWheelListener(DateTimePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemSelected(int index) {
        popup.selectedStartTime = popup.startTimes.get(index);
        popup.endTimes.clear();
        boolean allDay = false;
        if (index == 0) {
            popup.selection.setStartTimeStr(DateTimePopup.DEFAULT_START_TIME);
            popup.selection.setEndTimeStr(DateTimePopup.DEFAULT_END_TIME);
            allDay = true;
        } else {
            popup.selection.setStartTimeStr(popup.startTimes.get(index));
        }
        // The hour comes from the first two characters. For 全部 the start is 00:00, so the list
        // becomes just 全部. For 09:00 the hour is 9, so the list runs 10:00 to 22:00 with 10:00
        // chosen.
        int st = Integer.parseInt(popup.selection.getStartTimeStr().substring(0, 2));
        popup.fillEndTimes(st + 1, allDay);
        if (index != 0) {
            popup.selection.setEndTimeStr(popup.endTimes.get(0));
        }
        popup.endTimeWheel.setItems(popup.endTimes, "33:00");
    }
}
