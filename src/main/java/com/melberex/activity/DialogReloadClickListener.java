/*
 * Click handler that dismisses the dialog and shows the loading dialog before calling
 * cancelRefundRequest on the order detail screen.
 */
package com.melberex.activity;

import android.view.View;

import weight.ContactDialog;

class DialogReloadClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final ContactDialog dialog;

    DialogReloadClickListener(OrderDetailActivity activity, ContactDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();
        activity.loadingDialog.show();
        activity.cancelRefundRequest();
    }
}
