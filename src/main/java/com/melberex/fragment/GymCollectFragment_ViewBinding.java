/*
 * Fills GymCollectFragment's three view fields from the inflated layout and sets them to null
 * again in unbind. The ids bg_refresh_layout, pf_collect and search_empty must exist with those
 * view types, or findRequiredViewAsType fails with an error naming the field.
 */
package com.melberex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import weight.CommonEmptyView;

/**
 * Binds the three views of GymCollectFragment; none has a click handler.
 */
public class GymCollectFragment_ViewBinding<T extends GymCollectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GymCollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.bgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bg_refresh_layout, "field 'bgRefreshLayout'", RecyclerView.class);
    target.mPtrGymCollect = Utils.findRequiredViewAsType(source, R.id.pf_collect, "field 'mPtrGymCollect'", PtrClassicFrameLayout.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here, because target is set to null at the end of the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.bgRefreshLayout = null;
    target.mPtrGymCollect = null;
    target.searchEmpty = null;

    // Set to null last, so a repeated call is caught by the check above.
    this.target = null;
  }
}
