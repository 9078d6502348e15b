/*
 * A debounced click listener for the title area: ButterKnife ignores rapid repeat clicks, and each
 * accepted click passes its view to GymDetailActivity.onClickTitle.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GymDetailTitleClick extends DebouncingOnClickListener {
    final GymDetailActivity_ViewBinding binding;
    final GymDetailActivity activity;

    GymDetailTitleClick(GymDetailActivity_ViewBinding binding, GymDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClickTitle(view);
    }
}
