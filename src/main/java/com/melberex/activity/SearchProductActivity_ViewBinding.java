/*
 * Connects a SearchProductActivity to its layout: the constructor finds the search view, result
 * list, empty-state view and refresh layout by id in the source view, casts each to its declared
 * type and assigns it to the activity's field. unbind sets those four fields back to null and
 * drops the target, so the activity no longer holds the views. Calling unbind again throws
 * IllegalStateException.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melberex.R;

import weight.CommonEmptyView;
import weight.SearchView;

public class SearchProductActivity_ViewBinding<T extends SearchProductActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchProductActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSvSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'mSvSearch'", SearchView.class);
    target.mLvSearchResults = Utils.findRequiredViewAsType(source, R.id.lv_search_results, "field 'mLvSearchResults'", ListView.class);
    target.mSearchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'mSearchEmpty'", CommonEmptyView.class);
    target.mBlSearch = Utils.findRequiredViewAsType(source, R.id.bl_search, "field 'mBlSearch'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSvSearch = null;
    target.mLvSearchResults = null;
    target.mSearchEmpty = null;
    target.mBlSearch = null;

    this.target = null;
  }
}
