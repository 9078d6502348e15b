/*
 * Fills the view fields of a coupon row holder from the row view and clears them again. The
 * constructor looks up each of four views by id, checking that it exists and has the expected
 * type. unbind nulls those fields and the stored target, so the holder no longer references the
 * row.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.MySlantedTextView;

public class MyCouponAdapter$ViewHolder_ViewBinding<T extends MyCouponAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MyCouponAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'title'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.viewbg = Utils.findRequiredViewAsType(source, R.id.car_bg, "field 'viewbg'", MySlantedTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;
        target.tvName = null;
        target.tvTime = null;
        target.viewbg = null;

        this.target = null;
    }
}
