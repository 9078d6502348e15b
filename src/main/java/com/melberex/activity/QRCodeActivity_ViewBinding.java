/*
 * ButterKnife binding for QRCodeActivity: the constructor finds tv_number and iv_qrcode in source
 * and assigns them to the activity, and unbind sets both back to null.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QRCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise clear already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.ivQrcode = null;

    this.target = null;
  }
}
