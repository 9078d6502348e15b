/*
 * When the dialog appears, installs a DialogButtonClickListener as the confirm listener of the
 * owner adapter's bottomView, so that confirming submits an order.
 */
package com.melberex.adapter;

import android.content.DialogInterface;

class ShowListener implements DialogInterface.OnShowListener {
    final BuyClickListener owner;

    ShowListener(BuyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        owner.adapter.bottomView.setConfirmListener(new DialogButtonClickListener(this));
    }
}
