/*
 * Looks up the list, the pull-to-refresh frame and the empty-state view of MyMessageActivity by id
 * and stores them on its fields. The lookup throws if an id is missing or the view has the wrong
 * type. No click listeners are set here, so unbind only nulls the fields.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import weight.CommonEmptyView;

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mPtrMessage = Utils.findRequiredViewAsType(source, R.id.pf_message, "field 'mPtrMessage'", PtrClassicFrameLayout.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvMessage = null;
    target.mPtrMessage = null;
    target.searchEmpty = null;

    this.target = null;
  }
}
