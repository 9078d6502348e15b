/*
 * Connects PaymentDialog's option-confirmed event to the ConfirmActivity it holds. The dialog
 * calls onOptionConfirmed with the tapped view and the option number.
 */
package com.melberex.activity;

import android.view.View;

import com.melberex.view.bottomview.PaymentDialog;

/**
 * 确认页是写死价格的样板，没有订单可付，选好支付方式只关掉对话框
 */
class BottomDialogListener implements PaymentDialog.OnOptionConfirmedListener {
    final ConfirmActivity activity;

    BottomDialogListener(ConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionConfirmed(View v, int option) {
    }
}
