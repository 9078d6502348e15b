/*
 * Applies a time-slot wheel selection to the all-products screen and reloads products from page 1.
 */
package com.melberex.activity;

import com.melberex.bean.ThreeWheelBean;
import com.melberex.view.wheel.WheelDialogBase;

class TimeWheelListener implements WheelDialogBase.Callback {

    final AllProductActivity activity;

    TimeWheelListener(AllProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String[] selectedStr, ThreeWheelBean selectedBean) {
        // The label is the first two characters of the date string followed by the start and end
        // times, in the form X(start-end). A date string shorter than two characters throws
        // StringIndexOutOfBoundsException.
        activity.tvGymsTime.setText(selectedBean.getDateStr().substring(0, 2) + "(" + selectedBean.getStartTimeStr() + "-" + selectedBean.getEndTimeStr() + ")");
        activity.startTime = selectedBean.getStartTimeInt();
        activity.endTime = selectedBean.getEndTimeLInt();
        activity.pageNumber = 1;
        activity.loadMode = 0;
        activity.loadingDialog.show();
        activity.requestProducts();
    }

    @Override
    public void onCancel() {

    }
}
