package com.melberex.fragment;

import android.view.ViewTreeObserver;

/**
 * Records the banner's height once its layout is done; TitleScrollListener uses that value to fade
 * the title bar.
 */
class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GymnasiumsFragment fragment;

    HeaderHeightListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the height is captured only on the first layout
        // pass.
        fragment.banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        fragment.scrollOffset = fragment.banner.getHeight();
    }
}
