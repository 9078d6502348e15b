/*
 * Sets the title back to order details, requests the order again and closes payDialog. A null
 * payDialog would throw here.
 */
package com.melberex.activity;

import android.view.View;

class OrderDetailNavClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailNavClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.titleBar.setTitle("订单详情");
        activity.loadOrderDetail();
        activity.payDialog.dismiss();
    }
}
