/*
 * A debounced title click listener: ButterKnife ignores rapid repeat clicks, and each accepted
 * click passes its view to GymDetailActivity.onClickTitle, like the other title listener.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GymDetailTitleClickExtra extends DebouncingOnClickListener {
    final GymDetailActivity_ViewBinding binding;
    final GymDetailActivity activity;

    GymDetailTitleClickExtra(GymDetailActivity_ViewBinding binding, GymDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickTitle(view);
    }
}
