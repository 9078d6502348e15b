/*
 * Opens a date-time wheel dialog when the time view is tapped. The dialog is set up with initViews
 * and given a GymnasiumsTimeSelectListener before it is shown, and that listener writes the chosen
 * day back to this listener's fragment.
 */
package com.melberex.fragment;

import android.view.View;

import com.melberex.R;
import com.melberex.view.wheel.DateTimeWheelDialog;

class GymnasiumsTimeClickListener implements View.OnClickListener {
    final GymnasiumsFragment fragment;

    GymnasiumsTimeClickListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DateTimeWheelDialog wheelDialog = new DateTimeWheelDialog(fragment.context, R.style.BottomToTopAnim);
        wheelDialog.initViews();
        wheelDialog.setCallback(new GymnasiumsTimeSelectListener(this));
        wheelDialog.show();
    }
}
