/*
 * Reacts to a new start hour by rebuilding the end list: "全部" sets the full-day range, any hour
 * sets the end to the next hour.
 */
package com.melberex.view.wheel;

import com.melberex.view.wheel.view.WheelSelectListener;

class StartTimeWheelListener implements WheelSelectListener {
	final DateTimeWheelDialog owner;
	StartTimeWheelListener(DateTimeWheelDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(int index) {
		owner.selectedStartTime = owner.startTimes.get(index);
		owner.endTimes.clear();
		boolean allDay = false;
		if(index == 0){
			owner.wheelBean.setStartTimeStr(DateTimeWheelDialog.MIN_TIME);
			owner.wheelBean.setEndTimeStr(DateTimeWheelDialog.MAX_TIME);
			allDay = true;
		} else {
			owner.wheelBean.setStartTimeStr(owner.startTimes.get(index));
		}
		// Start strings are HH:00, so the first two characters give the hour; e.g. 14:00 gives
		// ends 15:00 … 22:00, and since starts stop at 21:00 the list is never empty for get(0).
		int startHour = Integer.parseInt(owner.wheelBean.getStartTimeStr().substring(0, 2));
		owner.loadEndTimes(startHour+1, allDay);
		if(index!=0) {
			owner.wheelBean.setEndTimeStr(owner.endTimes.get(0));
		}
		 owner.endTimeWheel.setItems(owner.endTimes, "33:00");
	}
}
