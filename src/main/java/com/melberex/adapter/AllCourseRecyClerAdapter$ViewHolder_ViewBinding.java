/*
 * Fills and clears the nine view fields of AllCourseRecyClerAdapter.ViewHolder from a row view.
 * All lookups happen in the constructor, which also remembers the holder. unbind nulls each field
 * and then the holder, so only one unbind per binding succeeds.
 */
package com.melberex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class AllCourseRecyClerAdapter$ViewHolder_ViewBinding<T extends AllCourseRecyClerAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled. It is set to null after unbind, which is what marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public AllCourseRecyClerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must be present under source with the named class. Otherwise the lookup fails and
    // its error message names the quoted field.
    target.ivProductCover = Utils.findRequiredViewAsType(source, R.id.iv_product_cover, "field 'ivProductCover'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvAddressDetil = Utils.findRequiredViewAsType(source, R.id.tv_address_detil, "field 'tvAddressDetil'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvProductHui = Utils.findRequiredViewAsType(source, R.id.tv_product_hui, "field 'tvProductHui'", TextView.class);
    target.tvPrise = Utils.findRequiredViewAsType(source, R.id.tv_prise, "field 'tvPrise'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    // Bound as an ImageView, the type mTvDiscount is declared with in the holder.
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", ImageView.class);
    target.mLlDiscound = Utils.findRequiredViewAsType(source, R.id.ll_discound, "field 'mLlDiscound'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProductCover = null;
    target.tvProductTitle = null;
    target.tvAddressDetil = null;
    target.tvDistance = null;
    target.tvProductHui = null;
    target.tvPrise = null;
    target.ivRecommend = null;
    target.mTvDiscount = null;
    target.mLlDiscound = null;

    // Clearing the holder reference last is what makes the check above catch a repeated unbind.
    this.target = null;
  }
}
