/*
 * Binds ShowImagActivity's pager and counter text to the views found in the given source, and
 * unbind clears them again.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class ShowImagActivity_ViewBinding<T extends ShowImagActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ShowImagActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is missing or the
        // view has another type.
        target.mVpLoadImg = Utils.findRequiredViewAsType(source, R.id.vp_load_img, "field 'mVpLoadImg'", ViewPager.class);
        target.mShowimageText = Utils.findRequiredViewAsType(source, R.id.showimage_text, "field 'mShowimageText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVpLoadImg = null;
        target.mShowimageText = null;

        this.target = null;
    }
}
