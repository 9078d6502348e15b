/*
 * Click handler for a dialog button. It dismisses the dialog first and then calls the activity's
 * onBackPressed to leave the order detail screen.
 */
package com.melberex.activity;

import android.view.View;

import weight.ContactDialog;

class DialogBackClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final ContactDialog dialog;

    DialogBackClickListener(OrderDetailActivity activity, ContactDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.onBackPressed();
    }
}
