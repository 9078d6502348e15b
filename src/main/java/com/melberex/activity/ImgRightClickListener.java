/*
 * Forwards a click on the bound view to GymsActivity.onImgRightClick. ButterKnife's debouncing
 * base class ignores further clicks until the first one has been handled.
 */
package com.melberex.activity;

import android.view.View;

class ImgRightClickListener extends butterknife.internal.DebouncingOnClickListener {
    final GymsActivity_ViewBinding binding;
    final GymsActivity activity;

    ImgRightClickListener(GymsActivity_ViewBinding binding, GymsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onImgRightClick();
    }
}
