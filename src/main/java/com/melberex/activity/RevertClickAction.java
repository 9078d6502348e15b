/*
 * Debounced Butter Knife click listener that forwards each accepted click to the order detail
 * activity's onRevertClick and ignores the clicked view.
 */
package com.melberex.activity;

import android.view.View;

class RevertClickAction extends butterknife.internal.DebouncingOnClickListener {

    final OrderDetailActivity_ViewBinding binding;
    final OrderDetailActivity activity;

    RevertClickAction(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onRevertClick();
    }
}
