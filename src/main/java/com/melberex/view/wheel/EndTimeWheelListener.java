/*
 * Stores the chosen end-time string in wheelBean; the index refers to endTimes as
 * StartTimeWheelListener last rebuilt it.
 */
package com.melberex.view.wheel;

import com.melberex.view.wheel.view.WheelSelectListener;

class EndTimeWheelListener implements WheelSelectListener {
	final DateTimeWheelDialog owner;
	EndTimeWheelListener(DateTimeWheelDialog owner){
		this.owner = owner;
	}
	@Override
	public void onItemSelected(int index) {
			owner.wheelBean.setEndTimeStr(owner.endTimes.get(index));
	}
}
