/*
 * Connects the order detail layout to OrderDetailActivity. Each id is looked up in source and
 * stored on a field of the target, and four views also get a click listener built from this
 * binding and the target. References to those four views are kept in this class, so unbind can
 * detach their listeners after nulling every target field. Lookup throws if an id is missing, so
 * the layout must contain all of these ids.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These are the views whose listeners unbind must clear: the gym name text, the pay row, the
   * card row and the revert-rule row.
   */
  private View viewOrderGymName;

  private View viewTruePay;

  private View viewCard;

  private View viewRevertRule;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the raw lookup until the view is cast to the field
    // type and kept for unbind.
    View view;
    target.mTvLaveTime = Utils.findRequiredViewAsType(source, R.id.tv_lave_time, "field 'mTvLaveTime'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    // The description names both the field and the click method, so a lookup failure message
    // points at both.
    view = Utils.findRequiredView(source, R.id.tv_order_gym_name, "field 'mTvOrderGymName' and method 'go_gym_detail'");
    target.mTvOrderGymName = Utils.castView(view, R.id.tv_order_gym_name, "field 'mTvOrderGymName'", TextView.class);
    viewOrderGymName = view;
    view.setOnClickListener(new GoGymDetailClickAction(this,target));
    target.mTvCodeStr = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCodeStr'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_true_pay, "field 'mLlTruePay' and method 'onClick'");
    target.mLlTruePay = Utils.castView(view, R.id.ll_true_pay, "field 'mLlTruePay'", LinearLayout.class);
    viewTruePay = view;
    view.setOnClickListener(new ButterknifeOnClickAction(this,target));
    target.mLlOrderDetailAdd = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_add, "field 'mLlOrderDetailAdd'", LinearLayout.class);
    target.mTvConfirmDiscount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_discount, "field 'mTvConfirmDiscount'", TextView.class);
    target.mLlOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'mLlOrderNumber'", LinearLayout.class);
    target.mTvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'mTvActualPrice'", TextView.class);
    target.mRlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'mRlCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_card, "field 'mRlCard' and method 'goMyCard'");
    target.mRlCard = Utils.castView(view, R.id.rl_card, "field 'mRlCard'", RelativeLayout.class);
    viewCard = view;
    view.setOnClickListener(new MyCardClickAction(this,target));
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'mTvCardName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    target.mRlDetailActualPrice = Utils.findRequiredViewAsType(source, R.id.rl_detail_actual_pay, "field 'mRlDetailActualPrice'", RelativeLayout.class);
    target.mTvDetailActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_deatil_actual_price, "field 'mTvDetailActualPrice'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mViewDetailActualPrice = Utils.findRequiredView(source, R.id.view_detail_pay_actual, "field 'mViewDetailActualPrice'");
    target.mIvDiscountGo = Utils.findRequiredViewAsType(source, R.id.iv_discount_go, "field 'mIvDiscountGo'", ImageView.class);
    target.mTvRevertRule = Utils.findRequiredViewAsType(source, R.id.tv_revert_rule, "field 'mTvRevertRule'", TextView.class);
    target.mIvRevertIcon = Utils.findRequiredViewAsType(source, R.id.iv_revert_icon, "field 'mIvRevertIcon'", ImageView.class);
    // The revert-rule row has no field on the target; it is looked up only to attach its listener,
    // so unbind clears only that listener for it.
    view = Utils.findRequiredView(source, R.id.ll_revert_rule, "method 'onRevertClick'");
    viewRevertRule = view;
    view.setOnClickListener(new RevertClickAction(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvLaveTime = null;
    target.mTvOrderPrice = null;
    target.mTvOrderGymName = null;
    target.mTvCodeStr = null;
    target.mTvCreateTime = null;
    target.mTvProjectName = null;
    target.mLlTruePay = null;
    target.mLlOrderDetailAdd = null;
    target.mTvConfirmDiscount = null;
    target.mLlOrderNumber = null;
    target.mTvActualPrice = null;
    target.mRlCode = null;
    target.mRlCard = null;
    target.mTvOrderId = null;
    target.mTvPayWay = null;
    target.mTvCardName = null;
    target.mTvCount = null;
    target.mIvCode = null;
    target.mRlDetailActualPrice = null;
    target.mTvDetailActualPrice = null;
    target.mViewDetailActualPrice = null;
    target.mIvDiscountGo = null;
    target.mTvRevertRule = null;
    target.mIvRevertIcon = null;

    // The views kept in this class are used here because the target fields were just nulled and
    // the revert row never had one.
    viewOrderGymName.setOnClickListener(null);
    viewOrderGymName = null;
    viewTruePay.setOnClickListener(null);
    viewTruePay = null;
    viewCard.setOnClickListener(null);
    viewCard = null;
    viewRevertRule.setOnClickListener(null);
    viewRevertRule = null;

    // Clearing target last makes a later unbind fail the null check at the top.
    this.target = null;
  }
}
