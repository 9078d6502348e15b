/*
 * Debounced Butter Knife click listener that forwards each accepted click to the order detail
 * activity's goMyCard method and ignores which view was clicked.
 */
package com.melberex.activity;

import android.view.View;

class MyCardClickAction extends butterknife.internal.DebouncingOnClickListener {

    final OrderDetailActivity_ViewBinding binding;
    final OrderDetailActivity activity;

    MyCardClickAction(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.goMyCard();
    }
}
