/*
 * Binds ProductDetailsActivity's three ButterKnife views: the constructor looks up the list,
 * collect icon and share icon in source and stores them in the target's fields, and unbind clears
 * them.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProductDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw when a view is missing or has another type, so a layout lacking any
    // of these ids fails at bind time.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", ListView.class);
    target.mIvImgCollect = Utils.findRequiredViewAsType(source, R.id.iv_img_right, "field 'mIvImgCollect'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_img_right_right, "field 'mIvShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.mIvImgCollect = null;
    target.mIvShare = null;

    this.target = null;
  }
}
