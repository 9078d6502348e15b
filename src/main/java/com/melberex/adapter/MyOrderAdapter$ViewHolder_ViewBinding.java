/*
 * Copies the seven views of one order list row into the fields of a `MyOrderAdapter.ViewHolder`,
 * and clears them on unbind. Lookups fail with an exception when an id is missing or has the wrong
 * type. `unbind` nulls each field and then the stored target, so it works only once.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melberex.R;

public class MyOrderAdapter$ViewHolder_ViewBinding<T extends MyOrderAdapter.ViewHolder> implements Unbinder {
  /**
   * Becomes null after `unbind`, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MyOrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the error thrown when the view is missing.
    target.mTvGymName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_gym_name, "field 'mTvGymName'", TextView.class);
    target.mTvProjectName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvOrderStaue = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_staue, "field 'mTvOrderStaue'", TextView.class);
    target.mLlOrderList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_order_list, "field 'mLlOrderList'", LinearLayout.class);
    target.mTvOrderPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvPay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvLeftTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'mTvLeftTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second `unbind` instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvGymName = null;
    target.mTvProjectName = null;
    target.mTvOrderStaue = null;
    target.mLlOrderList = null;
    target.mTvOrderPrice = null;
    target.mTvPay = null;
    target.mTvLeftTime = null;

    this.target = null;
  }
}
