/*
 * Closes the dialog and leaves the order detail screen.
 */
package com.melberex.activity;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import weight.ContactDialog;
import weight.EventMessage;

class ConfirmBackClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final ContactDialog dialog;

    ConfirmBackClickListener(OrderDetailActivity activity, ContactDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Both branches go back. The refresh_my_order event is posted only when isConfirmOrder is
        // false, after onBackPressed.
        if (activity.isConfirmOrder) {
            activity.onBackPressed();
        } else {
            activity.onBackPressed();
            EventBus.getDefault().post(new EventMessage("refresh_my_order", null));
        }
    }
}
