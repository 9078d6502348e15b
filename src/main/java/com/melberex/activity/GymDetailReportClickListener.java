/*
 * Debounced ButterKnife click listener that calls GymDetailActivity.doReport for each accepted
 * click, ignoring which view was pressed.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GymDetailReportClickListener extends DebouncingOnClickListener {
    final GymDetailActivity_ViewBinding binding;
    final GymDetailActivity activity;

    GymDetailReportClickListener(GymDetailActivity_ViewBinding binding, GymDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doReport();
    }
}
