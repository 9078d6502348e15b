/*
 * Confirm action for the seat dialog. It closes the ContactDialog and then asks SeatChoseActivity
 * to mark the seats captured at construction as sold.
 */
package com.melberex.activity;

import android.view.View;

import java.util.ArrayList;

import weight.ContactDialog;

class ConfirmSeatClickListener implements View.OnClickListener {
    /**
     * A raw list captured when the dialog is built, so later changes to the activity's selection
     * do not reach this click.
     */
    final ArrayList seatList;
    final SeatChoseActivity seatActivity;
    final ContactDialog dialog;

    ConfirmSeatClickListener(SeatChoseActivity seatChoseActivity, ContactDialog contactDialog, ArrayList arrayList) {
        this.seatActivity = seatChoseActivity;
        this.dialog = contactDialog;
        this.seatList = arrayList;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.seatActivity.markSeatsSold(this.seatList);
    }
}
