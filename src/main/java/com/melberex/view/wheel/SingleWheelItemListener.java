/*
 * Copies the scrolled item into result[0] for the submit callback; before setData, result is null
 * and the pick is dropped.
 */
package com.melberex.view.wheel;

import android.util.Log;

import com.melberex.view.wheel.view.WheelSelectListener;

class SingleWheelItemListener implements WheelSelectListener {
	final SingleWheelDialog owner;
	SingleWheelItemListener(SingleWheelDialog owner){
		this.owner = owner;
	}
	@Override
	public void onItemSelected(int index) {
		if(owner.result!=null) owner.result[0] = owner.items.get(index);
		Log.d("debug","Item "+ index);
	}
}
