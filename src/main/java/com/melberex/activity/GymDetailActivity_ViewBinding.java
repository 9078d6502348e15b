/*
 * Binds the views of a GymDetailActivity layout into the activity's fields, attaches click
 * listeners, and later undoes all of it. The constructor finds each view by resource id inside the
 * given source view, casts it to the field's type and stores it on the target. Seven clickable
 * views are also kept in private fields so that unbind can detach their listeners. After
 * construction, unbind may run once: it nulls every bound field on the target, clears those
 * listeners and drops the target, and a second call throws.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.CustomViewPager;
import weight.ExpandableTextView;
import weight.GradationScrollView;
import weight.MyListView;
import weight.XCFlowLayout;

/**
 * The type parameter lets one binder class fill the fields of GymDetailActivity or any subclass of
 * it.
 */
public class GymDetailActivity_ViewBinding<T extends GymDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as "already unbound".
   */
  protected T target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can remove its click listener;
   * all seven are set in the constructor and nowhere else.
   */
  private View viewGymPhone;

  private View viewGymPhoneBig;

  private View viewNoTrue;

  private View viewGymAdress;

  private View viewBack;

  private View viewCollect;

  private View viewGymShare;

  @UiThread
  public GymDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view; each one is copied into its own field
    // before the next lookup overwrites it.
    View view;
    target.mTitlelayout = Utils.findRequiredViewAsType(source, R.id.rl_tile, "field 'mTitlelayout'", RelativeLayout.class);
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", GradationScrollView.class);
    target.mRvGymImag = Utils.findRequiredViewAsType(source, R.id.rv_gym_img, "field 'mRvGymImag'", RecyclerView.class);
    // For clickable views, lookup and cast are split so the raw View can be both stored for unbind
    // and given a listener built with this binder and the target.
    view = Utils.findRequiredView(source, R.id.tv_gym_phone, "field 'mTvGymPhone' and method 'onClick'");
    target.mTvGymPhone = Utils.castView(view, R.id.tv_gym_phone, "field 'mTvGymPhone'", TextView.class);
    viewGymPhone = view;
    view.setOnClickListener(new GymDetailBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_gym_phone_big, "field 'mTvGymhoneBig' and method 'onClick'");
    target.mTvGymhoneBig = Utils.castView(view, R.id.tv_gym_phone_big, "field 'mTvGymhoneBig'", TextView.class);
    viewGymPhoneBig = view;
    view.setOnClickListener(new GymDetailShareClickListener(this, target));
    target.mTvGymIntro = Utils.findRequiredViewAsType(source, R.id.tv_gym_intro, "field 'mTvGymIntro'", ExpandableTextView.class);
    target.mTlOrder = Utils.findRequiredViewAsType(source, R.id.tl_order, "field 'mTlOrder'", TabLayout.class);
    target.mVpGymOrder = Utils.findRequiredViewAsType(source, R.id.vp_gym_order, "field 'mVpGymOrder'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_no_true, "field 'mTvNoTrue' and method 'doReport'");
    target.mTvNoTrue = Utils.castView(view, R.id.tv_no_true, "field 'mTvNoTrue'", TextView.class);
    viewNoTrue = view;
    view.setOnClickListener(new GymDetailReportClickListener(this, target));
    target.mIvDetailNg = Utils.findRequiredViewAsType(source, R.id.iv_detail_ng, "field 'mIvDetailNg'", ImageView.class);
    target.mTvGymName = Utils.findRequiredViewAsType(source, R.id.tv_gym_name, "field 'mTvGymName'", TextView.class);
    target.mTvGymAdress = Utils.findRequiredViewAsType(source, R.id.tv_gym_adress, "field 'mTvGymAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_gym_adress, "field 'mLlGymAdress' and method 'onClick'");
    target.mLlGymAdress = Utils.castView(view, R.id.ll_gym_adress, "field 'mLlGymAdress'", LinearLayout.class);
    viewGymAdress = view;
    view.setOnClickListener(new GymDetailOnClick(this, target));
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mLlLables = Utils.findRequiredViewAsType(source, R.id.ll_lables, "field 'mLlLables'", XCFlowLayout.class);
    target.mLlGymIntro = Utils.findRequiredViewAsType(source, R.id.ll_gym_intro, "field 'mLlGymIntro'", LinearLayout.class);
    target.mLLGymNotice = Utils.findRequiredViewAsType(source, R.id.ll_gym_notice, "field 'mLLGymNotice'", LinearLayout.class);
    target.mLLOrderGym = Utils.findRequiredViewAsType(source, R.id.ll_order_gym, "field 'mLLOrderGym'", LinearLayout.class);
    target.mMvOnlineCourse = Utils.findRequiredViewAsType(source, R.id.mv_online_course, "field 'mMvOnlineCourse'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickTitle'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new GymDetailTitleClick(this, target));
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvOnlineCourse = Utils.findRequiredViewAsType(source, R.id.tv_online_course, "field 'mTvOnlineCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onClickTitle'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    viewCollect = view;
    view.setOnClickListener(new GymDetailTitleClickExtra(this, target));
    view = Utils.findRequiredView(source, R.id.iv_gym_share, "field 'mIvGymShare' and method 'onClick'");
    target.mIvGymShare = Utils.castView(view, R.id.iv_gym_share, "field 'mIvGymShare'", ImageView.class);
    viewGymShare = view;
    view.setOnClickListener(new GymDetailClickSecond(this, target));
    // mViewTitle, mViewNoticeLine and mOnlineCourse are bound as plain View with no cast, so any
    // view class at these ids is accepted.
    target.mViewTitle = Utils.findRequiredView(source, R.id.view_tile, "field 'mViewTitle'");
    target.mStatuBar = Utils.findRequiredViewAsType(source, R.id.statu_bar, "field 'mStatuBar'", ImageView.class);
    target.mLLPhoneOrder = Utils.findRequiredViewAsType(source, R.id.ll_phone_order, "field 'mLLPhoneOrder'", LinearLayout.class);
    target.mLLNoticeOut = Utils.findRequiredViewAsType(source, R.id.ll_notice_out, "field 'mLLNoticeOut'", LinearLayout.class);
    target.mViewNoticeLine = Utils.findRequiredView(source, R.id.view_notice_line, "field 'mViewNoticeLine'");
    target.mTvGymPhoto = Utils.findRequiredViewAsType(source, R.id.tv_gym_photo, "field 'mTvGymPhoto'", TextView.class);
    target.mOnlineCourse = Utils.findRequiredView(source, R.id.view_online_course, "field 'mOnlineCourse'");
    target.mLlBuyHistoryLayoyt = Utils.findRequiredViewAsType(source, R.id.ll_history_buy_layout, "field 'mLlBuyHistoryLayoyt'", LinearLayout.class);
    target.mLlBuyHistory = Utils.findRequiredViewAsType(source, R.id.ll_buy_history, "field 'mLlBuyHistory'", LinearLayout.class);
    target.mTvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'mTvBuyNum'", TextView.class);
    target.mLLGymService = Utils.findRequiredViewAsType(source, R.id.ll_gym_service, "field 'mLLGymService'", LinearLayout.class);
    target.mLlServiceTime = Utils.findRequiredViewAsType(source, R.id.ll_service_time, "field 'mLlServiceTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after clearing, fails fast here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlelayout = null;
    target.mSv = null;
    target.mRvGymImag = null;
    target.mTvGymPhone = null;
    target.mTvGymhoneBig = null;
    target.mTvGymIntro = null;
    target.mTlOrder = null;
    target.mVpGymOrder = null;
    target.mTvNoTrue = null;
    target.mIvDetailNg = null;
    target.mTvGymName = null;
    target.mTvGymAdress = null;
    target.mLlGymAdress = null;
    target.mTvServiceTime = null;
    target.mLlLables = null;
    target.mLlGymIntro = null;
    target.mLLGymNotice = null;
    target.mLLOrderGym = null;
    target.mMvOnlineCourse = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvOnlineCourse = null;
    target.mIvCollect = null;
    target.mIvGymShare = null;
    target.mViewTitle = null;
    target.mStatuBar = null;
    target.mLLPhoneOrder = null;
    target.mLLNoticeOut = null;
    target.mViewNoticeLine = null;
    target.mTvGymPhoto = null;
    target.mOnlineCourse = null;
    target.mLlBuyHistoryLayoyt = null;
    target.mLlBuyHistory = null;
    target.mTvBuyNum = null;
    target.mLLGymService = null;
    target.mLlServiceTime = null;

    // Listeners come off after the fields are cleared. This order is free because these references
    // belong to the binder, not the target. Afterwards the views no longer hold the listener
    // objects, which were built with the target.
    viewGymPhone.setOnClickListener(null);
    viewGymPhone = null;
    viewGymPhoneBig.setOnClickListener(null);
    viewGymPhoneBig = null;
    viewNoTrue.setOnClickListener(null);
    viewNoTrue = null;
    viewGymAdress.setOnClickListener(null);
    viewGymAdress = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewGymShare.setOnClickListener(null);
    viewGymShare = null;

    // Clearing the target last marks the binder as unbound for the check above.
    this.target = null;
  }
}
