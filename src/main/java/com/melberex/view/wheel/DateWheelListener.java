/*
 * Reacts to a new day: records its year and label, rebuilds both hour lists from the current hour
 * for today or from 06:00 otherwise, and resets the start wheel.
 */
package com.melberex.view.wheel;

import com.melberex.view.wheel.view.WheelSelectListener;

import util.DateFormatter;

class DateWheelListener implements WheelSelectListener {
	final DateTimeWheelDialog owner;

	DateWheelListener(DateTimeWheelDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(int index) {
		owner.selectedDate = owner.yearList.get(index);
		owner.wheelBean.setDateStr(owner.dateList.get(index));
		owner.startTimes.clear();
		owner.endTimes.clear();
		if (index == 0) {
			owner.loadStartTimes(DateFormatter.getCurrentHour());
			owner.loadEndTimes(DateFormatter.getCurrentHour() + 1, true);
		} else {
			// Start 6 gives 全部, 06:00 … 21:00; the end list holds only "全部" because allDay is
			// true.
			owner.loadStartTimes(6);
			owner.loadEndTimes(7, true);
		}
		owner.startTimeWheel.setItems(owner.startTimes, "33:00");
		// The start wheel is back on "全部", so the day's earlier pick no longer holds.
		owner.selectedStartTime = owner.startTimes.get(0);
	}
}
