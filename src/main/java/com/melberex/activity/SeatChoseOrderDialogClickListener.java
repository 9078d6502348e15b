/*
 * Click listener for a ContactDialog that closes it and opens OrderDetailActivity for the stored
 * order id. It passes the is_confirm and from_gym extras.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.view.View;

import weight.ContactDialog;

class SeatChoseOrderDialogClickListener implements View.OnClickListener {
    final SeatChoseActivity activity;

    final ContactDialog              dialog;

    final String                     orderId;

    final int                        orderType;

    SeatChoseOrderDialogClickListener(SeatChoseActivity activity, ContactDialog dialog, String orderId, int orderType) {
        this.activity = activity;
        this.dialog = dialog;
        this.orderId = orderId;
        this.orderType = orderType;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("gym_order_id", this.orderId);
        // Only order type 2 adds product_tag 2. Any other type, such as 1, sends no product_tag,
        // and unlike the add-order success path no gym_order_unpay_type is sent.
        if(this.orderType == 2) {
            bundle.putInt("product_tag", 2);
        }

        bundle.putString("is_confirm", "is_confirm");
        bundle.putString("from_gym", "from_gym");
        this.activity.openActivityWithBundle(OrderDetailActivity.class, bundle, false);
    }
}
