package com.melberex.activity;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    ShowDialogClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens the payment picker again, then closes payDialog, which must be non-null.
        activity.showPayTimeoutDialogPicker();
        activity.payDialog.dismiss();
    }
}
