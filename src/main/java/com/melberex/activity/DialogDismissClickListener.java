/*
 * Click handler that only dismisses the given dialog. The order detail activity it holds is not
 * touched, so the screen stays as it is.
 */
package com.melberex.activity;

import android.view.View;

import weight.ContactDialog;

class DialogDismissClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final ContactDialog dialog;

    DialogDismissClickListener(OrderDetailActivity activity, ContactDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
