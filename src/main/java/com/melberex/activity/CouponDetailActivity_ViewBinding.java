/*
 * Binds the four views that CouponDetailActivity fills in: the name, amount and content texts and
 * the background layout. unbind clears them all. No click listeners are attached here, because the
 * share icon is wired by the activity itself.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class CouponDetailActivity_ViewBinding<T extends CouponDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCouponDetailName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_name, "field 'mTvCouponDetailName'", TextView.class);
    target.mTvCouponDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail_money, "field 'mTvCouponDetailMoney'", TextView.class);
    target.mTvCouponContent = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'mTvCouponContent'", TextView.class);
    target.mLlCouponBg = Utils.findRequiredViewAsType(source, R.id.ll_coupon_bg, "field 'mLlCouponBg'", LinearLayout.class);
  }

    @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind passes this check, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCouponDetailName = null;
    target.mTvCouponDetailMoney = null;
    target.mTvCouponContent = null;
    target.mLlCouponBg = null;

    this.target = null;
  }
}
