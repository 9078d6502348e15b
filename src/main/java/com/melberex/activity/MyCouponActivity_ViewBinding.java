/*
 * Binds MyCouponActivity's code input, add button, list and empty view to views under the given
 * root, and wires the add button to a TvAddClickListener. unbind clears the fields and the
 * listener and may run only once.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.CommonEmptyView;

public class MyCouponActivity_ViewBinding<T extends MyCouponActivity> implements Unbinder {
  protected T target;

  private View tvAddView;

  @UiThread
  public MyCouponActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etKouling = Utils.findRequiredViewAsType(source, R.id.et_kouling, "field 'etKouling'", EditText.class);
    View view;
    // One lookup serves both the tvAdd field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    // castView throws if the found view is not a TextView, naming tvAdd in the message.
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new TvAddClickListener(this, target));
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etKouling = null;
    target.tvAdd = null;
    target.listview = null;
    target.searchEmpty = null;

    // The click listener is detached before tvAddView is dropped, so the button no longer holds
    // this binding or the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;

    this.target = null;
  }
}
