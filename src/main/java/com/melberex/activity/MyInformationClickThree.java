/*
 * A debounced click listener: ButterKnife ignores rapid repeat clicks, and each accepted click
 * passes its view to MyInformationActivity.onClick, which dispatches by control.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyInformationClickThree extends DebouncingOnClickListener {
    final MyInformationActivity_ViewBinding binding;
    final MyInformationActivity activity;

    MyInformationClickThree(MyInformationActivity_ViewBinding binding, MyInformationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
