/*
 * A debounced click listener for the course fragment's bound views. The ButterKnife base class
 * filters rapid repeat taps, and each accepted click reaches the fragment's onClick with the
 * clicked view.
 */
package com.melberex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CourseBindingClickOne extends DebouncingOnClickListener {
    final CourseFragment_ViewBinding binding;
    final CourseFragment fragment;

    CourseBindingClickOne(CourseFragment_ViewBinding binding, CourseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
