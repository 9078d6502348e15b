/*
 * Binds the four views of a LowCourseAdapter.ViewHolder and clears them again. The constructor
 * finds each view by id inside the item view, checks its type and stores it in the holder's field.
 * unbind sets those fields to null and drops the holder reference.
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

public class LowCourseAdapter$ViewHolder_ViewBinding<T extends LowCourseAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public LowCourseAdapter$ViewHolder_ViewBinding(T obj, View data) {
        this.target = obj;
        // findRequiredViewAsType throws if the id is missing from the layout or names a view of
        // another type, so the layout and the holder fields must stay in step.
        obj.ivCorImg = (ImageView) Utils.findRequiredViewAsType(data, R.id.iv_cor_img, "field 'ivCorImg'", ImageView.class);
        obj.tvCorName = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_cor_name, "field 'tvCorName'", TextView.class);
        obj.tvPrise = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_prise, "field 'tvPrise'", TextView.class);
        obj.tvOldPrise = (TextView) Utils.findRequiredViewAsType(data, R.id.tv_old_prise, "field 'tvOldPrise'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LowCourseAdapter.ViewHolder target = (LowCourseAdapter.ViewHolder) this.target;

        // Once unbind has run, target is null, so a second call to unbind throws instead of
        // passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.ivCorImg = null;
            target.tvCorName = null;
            target.tvPrise = null;
            target.tvOldPrise = null;
            this.target = null;
        }
    }
}
