/*
 * Connects ConfirmActivity's @BindView fields and @OnClick methods to views under the given root.
 * The constructor finds five views by id and stores them on the target. It also attaches listeners
 * to the confirm button and the card row, and keeps those two views so unbind can detach them.
 * unbind reverses all of this and may run only once.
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

public class ConfirmActivity_ViewBinding<T extends ConfirmActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second call.
   */
  protected T target;

  private View btnConfirmView;

  private View llMyCardView;

  @UiThread
  public ConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has another type; the quoted text
    // names the field in that error.
    target.tvConfirmPrise = Utils.findRequiredViewAsType(source, R.id.tv_confirm_prise, "field 'tvConfirmPrise'", TextView.class);
    target.llayoutConfirmItems = Utils.findRequiredViewAsType(source, R.id.llayout_confirm_items, "field 'llayoutConfirmItems'", LinearLayout.class);
    target.tvOrderPrise = Utils.findRequiredViewAsType(source, R.id.tv_order_prise, "field 'tvOrderPrise'", TextView.class);
    target.tvLaveTime = Utils.findRequiredViewAsType(source, R.id.tv_lave_time, "field 'tvLaveTime'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    btnConfirmView = view;
    // The listener receives both this binding and the target activity.
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_my_card, "method 'onClickMyCard'");
    llMyCardView = view;
    view.setOnClickListener(new MyCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConfirmPrise = null;
    target.llayoutConfirmItems = null;
    target.tvOrderPrise = null;
    target.tvLaveTime = null;
    target.mTvDiscount = null;

    // Listeners are detached before the view references are dropped, so the views no longer point
    // back at the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llMyCardView.setOnClickListener(null);
    llMyCardView = null;

    this.target = null;
  }
}
