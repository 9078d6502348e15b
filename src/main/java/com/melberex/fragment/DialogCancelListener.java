/*
 * Cancel button for a dialog in the profile screen; it only closes the dialog and changes no
 * state.
 */
package com.melberex.fragment;

import android.view.View;

import weight.ContactDialog;

class DialogCancelListener implements View.OnClickListener {
    final MineFragment fragment;
    final ContactDialog dialog;

    DialogCancelListener(MineFragment fragment, ContactDialog
            dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The fragment reference is kept but this click uses only the dialog.
        dialog.dismiss();
    }
}
