/*
 * Click handler that only dismisses the given dialog on the product details screen. The stored
 * activity is not touched by the click.
 */
package com.melberex.activity;

import android.view.View;

import weight.ContactDialog;

class ProductDismissClickListener implements View.OnClickListener {

    final ProductDetailsActivity activity;
    final ContactDialog dialog;

    ProductDismissClickListener(ProductDetailsActivity activity, ContactDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
