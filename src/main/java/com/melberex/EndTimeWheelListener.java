/*
 * Stores the end hour label picked on the wheel into the popup's selection bean, looked up by
 * wheel index.
 */
package com.melberex;

import com.melberex.view.wheel.view.WheelSelectListener;

class EndTimeWheelListener implements WheelSelectListener {
    final DateTimePopup popup;

    EndTimeWheelListener(DateTimePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemSelected(int index) {
        popup.selection.setEndTimeStr(popup.endTimes.get(index));
    }
}
