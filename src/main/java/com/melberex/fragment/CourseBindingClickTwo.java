/*
 * A second debounced listener that behaves the same way: clicks that pass the base class's
 * repeat-tap filter go to the course fragment's onClick with the tapped view.
 */
package com.melberex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CourseBindingClickTwo extends DebouncingOnClickListener {
    final CourseFragment_ViewBinding binding;
    final CourseFragment fragment;

    CourseBindingClickTwo(CourseFragment_ViewBinding binding, CourseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
