/*
 * Debounced ButterKnife click listener for the find-password screen that forwards each accepted
 * click to FindPassActivity.onClick, without passing on which view was clicked.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindPassClickListener extends DebouncingOnClickListener {
    final FindPassActivity_ViewBinding binding;
    final FindPassActivity activity;

    FindPassClickListener(FindPassActivity_ViewBinding binding, FindPassActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
