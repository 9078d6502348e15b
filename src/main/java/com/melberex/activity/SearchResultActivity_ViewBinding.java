/*
 * Wires a SearchResultActivity to its layout: the constructor assigns fifteen view fields from the
 * source view and attaches click listeners to eight views, each listener built from this binding
 * and the target. Four of the clickable views also fill a target field; the other four are kept
 * only in this binding's private fields. unbind clears every target field, removes all eight
 * listeners and forgets the target, and it throws if called a second time.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import weight.CommonEmptyView;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even when the target has no
   * field for it.
   */
  private View viewSearchMap;

  private View viewResultHead;

  private View viewSelectArea;

  private View viewDelete;

  private View viewSelectType;

  private View viewFloat;

  private View viewSelectSport;

  private View viewBack;

  @UiThread
  public SearchResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View and given its listener, and
    // where a field exists it is also cast to the field's type.
    View view;
    target.mXvSearchLayout = Utils.findRequiredViewAsType(source, R.id.refresh_search_layout, "field 'mXvSearchLayout'", RecyclerView.class);
    target.mSearchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'mSearchEmpty'", CommonEmptyView.class);
    target.mStatusBar = Utils.findRequiredViewAsType(source, R.id.statu_bar, "field 'mStatusBar'", ImageView.class);
    target.mSearchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'mSearchEtInput'", TextView.class);
    target.mTvSelectDivider = Utils.findRequiredViewAsType(source, R.id.tv_select_divider, "field 'mTvSelectDivider'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; the description names both so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_search_map, "field 'mIvSearchMap' and method 'onClick'");
    target.mIvSearchMap = Utils.castView(view, R.id.tv_search_map, "field 'mIvSearchMap'", ImageView.class);
    viewSearchMap = view;
    view.setOnClickListener(new SearchResultClickAction1(this, target));
    target.mTvSport = Utils.findRequiredViewAsType(source, R.id.tv_gyms_category, "field 'mTvSport'", TextView.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_gyms_area, "field 'mTvArea'", TextView.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.search_iv_delete, "field 'mIvDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new SearchResultClickAction2(this, target));
    target.mTvTypeDivider = Utils.findRequiredViewAsType(source, R.id.tv_type_divider, "field 'mTvTypeDivider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_type, "field 'mLlSelectTypeLayout' and method 'onClick'");
    target.mLlSelectTypeLayout = Utils.castView(view, R.id.ll_select_type, "field 'mLlSelectTypeLayout'", LinearLayout.class);
    viewSelectType = view;
    view.setOnClickListener(new SearchResultClickAction3(this, target));
    view = Utils.findRequiredView(source, R.id.ll_float, "field 'mLlFloat' and method 'onClick'");
    target.mLlFloat = Utils.castView(view, R.id.ll_float, "field 'mLlFloat'", LinearLayout.class);
    viewFloat = view;
    view.setOnClickListener(new SearchResultClickAction4(this, target));
    target.mTvIsNoHave = Utils.findRequiredViewAsType(source, R.id.tv_is_no_have, "field 'mTvIsNoHave'", TextView.class);
    target.mPfSearchResult = Utils.findRequiredViewAsType(source, R.id.pf_search_result, "field 'mPfSearchResult'", PtrClassicFrameLayout.class);
    // The result head, area, sport and back views have listeners but no target field, so only this
    // binding keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.fl_result_head, "method 'onClick'");
    viewResultHead = view;
    view.setOnClickListener(new SearchResultClickAction5(this, target));
    view = Utils.findRequiredView(source, R.id.ll_select_area, "method 'onClick'");
    viewSelectArea = view;
    view.setOnClickListener(new SearchResultClickAction6(this, target));
    view = Utils.findRequiredView(source, R.id.ll_select_sport, "method 'onClick'");
    viewSelectSport = view;
    view.setOnClickListener(new SearchResultClickAction7(this, target));
    view = Utils.findRequiredView(source, R.id.search_btn_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new SearchResultClickAction8(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXvSearchLayout = null;
    target.mSearchEmpty = null;
    target.mStatusBar = null;
    target.mSearchEtInput = null;
    target.mTvSelectDivider = null;
    target.mIvSearchMap = null;
    target.mTvSport = null;
    target.mTvArea = null;
    target.mTvSelectType = null;
    target.mIvDelete = null;
    target.mTvTypeDivider = null;
    target.mLlSelectTypeLayout = null;
    target.mLlFloat = null;
    target.mTvIsNoHave = null;
    target.mPfSearchResult = null;

    // Listeners are removed before the references are dropped, so the views stop routing clicks to
    // listeners built from this binding and the target.
    viewSearchMap.setOnClickListener(null);
    viewSearchMap = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
    viewFloat.setOnClickListener(null);
    viewFloat = null;
    viewResultHead.setOnClickListener(null);
    viewResultHead = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;
    viewSelectSport.setOnClickListener(null);
    viewSelectSport = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Clearing target last makes a repeated unbind hit the null check and throw.
    this.target = null;
  }
}
