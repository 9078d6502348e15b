/*
 * Binds GymsActivity's view pager and radio group to views under the given root and wires the
 * right title image to an ImgRightClickListener. unbind clears these references and may be called
 * only once.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.CustomViewPager;

public class GymsActivity_ViewBinding<T extends GymsActivity> implements Unbinder {
  protected T target;

  private View ivImgRightView;

  @UiThread
  public GymsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustomViewPager, naming the field in the
    // message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.rgLayout = Utils.findRequiredViewAsType(source, R.id.rg_layout, "field 'rgLayout'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_img_right, "method 'onImgRightClick'");
    ivImgRightView = view;
    view.setOnClickListener(new ImgRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.rgLayout = null;

    // The listener is removed before the view reference is released.
    ivImgRightView.setOnClickListener(null);
    ivImgRightView = null;

    this.target = null;
  }
}
