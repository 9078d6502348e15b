package com.melberex.activity;

import android.view.View;

class ButterknifeOnClickAction extends butterknife.b.a_2 {

    final OrderDetailActivity_ViewBinding binding;
    final OrderDetailActivity activity;

    ButterknifeOnClickAction(OrderDetailActivity_ViewBinding binding, OrderDetailActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Forwards the click to onClick. The view argument is ignored.
     */
    @Override
    public void a(View p0) {
        activity.onClick();
    }
}
