package com.melberex.fragment;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

/**
 * Fades the gym screen's title bar from clear to blue as the list scrolls through the first half
 * of the banner's height (fragment.scrollOffset).
 */
class TitleScrollListener extends RecyclerView.OnScrollListener {
    final GymnasiumsFragment fragment;

    TitleScrollListener(GymnasiumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (fragment.getScrollOffset() <= 0) {
            fragment.mLlCommonTitle.setBackgroundColor(Color.argb(0, 250, 250, 250));
        } else if (fragment.getScrollOffset() > 0 && fragment.getScrollOffset() < fragment.scrollOffset / 2) {
            // Example: banner 400, half 200, offset 50 gives 50/200*255 = 63.75, so alpha 63; an
            // odd height such as 401 is halved by integer division to 200.
            float percent = (float) fragment.getScrollOffset() / (float) (fragment.scrollOffset / 2) * 255;
            fragment.mLlCommonTitle.setBackgroundColor(Color.argb((int) percent, 3, 150, 235));
        } else {
            // From half the banner height onward, the bar stays fully opaque.
            fragment.mLlCommonTitle.setBackgroundColor(Color.argb(255, 3, 150, 235));
        }
    }
}
