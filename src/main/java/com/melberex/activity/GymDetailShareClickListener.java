/*
 * Debounced ButterKnife click listener that passes the clicked share view to
 * GymDetailActivity.onClick, the same handler the back button uses.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GymDetailShareClickListener extends DebouncingOnClickListener {
    final GymDetailActivity_ViewBinding binding;
    final GymDetailActivity activity;

    GymDetailShareClickListener(GymDetailActivity_ViewBinding binding, GymDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
