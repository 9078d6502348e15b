/*
 * Forwards a click on the bound view to ConfirmActivity.onClick. ButterKnife's debouncing base
 * class ignores further clicks until the first one has been handled.
 */
package com.melberex.activity;

import android.view.View;

class ConfirmClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ConfirmActivity_ViewBinding binding;
    final ConfirmActivity activity;

    ConfirmClickListener(ConfirmActivity_ViewBinding binding, ConfirmActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onClick();
    }
}
