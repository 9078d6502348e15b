package com.melberex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

/**
 * Binds the booking list view of OrderFragment and clears it on unbind; the reference to the
 * fragment is kept only until unbind.
 */
public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout has no rv_gym_order view of type RecyclerView, findRequiredViewAsType fails
    // right away.
    target.mRvGymOrder = Utils.findRequiredViewAsType(source, R.id.rv_gym_order, "field 'mRvGymOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvGymOrder = null;

    this.target = null;
  }
}
