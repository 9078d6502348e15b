/*
 * Forwards clicks on the view bound by AllProductActivity_ViewBinding to AllProductActivity.
 * DebouncingOnClickListener drops rapid repeat taps and passes the rest to doClick, which calls
 * the activity's onImgRightClick.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllProductClickAction extends DebouncingOnClickListener {
    final AllProductActivity_ViewBinding binding;
    final AllProductActivity activity;

    AllProductClickAction(AllProductActivity_ViewBinding allProductActivity_ViewBinding, AllProductActivity allProductActivity) {
        this.binding = allProductActivity_ViewBinding;
        this.activity = allProductActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onImgRightClick();
    }
}
