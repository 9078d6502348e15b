/*
 * Looks up the recycler, the pull-to-refresh frame and the empty view of MyCourseCollectFragment
 * by id and stores them on its fields; a missing id or wrong type fails at bind time. unbind
 * clears the three fields once, and a second call throws.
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

public class MyCourseCollectFragment_ViewBinding<T extends MyCourseCollectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyCourseCollectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.bgRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bg_refresh_layout, "field 'bgRefreshLayout'", RecyclerView.class);
    target.mPtrCourseCollect = Utils.findRequiredViewAsType(source, R.id.pf_collect, "field 'mPtrCourseCollect'", PtrClassicFrameLayout.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.bgRefreshLayout = null;
    target.mPtrCourseCollect = null;
    target.searchEmpty = null;

    // Clearing target last makes any repeated unbind throw.
    this.target = null;
  }
}
