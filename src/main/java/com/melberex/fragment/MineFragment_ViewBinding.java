/*
 * Binds MineFragment's fields to views of the inflated layout and routes clicks on its eleven
 * clickable rows to numbered listener objects. The constructor looks up each view by id, checks
 * its type and stores it on the target. Each clickable view is also kept in a private field so
 * unbind can detach its listener later. unbind clears the target's fields and listeners once; a
 * second call throws.
 */
package com.melberex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

/**
 * T lets a subclass of MineFragment be bound with the same code.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind; null marks the bindings as already released.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View reportView;
  private View cardsView;
  private View collectionView;
  private View messageView;
  private View yaoqingView;
  private View tomyinformationView;
  private View qrcodeView;
  private View aboutView;
  private View myOrderView;
  private View exitView;
  private View changeNetView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException with the given description when the id is not
    // in the layout, so a layout that drops any of these ids fails at bind time.
    View view;
    view = Utils.findRequiredView(source, R.id.llayout_report, "field 'llayoutReport' and method 'onClick'");
    // castView fails with that description if the view is not a LinearLayout.
    target.llayoutReport = Utils.castView(view, R.id.llayout_report, "field 'llayoutReport'", LinearLayout.class);
    reportView = view;
    // Each clickable view gets its own listener class, numbered in binding order; each listener is
    // given both this binding and the fragment.
    view.setOnClickListener(new MineClickListener1(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_cards, "field 'llayoutCards' and method 'onClick'");
    target.llayoutCards = Utils.castView(view, R.id.llayout_cards, "field 'llayoutCards'", LinearLayout.class);
    cardsView = view;
    view.setOnClickListener(new MineClickListener2(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_collection, "field 'llayoutCollection' and method 'onClick'");
    target.llayoutCollection = Utils.castView(view, R.id.llayout_collection, "field 'llayoutCollection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new MineClickListener3(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_message, "field 'llayoutMessage' and method 'onClick'");
    target.llayoutMessage = Utils.castView(view, R.id.llayout_message, "field 'llayoutMessage'", LinearLayout.class);
    messageView = view;
    view.setOnClickListener(new MineClickListener4(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_yaoqing, "field 'llayoutYaoqing' and method 'onClick'");
    target.llayoutYaoqing = Utils.castView(view, R.id.llayout_yaoqing, "field 'llayoutYaoqing'", LinearLayout.class);
    yaoqingView = view;
    view.setOnClickListener(new MineClickListener5(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_tomyinformation, "field 'llayoutTomyinformation' and method 'onClick'");
    target.llayoutTomyinformation = Utils.castView(view, R.id.llayout_tomyinformation, "field 'llayoutTomyinformation'", LinearLayout.class);
    tomyinformationView = view;
    view.setOnClickListener(new MineClickListener6(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_qrcode, "field 'llayoutQrcode' and method 'onClick'");
    target.llayoutQrcode = Utils.castView(view, R.id.llayout_qrcode, "field 'llayoutQrcode'", LinearLayout.class);
    qrcodeView = view;
    view.setOnClickListener(new MineClickListener7(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_about, "field 'llayoutAbout' and method 'onClick'");
    target.llayoutAbout = Utils.castView(view, R.id.llayout_about, "field 'llayoutAbout'", LinearLayout.class);
    aboutView = view;
    view.setOnClickListener(new MineClickListener8(this,target));
    // Views without click handling are looked up and typed in one step and are not kept by this
    // binding.
    target.tvLoginTip = Utils.findRequiredViewAsType(source, R.id.tv_login_tip, "field 'tvLoginTip'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    myOrderView = view;
    view.setOnClickListener(new MineClickListener9(this,target));
    view = Utils.findRequiredView(source, R.id.llayout_exit, "field 'llayoutExit' and method 'onClick'");
    target.llayoutExit = Utils.castView(view, R.id.llayout_exit, "field 'llayoutExit'", LinearLayout.class);
    exitView = view;
    view.setOnClickListener(new MineClickListener10(this,target));
    target.tvMessagenum = Utils.findRequiredViewAsType(source, R.id.tv_messagenum, "field 'tvMessagenum'", TextView.class);
    target.tvCardsnum = Utils.findRequiredViewAsType(source, R.id.tv_cardsnum, "field 'tvCardsnum'", TextView.class);
    target.tvCollectsnum = Utils.findRequiredViewAsType(source, R.id.tv_collectsnum, "field 'tvCollectsnum'", TextView.class);
    target.ivMessageRed = Utils.findRequiredViewAsType(source, R.id.iv_message_red, "field 'ivMessageRed'", ImageView.class);
    target.tvAppId = Utils.findRequiredViewAsType(source, R.id.tv_app_id, "field 'tvAppId'", TextView.class);
    target.mTvRemind = Utils.findRequiredViewAsType(source, R.id.tv_pay_remind, "field 'mTvRemind'", TextView.class);
    // These two fields are plain View, so no cast is needed.
    target.mLineInvite = Utils.findRequiredView(source, R.id.line_invite, "field 'mLineInvite'");
    target.mTempView = Utils.findRequiredView(source, R.id.temp_view, "field 'mTempView'");
    target.nFlPhoneAndStr = Utils.findRequiredViewAsType(source, R.id.fl_phone_and_str, "field 'nFlPhoneAndStr'", FrameLayout.class);
    // The layout must declare a LinearLayout, or a subclass, under tv_change_net, or the cast
    // below fails.
    view = Utils.findRequiredView(source, R.id.tv_change_net, "field 'mLlChangeNet' and method 'onClick'");
    target.mLlChangeNet = Utils.castView(view, R.id.tv_change_net, "field 'mLlChangeNet'", LinearLayout.class);
    changeNetView = view;
    view.setOnClickListener(new MineClickListener11(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used so the null check and the clearing work on one reference.
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Target fields are cleared first, so the fragment drops its references to the views of the
    // released hierarchy.
    target.llayoutReport = null;
    target.llayoutCards = null;
    target.llayoutCollection = null;
    target.llayoutMessage = null;
    target.llayoutYaoqing = null;
    target.llayoutTomyinformation = null;
    target.llayoutQrcode = null;
    target.llayoutAbout = null;
    target.tvLoginTip = null;
    target.profileImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llMyOrder = null;
    target.llayoutExit = null;
    target.tvMessagenum = null;
    target.tvCardsnum = null;
    target.tvCollectsnum = null;
    target.ivMessageRed = null;
    target.tvAppId = null;
    target.mTvRemind = null;
    target.mLineInvite = null;
    target.mTempView = null;
    target.nFlPhoneAndStr = null;
    target.mLlChangeNet = null;

    // Removing the listeners means the views no longer hold the listener objects that were built
    // with the fragment.
    reportView.setOnClickListener(null);
    reportView = null;
    cardsView.setOnClickListener(null);
    cardsView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    tomyinformationView.setOnClickListener(null);
    tomyinformationView = null;
    qrcodeView.setOnClickListener(null);
    qrcodeView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    changeNetView.setOnClickListener(null);
    changeNetView = null;

    // Clearing target last makes any further unbind reach the exception above.
    this.target = null;
  }
}
