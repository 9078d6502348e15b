/*
 * One-shot layout listener that removes itself from the title layout's observer on the first
 * layout pass and records the detail image's height, which getHeight only reports after layout.
 */
package com.melberex.activity;

import android.view.ViewTreeObserver;

class GymDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GymDetailActivity activity;

    GymDetailLayoutListener(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.mTitlelayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.imageHeight = activity.mIvDetailNg.getHeight();
    }
}
