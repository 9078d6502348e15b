/*
 * Binds CityActivity's views for ButterKnife and routes clicks on the located-city label and the
 * back icon to onLocationClick and onClickBack. The label and the icon are each both a field and a
 * click target, so each is found once, cast into its field and given a listener. unbind clears the
 * fields and listeners, and throws if called twice.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melberex.R;

import weight.MyGridView;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
    protected T target;

    private View locationClickListenerView;
    private View backClickListenerView;

    @UiThread
    public CityActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mGvCity = Utils.findRequiredViewAsType(source, R.id.gv_city, "field 'mGvCity'", MyGridView.class);
        // findRequiredView throws when the id is absent, and castView then checks that the same
        // view is a TextView.
        locationClickListenerView = Utils.findRequiredView(source, R.id.tv_l_city, "field 'mTvLCity' and method 'onLocationClick'");
        target.mTvLCity = Utils.castView(locationClickListenerView, R.id.tv_l_city, "field 'mTvLCity'", TextView.class);
        locationClickListenerView.setOnClickListener(new CityLocationClickAction(this, target));
        backClickListenerView = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickBack'");
        target.mIvBack = Utils.castView(backClickListenerView, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        backClickListenerView.setOnClickListener(new CityBackClickAction(this, target));
        target.mBgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bg_refresh_layout, "field 'mBgRefreshLayout'", BGARefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGvCity = null;
        target.mTvLCity = null;
        target.mIvBack = null;
        target.mBgRefreshLayout = null;

        // The listeners are removed before the references are dropped, so these views can no
        // longer call back into the released activity.
        locationClickListenerView.setOnClickListener(null);
        locationClickListenerView = null;
        backClickListenerView.setOnClickListener(null);
        backClickListenerView = null;
        this.target = null;
    }
}
