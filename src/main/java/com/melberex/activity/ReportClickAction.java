/*
 * Routes clicks from the report screen's view binding to the activity's no-argument onClick. The
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReportClickAction extends DebouncingOnClickListener {
    final ReportActivity_ViewBinding binding;
    final ReportActivity          activity;

    ReportClickAction(ReportActivity_ViewBinding binding, ReportActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick();
    }
}
