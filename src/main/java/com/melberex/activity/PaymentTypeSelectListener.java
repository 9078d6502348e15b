/*
 * Records the confirmed payment option, setting isConfirmFlag true only for position 0 and false
 * for every other position, then starts payment through payNow.
 */
package com.melberex.activity;

import android.view.View;

import com.melberex.view.bottomview.PaymentDialog;

class PaymentTypeSelectListener implements PaymentDialog.OnOptionConfirmedListener {

    final OrderDetailActivity activity;

    PaymentTypeSelectListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionConfirmed(View view, int position) {
        if (position == 0) {
            activity.isConfirmFlag = true;
        } else {
            activity.isConfirmFlag = false;
        }
        activity.payNow();
    }
}
