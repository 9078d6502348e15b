/*
 * Closes the activity's payDialog on click. payDialog must already exist, since it is dereferenced
 * without a null check.
 */
package com.melberex.activity;

import android.view.View;

class PopupHideClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    PopupHideClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.payDialog.dismiss();
    }
}
