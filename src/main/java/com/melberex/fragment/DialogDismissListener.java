/*
 * Close button for a dialog in the gym screen; it only dismisses the dialog and changes nothing
 * else.
 */
package com.melberex.fragment;

import android.view.View;

import weight.ContactDialog;

class DialogDismissListener implements View.OnClickListener {
    final GymnasiumsFragment fragment;
    final ContactDialog dialog;
    DialogDismissListener(GymnasiumsFragment fragment, ContactDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog is touched; the fragment reference goes unused here.
        dialog.dismiss();
    }
}
