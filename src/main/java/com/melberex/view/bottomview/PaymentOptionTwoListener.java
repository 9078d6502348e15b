/*
 * Selects the second payment option in PaymentDialog by clearing the first box and checking its
 * own, leaving exactly one checked.
 */
package com.melberex.view.bottomview;

import android.view.View;

class PaymentOptionTwoListener implements View.OnClickListener {
    final PaymentDialog dialog;

    PaymentOptionTwoListener(PaymentDialog ref) {
        this.dialog = ref;
    }

    @Override
    public void onClick(View v) {
        dialog.optionOneCheck.setChecked(false);
        dialog.optionTwoCheck.setChecked(true);
    }
}
