/*
 * ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession. Each
 * accepted click passes its view to GymDetailActivity.onClick, so the activity can tell which
 * control fired.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GymDetailClickSecond extends DebouncingOnClickListener {
    final GymDetailActivity_ViewBinding binding;
    final GymDetailActivity activity;

    GymDetailClickSecond(GymDetailActivity_ViewBinding binding, GymDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
