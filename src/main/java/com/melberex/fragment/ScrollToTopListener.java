package com.melberex.fragment;

import android.view.View;

import listener.DoubleClickListener;

/**
 * Scrolls the gym list back to the top on a double click; a single click does nothing.
 */
class ScrollToTopListener implements DoubleClickListener {
    final GymnasiumsFragment fragment;
    ScrollToTopListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onDoubleClick(View view) {
        // The scroll is animated rather than an instant jump.
        fragment.mLvAllGym.smoothScrollToPosition(0);
    }
}
