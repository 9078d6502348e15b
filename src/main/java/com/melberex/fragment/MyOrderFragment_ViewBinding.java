/*
 * Binds the three views that MyOrderFragment declares with @BindView. The constructor looks each
 * one up by id in the source view and assigns it to the fragment's field, and unbind clears those
 * fields and the target. unbind may run only once; a second call throws IllegalStateException.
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

public class MyOrderFragment_ViewBinding<T extends MyOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field names appear only in that error message.
    target.mRvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'mRvMyOrder'", RecyclerView.class);
    target.mPtrMyOrder = Utils.findRequiredViewAsType(source, R.id.pf_my_order, "field 'mPtrMyOrder'", PtrClassicFrameLayout.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvMyOrder = null;
    target.mPtrMyOrder = null;
    target.searchEmpty = null;

    this.target = null;
  }
}
