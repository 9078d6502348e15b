/*
 * Closes the dialog and opens the order detail screen for orderId, marked as a confirm view opened
 * from a product.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.view.View;

import weight.ContactDialog;

class OrderNavClickListener implements View.OnClickListener {

    final ProductDetailsActivity activity;
    final ContactDialog dialog;
    final String orderId;
    final int productTag;

    OrderNavClickListener(ProductDetailsActivity activity, ContactDialog dialog, String orderId, int productTag) {
        this.activity = activity;
        this.dialog = dialog;
        this.orderId = orderId;
        this.productTag = productTag;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Bundle orderBundle = new Bundle();
        orderBundle.putString("gym_order_id", orderId);
        // product_tag is put only for tag 2; every other tag leaves the key out of the bundle.
        if (productTag == 2) {
            orderBundle.putInt("product_tag", 2);
        }
        // Both flags are passed as strings whose value equals their key.
        orderBundle.putString("is_confirm", "is_confirm");
        orderBundle.putString("from_product", "from_product");
        activity.openActivityWithBundle(OrderDetailActivity.class, orderBundle, false);
    }
}
