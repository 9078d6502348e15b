/*
 * Fills the mTvCity field of a CityAdapter.ViewHolder with the row's tv_city TextView, which must
 * exist. unbind clears that field and the stored target, and the cleared target is how a second
 * unbind is detected and rejected with IllegalStateException.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class CityAdapter$ViewHolder_ViewBinding<T extends CityAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CityAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCity = null;

    this.target = null;
  }
}
