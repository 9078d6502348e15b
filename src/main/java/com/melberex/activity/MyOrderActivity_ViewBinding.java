/*
 * Looks up the order ListView, the BGARefreshLayout and the empty-state view of MyOrderActivity by
 * id and assigns them to its fields. The lookup throws if an id is missing or the view has another
 * type. unbind nulls those fields and may be called only once, because the cleared target makes a
 * second call throw.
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

public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLvMyOrder = Utils.findRequiredViewAsType(source, R.id.lv_my_order, "field 'mLvMyOrder'", ListView.class);
    target.mBlOrder = Utils.findRequiredViewAsType(source, R.id.bl_order, "field 'mBlOrder'", BGARefreshLayout.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", CommonEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLvMyOrder = null;
    target.mBlOrder = null;
    target.searchEmpty = null;

    this.target = null;
  }
}
