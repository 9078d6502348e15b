/*
 * Confirm button for a dialog in the profile screen: it closes the dialog, then has the fragment
 * refresh its counts.
 */
package com.melberex.fragment;

import android.view.View;

import weight.ContactDialog;

class DialogConfirmListener implements View.OnClickListener {
    final MineFragment fragment;
    final ContactDialog dialog;

    DialogConfirmListener(MineFragment fragment, ContactDialog
            dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog is closed first, so the refresh runs with it gone.
        fragment.refreshCounts();
    }
}
