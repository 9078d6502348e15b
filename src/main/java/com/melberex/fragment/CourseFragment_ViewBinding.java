/*
 * Connects CourseFragment to its layout. The constructor looks up three required views by id and
 * stores them in the fragment's fields. It also attaches CourseBindingClickOne and
 * CourseBindingClickTwo as the click listeners of the search icon and the search box.
 * findRequiredView fails when an id is missing, and the description strings name the field or
 * method in that error. unbind reverses every step.
 */
package com.melberex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melberex.R;

/**
 * Binds the city label, the refresh layout and the course list, and the two search clicks, for
 * CourseFragment.
 */
public class CourseFragment_ViewBinding<T extends CourseFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach their listeners.
     */
    private View searchIconView;
    private View searchBoxView;

    @UiThread
    public CourseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.cityView = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityView'", TextView.class);
        target.mBlOrder = Utils.findRequiredViewAsType(source, R.id.bl_order, "field 'mBlOrder'", BGARefreshLayout.class);
        target.mLvCourse = Utils.findRequiredViewAsType(source, R.id.lv_course, "field 'mLvCourse'", ListView.class);
        searchIconView = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
        searchIconView.setOnClickListener(new CourseBindingClickOne(this, target));
        searchBoxView = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        searchBoxView.setOnClickListener(new CourseBindingClickTwo(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.cityView = null;
        target.mBlOrder = null;
        target.mLvCourse = null;

        // Listeners are cleared first, so the views stop calling into the fragment after unbind.
        searchIconView.setOnClickListener(null);
        searchIconView = null;
        searchBoxView.setOnClickListener(null);
        searchBoxView = null;

        this.target = null;
    }
}
