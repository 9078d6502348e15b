/*
 * Debounced ButterKnife click listener for the first-password screen that forwards each accepted
 * click to FirstEditPassActivity.onClick, without passing on the clicked view.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirstEditPassClickListener extends DebouncingOnClickListener {
    final FirstEditPassActivity_ViewBinding binding;
    final FirstEditPassActivity activity;

    FirstEditPassClickListener(FirstEditPassActivity_ViewBinding binding, FirstEditPassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
