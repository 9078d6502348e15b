/*
 * Connects the nine view fields of CourseListFragment to views in its layout and releases them
 * again. The constructor finds each view by id and type, failing with the given field description
 * when a view is missing or of another class. unbind nulls every field and the stored target. The
 * fragment's fields must stay non-private and in this package for these assignments to compile.
 */
package com.melberex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melberex.R;

import weight.CommonEmptyView;

public class CourseListFragment_ViewBinding<T extends CourseListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CourseListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", LinearLayout.class);
        target.timeQuantum = Utils.findRequiredViewAsType(source, R.id.time_quantum, "field 'timeQuantum'", LinearLayout.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.bgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bg_refresh_layout, "field 'bgRefreshLayout'", BGARefreshLayout.class);
        target.tvGymsCategory = Utils.findRequiredViewAsType(source, R.id.tv_gyms_category, "field 'tvGymsCategory'", TextView.class);
        target.tvGymsTime = Utils.findRequiredViewAsType(source, R.id.tv_gyms_time, "field 'tvGymsTime'", TextView.class);
        target.tvGymsArea = Utils.findRequiredViewAsType(source, R.id.tv_gyms_area, "field 'tvGymsArea'", TextView.class);
        target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds no target and throws here rather than touching a fragment it no
        // longer holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.category = null;
        target.timeQuantum = null;
        target.area = null;
        target.listview = null;
        target.bgRefreshLayout = null;
        target.tvGymsCategory = null;
        target.tvGymsTime = null;
        target.tvGymsArea = null;
        target.searchEmpty = null;

        // Dropping the target means this binder no longer keeps the fragment reachable.
        this.target = null;
    }
}
