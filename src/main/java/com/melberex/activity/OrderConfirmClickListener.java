/*
 * Confirms a refund from a dialog. It closes the dialog and calls submitRefund, building a list of
 * field order ids only for a non-product order with a card discount applied.
 */
package com.melberex.activity;

import android.view.View;

import com.classic.okhttp.beans.HVVenueOrderFieldBean;

import java.util.ArrayList;

import weight.ContactDialog;

class OrderConfirmClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;
    final ContactDialog dialog;

    OrderConfirmClickListener(OrderDetailActivity activity, ContactDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        boolean isReturnCard = !activity.isProductOrder && activity.cardDiscountApplied;
        // Stays null in every other case, so submitRefund then receives null rather than an empty
        // list.
        ArrayList<String> fieldOrderIds = null;
        if (isReturnCard) {
            fieldOrderIds = new ArrayList<>();
            for (HVVenueOrderFieldBean field : activity.orderFields) {
                fieldOrderIds.add(field.getFieldOrderId());
            }
        }
        activity.submitRefund(activity.isProductOrder,
                activity.cardDiscountApplied, fieldOrderIds);
    }
}
