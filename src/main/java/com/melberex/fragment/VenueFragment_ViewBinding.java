/*
 * Binds VenueFragment's refresh layout and empty view by id from the root view; unbind nulls both
 * fields and its own target. findRequiredViewAsType throws if an id is missing or its view has
 * another type.
 */
package com.melberex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.pulltoxrecycleview.XRecyclerView;

import com.melberex.R;

import weight.CommonEmptyView;

public class VenueFragment_ViewBinding<T extends VenueFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VenueFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.bgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bg_refresh_layout, "field 'bgRefreshLayout'", XRecyclerView.class);
        target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.bgRefreshLayout = null;
        target.searchEmpty = null;

        this.target = null;
    }
}
