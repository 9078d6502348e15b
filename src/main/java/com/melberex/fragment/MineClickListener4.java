/*
 * Debounced click binding for a profile-screen view; accepted clicks go to the fragment's shared
 * onClick method.
 */
package com.melberex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineClickListener4 extends DebouncingOnClickListener {
    final MineFragment_ViewBinding binding;
    final MineFragment fragment;

    MineClickListener4(MineFragment_ViewBinding binding, MineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        // The view argument lets the fragment branch on which control was tapped.
        fragment.onClick(p0);
    }
}
