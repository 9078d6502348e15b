/*
 * Connects SeatChoseActivity's bound fields to views found in source and wires the tv_order view
 * to a SeatChoseClickAction that holds this binding and the activity. Butter Knife's findRequired
 * helpers throw when a view is missing or of the wrong type, so the layout must contain every id
 * listed here. unbind reverses this: it nulls the fields, detaches the click listener and clears
 * target, so a second call throws.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import weight.HorizontalListView;
import weight.MyHroScrollView;

public class SeatChoseActivity_ViewBinding<T extends SeatChoseActivity>
  implements Unbinder
{
  protected T target;
  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View orderView;
  
  @UiThread
  public SeatChoseActivity_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.mHv1 = ((HorizontalScrollView)Utils.findRequiredViewAsType(source, com.melberex.R.id.hv_1, "field 'mHv1'", HorizontalScrollView.class));
    target.mMvSeat = ((MyHroScrollView)Utils.findRequiredViewAsType(source, com.melberex.R.id.mv_seat, "field 'mMvSeat'", MyHroScrollView.class));
    target.mLlTime = ((LinearLayout)Utils.findRequiredViewAsType(source, com.melberex.R.id.ll_time, "field 'mLlTime'", LinearLayout.class));
    target.mLlGymNumber = ((LinearLayout)Utils.findRequiredViewAsType(source, com.melberex.R.id.ll_gym_number, "field 'mLlGymNumber'", LinearLayout.class));
    target.mLlSeatItem = ((LinearLayout)Utils.findRequiredViewAsType(source, com.melberex.R.id.ll_seat_item, "field 'mLlSeatItem'", LinearLayout.class));
    target.mRvSeatSelected = ((RecyclerView)Utils.findRequiredViewAsType(source, com.melberex.R.id.rv_seat_selected, "field 'mRvSeatSelected'", RecyclerView.class));
    target.mLlSeatOrderLayout = ((LinearLayout)Utils.findRequiredViewAsType(source, com.melberex.R.id.ll_seat_order_layout, "field 'mLlSeatOrderLayout'", LinearLayout.class));
    target.mTvSeatPrice = ((TextView)Utils.findRequiredViewAsType(source, com.melberex.R.id.tv_seat_price, "field 'mTvSeatPrice'", TextView.class));
    target.mHvSeatTab = ((HorizontalListView)Utils.findRequiredViewAsType(source, com.melberex.R.id.hv_seat_tab, "field 'mHvSeatTab'", HorizontalListView.class));
    target.mSvVertical = ((ScrollView)Utils.findRequiredViewAsType(source, com.melberex.R.id.sv_seat_all, "field 'mSvVertical'", ScrollView.class));
    // source is reused to hold the order view. The quoted text names the bound method in Butter
    // Knife's error message if the view is missing.
    source = Utils.findRequiredView(source, com.melberex.R.id.tv_order, "method 'onClick'");
    this.orderView = source;
    source.setOnClickListener(new SeatChoseClickAction(this,target));
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // target is null only after an earlier unbind call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.mHv1 = null;
    target.mMvSeat = null;
    target.mLlTime = null;
    target.mLlGymNumber = null;
    target.mLlSeatItem = null;
    target.mRvSeatSelected = null;
    target.mLlSeatOrderLayout = null;
    target.mTvSeatPrice = null;
    target.mHvSeatTab = null;
    target.mSvVertical = null;
    this.orderView.setOnClickListener(null);
    this.orderView = null;
    this.target = null;
  }
}
