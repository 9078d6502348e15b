/*
 * Click listener for a ContactDialog button that closes the dialog it was created with and does
 * nothing else.
 */
package com.melberex.activity;

import android.view.View;

import weight.ContactDialog;

class SeatChoseDialogDismissListener implements View.OnClickListener {
    final SeatChoseActivity activity;

    final ContactDialog              dialog;

    SeatChoseDialogDismissListener(SeatChoseActivity activity, ContactDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
