/*
 * Forwards the back control bound by CityActivity_ViewBinding to CityActivity. Taps pass through
 * DebouncingOnClickListener's repeat filter and then call the activity's onClickBack.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CityBackClickAction extends DebouncingOnClickListener {
    final CityActivity_ViewBinding binding;
    final CityActivity activity;

    CityBackClickAction(CityActivity_ViewBinding cityActivity_ViewBinding, CityActivity cityActivity) {
        this.binding = cityActivity_ViewBinding;
        this.activity = cityActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClickBack();
    }
}
