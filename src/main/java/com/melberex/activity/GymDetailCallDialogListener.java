/*
 * Click handler for the contact dialog that dials the gym's phone number through the activity's
 * reusable dial intent and then dismisses the dialog.
 */
package com.melberex.activity;

import android.net.Uri;
import android.view.View;

import weight.ContactDialog;

class GymDetailCallDialogListener implements View.OnClickListener {
    final GymDetailActivity activity;
    final ContactDialog dialog;

    GymDetailCallDialogListener(GymDetailActivity activity, ContactDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The stored number is prefixed with the tel: scheme, for example 5550100 becomes
        // tel:5550100.
        Uri data = Uri.parse("tel:" + activity.phoneNumber);
        activity.dialIntent.setData(data);
        activity.startActivity(activity.dialIntent);
        dialog.dismiss();
    }
}
