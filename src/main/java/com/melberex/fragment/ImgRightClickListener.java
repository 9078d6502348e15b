package com.melberex.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the gym screen's right-hand image button; it forwards to the
 * fragment's onImgRightClick.
 */
class ImgRightClickListener extends DebouncingOnClickListener {
    final GymnasiumsFragment_ViewBinding binding;
    final GymnasiumsFragment fragment;

    ImgRightClickListener(GymnasiumsFragment_ViewBinding binding, GymnasiumsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so the fragment
        // runs once per burst.
        fragment.onImgRightClick();
    }
}
