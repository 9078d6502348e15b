/*
 * Looks up CollectionActivity's pager and tab layout by id at bind time and nulls both on unbind.
 * A missing or wrongly typed view makes Utils throw.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.CustomViewPager;

public class CollectionActivity_ViewBinding<T extends CollectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mVpCollection = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mVpCollection'", CustomViewPager.class);
    target.mTabCollection = Utils.findRequiredViewAsType(source, R.id.tab_collection, "field 'mTabCollection'", TabLayout.class);
  }

    @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared below, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpCollection = null;
    target.mTabCollection = null;

    this.target = null;
  }
}
