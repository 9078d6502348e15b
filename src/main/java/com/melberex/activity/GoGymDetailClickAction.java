/*
 * Debounced Butter Knife click listener that forwards each accepted click to the order detail
 * activity's go_gym_detail method and ignores the clicked view.
 */
package com.melberex.activity;

import android.view.View;

class GoGymDetailClickAction extends butterknife.internal.DebouncingOnClickListener {

    final OrderDetailActivity_ViewBinding binding;
    final OrderDetailActivity activity;

    GoGymDetailClickAction(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.go_gym_detail();
    }
}
