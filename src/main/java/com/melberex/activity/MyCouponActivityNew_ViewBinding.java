/*
 * ButterKnife binding for MyCouponActivityNew. It finds the code field, the list and the empty
 * view, and wires tv_add to a click listener. unbind reverses each step and may run only once.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.CommonEmptyView;

/**
 * Binds the MyCouponActivityNew views. tv_add only carries the click to onClick.
 */
public class MyCouponActivityNew_ViewBinding<T extends MyCouponActivityNew> implements Unbinder {
  protected T target;

  /**
   * tv_add has no field on the target, so this is the only reference kept for removing its
   * listener.
   */
  private View tvAddView;

  @UiThread
  public MyCouponActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    target.etKouling = Utils.findRequiredViewAsType(source, R.id.et_kouling, "field 'etKouling'", EditText.class);
    // The description text appears in the exception if tv_add is missing from the layout.
    tvAddView = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView.setOnClickListener(new MyCouponClickListener(this, target));
    target.mRvCouponList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_list, "field 'mRvCouponList'", RecyclerView.class);
    target.mEvCoupon = Utils.findRequiredViewAsType(source, R.id.ev_coupon, "field 'mEvCoupon'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKouling = null;
    target.mRvCouponList = null;
    target.mEvCoupon = null;

    // The listener holds the target, so it is detached before the reference is dropped.
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
