/*
 * Binds AllProductActivity's views for ButterKnife. The constructor finds each required view in
 * source by id, casts it and stores it in the target's field, then wires the search icon to
 * onImgRightClick through AllProductClickAction. unbind reverses this by clearing every field and
 * the listener, and it may run only once, because a second call throws.
 */
package com.melberex.activity;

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

public class AllProductActivity_ViewBinding<T extends AllProductActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it set.
     */
    private View imgRightView;

    @UiThread
    public AllProductActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type; the quoted text names the field in that error.
        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", LinearLayout.class);
        target.timeQuantum = Utils.findRequiredViewAsType(source, R.id.time_quantum, "field 'timeQuantum'", LinearLayout.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", LinearLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.bgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bg_refresh_layout, "field 'bgRefreshLayout'", BGARefreshLayout.class);
        target.tvGymsCategory = Utils.findRequiredViewAsType(source, R.id.tv_gyms_category, "field 'tvGymsCategory'", TextView.class);
        target.tvGymsTime = Utils.findRequiredViewAsType(source, R.id.tv_gyms_time, "field 'tvGymsTime'", TextView.class);
        target.tvGymsArea = Utils.findRequiredViewAsType(source, R.id.tv_gyms_area, "field 'tvGymsArea'", TextView.class);
        target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);

        imgRightView = Utils.findRequiredView(source, R.id.iv_img_right, "method 'onImgRightClick'");
        // The action holds both the binding and the target, so detaching it in unbind stops
        // further clicks from reaching the activity.
        imgRightView.setOnClickListener(new AllProductClickAction(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: it is null after the first unbind, so a repeated call
        // fails here.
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

        imgRightView.setOnClickListener(null);
        imgRightView = null;

        this.target = null;
    }
}
