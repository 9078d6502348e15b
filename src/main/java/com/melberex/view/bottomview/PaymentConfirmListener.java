/*
 * Confirm-button handler for PaymentDialog. It turns the first checkbox's state into
 * selectedOption (0 if checked, else 1), records an analytics event, passes the option to the
 * callback and dismisses.
 */
package com.melberex.view.bottomview;

import android.view.View;

import com.melberex.helper.AnalyticsTracker;

class PaymentConfirmListener implements View.OnClickListener {
    final PaymentDialog dialog;

    PaymentConfirmListener(PaymentDialog ref) {
        this.dialog = ref;
    }

    @Override
    public void onClick(View v) {
        // Without a callback the click does nothing and the dialog stays open.
        if (dialog.callback != null) {
            if(dialog.optionOneCheck.isChecked()){
                dialog.selectedOption = 0;
            }else{
                dialog.selectedOption = 1;
            }
            AnalyticsTracker.trackEvent(dialog.context3, AnalyticsTracker.orderDetailPayClick);
            dialog.callback.onOptionConfirmed(v, dialog.selectedOption);
            dialog.dismiss();
        }
    }
}
