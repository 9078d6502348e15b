/*
 * Redraws RefundDialog's total as a refund label followed by the formatted absolute value of
 * totalRefund. The dialog posts one shared instance to its Handler each time the adapter reports a
 * new total.
 */
package com.melberex.view.bottomview;

import android.text.SpannableStringBuilder;

import com.melberex.R;

import util.PriceFormatter;

class RefundPriceUpdater implements Runnable {
    final RefundDialog dialog;

    RefundPriceUpdater(RefundDialog ref) {
        this.dialog = ref;
    }

    @Override
    public void run() {
        //设置总额
        dialog.totalPriceText.setText(new SpannableStringBuilder("退款：")
                .append(PriceFormatter.format(dialog.context4, Math.abs(dialog.totalRefund), R.dimen.price_text_size_21, R.dimen.price_text_size_18, true))
        );
    }
}
