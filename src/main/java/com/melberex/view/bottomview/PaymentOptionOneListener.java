/*
 * Selects the first payment option in PaymentDialog by checking its box and clearing the second,
 * leaving exactly one checked.
 */
package com.melberex.view.bottomview;

import android.view.View;

class PaymentOptionOneListener implements View.OnClickListener {
    final PaymentDialog dialog;

    PaymentOptionOneListener(PaymentDialog ref) {
        this.dialog = ref;
    }

    @Override
    public void onClick(View v) {
        dialog.optionOneCheck.setChecked(true);
        dialog.optionTwoCheck.setChecked(false);
    }
}
