/*
 * A debounced click listener: ButterKnife ignores rapid repeat clicks, and each accepted click
 * calls MyCouponActivityNew.onClick without the view.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCouponClickListener extends DebouncingOnClickListener {
    final MyCouponActivityNew_ViewBinding binding;
    final MyCouponActivityNew activity;

    MyCouponClickListener(MyCouponActivityNew_ViewBinding binding, MyCouponActivityNew activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
