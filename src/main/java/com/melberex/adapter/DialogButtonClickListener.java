package com.melberex.adapter;

import android.view.View;

class DialogButtonClickListener implements View.OnClickListener {
    final ShowListener showListener;

    DialogButtonClickListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View v) {
        // The request is built at click time, not when the listener was made, so submitOrder
        // gets the current selection.
        showListener.owner.adapter.submitOrder(showListener.owner.adapter.bottomView.buildRequestBean());
    }
}
