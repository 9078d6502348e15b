/*
 * Close-button handler for PaymentDialog that just dismisses it, without calling the callback.
 */
package com.melberex.view.bottomview;

import android.view.View;

class PaymentCloseListener implements View.OnClickListener {
    final PaymentDialog dialog;

    PaymentCloseListener(PaymentDialog ref) {
        this.dialog = ref;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
