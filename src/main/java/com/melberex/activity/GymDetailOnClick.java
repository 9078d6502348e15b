/*
 * A debounced click listener: ButterKnife ignores rapid repeat clicks, and each accepted click
 * hands its view to GymDetailActivity.onClick to dispatch by control.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GymDetailOnClick extends DebouncingOnClickListener {
    final GymDetailActivity_ViewBinding binding;
    final GymDetailActivity activity;

    GymDetailOnClick(GymDetailActivity_ViewBinding binding, GymDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
