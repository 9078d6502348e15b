/*
 * Binds the eight views that GymsListFragment marks with BindView: each is looked up by id in the
 * given root view and stored in the fragment's field. unbind clears those fields and this
 * binding's own target, so it can succeed only once.
 */
package com.melberex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.pulltoxrecycleview.XRecyclerView;

import com.melberex.R;

import weight.CommonEmptyView;

public class GymsListFragment_ViewBinding<T extends GymsListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public GymsListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type. Every bound id must therefore exist in the inflated layout with the stated
        // class.
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", LinearLayout.class);
        target.timeQuantum = Utils.findRequiredViewAsType(source, R.id.time_quantum, "field 'timeQuantum'", LinearLayout.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", LinearLayout.class);
        target.bgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bg_refresh_layout, "field 'bgRefreshLayout'", XRecyclerView.class);
        target.tvGymsCategory = Utils.findRequiredViewAsType(source, R.id.tv_gyms_category, "field 'tvGymsCategory'", TextView.class);
        target.tvGymsTime = Utils.findRequiredViewAsType(source, R.id.tv_gyms_time, "field 'tvGymsTime'", TextView.class);
        target.tvGymsArea = Utils.findRequiredViewAsType(source, R.id.tv_gyms_area, "field 'tvGymsArea'", TextView.class);
        target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.category = null;
        target.timeQuantum = null;
        target.area = null;
        target.bgRefreshLayout = null;
        target.tvGymsCategory = null;
        target.tvGymsTime = null;
        target.tvGymsArea = null;
        target.searchEmpty = null;

        // Clearing target after the fields is what lets a repeated call be detected above.
        this.target = null;
    }
}
