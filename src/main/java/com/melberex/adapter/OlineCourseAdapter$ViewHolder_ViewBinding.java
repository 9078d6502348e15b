/*
 * Binds the six views of an OlineCourseAdapter.ViewHolder by id from a row view, and clears them
 * again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws if the view is absent or has another type; the quoted field names are used in that error.
 * unbind sets every field to null and then the stored target, so a second call throws
 * IllegalStateException.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class OlineCourseAdapter$ViewHolder_ViewBinding<T extends OlineCourseAdapter.ViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public OlineCourseAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", ImageView.class);
        target.mTvHuiText = Utils.findRequiredViewAsType(source, R.id.tv_hui_text, "field 'mTvHuiText'", TextView.class);
        target.mTvCourseBuy = Utils.findRequiredViewAsType(source, R.id.tv_course_buy, "field 'mTvCourseBuy'", TextView.class);
        target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
        target.mIvCorse = Utils.findRequiredViewAsType(source, R.id.iv_corse, "field 'mIvCorse'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvCourseName = null;
        target.mTvDiscount = null;
        target.mTvHuiText = null;
        target.mTvCourseBuy = null;
        target.mTvCoursePrice = null;
        target.mIvCorse = null;

        // Target is cleared last, and that is what makes a repeated unbind hit the check above.
        this.target = null;
    }
}
