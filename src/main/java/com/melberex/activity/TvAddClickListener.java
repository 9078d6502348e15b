/*
 * Forwards a click on the bound view to MyCouponActivity.onClick. ButterKnife's debouncing base
 * class ignores further clicks until the first one has been handled.
 */
package com.melberex.activity;

import android.view.View;

class TvAddClickListener extends butterknife.internal.DebouncingOnClickListener {
    final MyCouponActivity_ViewBinding binding;
    final MyCouponActivity activity;

    TvAddClickListener(MyCouponActivity_ViewBinding binding, MyCouponActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick();
    }
}
