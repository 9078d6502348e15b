/*
 * Binds WelcomActivity's welcome pager and first image to the views found in the given source, and
 * unbind clears them again.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class WelcomActivity_ViewBinding<T extends WelcomActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WelcomActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mVpWelcome = Utils.findRequiredViewAsType(source, R.id.vp_welcome, "field 'mVpWelcome'", ViewPager.class);
        target.mIvFirst = Utils.findRequiredViewAsType(source, R.id.iv_first, "field 'mIvFirst'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVpWelcome = null;
        target.mIvFirst = null;

        this.target = null;
    }
}
