/*
 * Forwards clicks on the location control bound by CityActivity_ViewBinding to CityActivity. Taps
 * pass through the debounce filter before doClick calls onLocationClick.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityLocationClickAction extends DebouncingOnClickListener {
    final CityActivity_ViewBinding binding;
    final CityActivity activity;

    CityLocationClickAction(CityActivity_ViewBinding cityActivity_ViewBinding, CityActivity cityActivity) {
        this.binding = cityActivity_ViewBinding;
        this.activity = cityActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onLocationClick();
    }
}
