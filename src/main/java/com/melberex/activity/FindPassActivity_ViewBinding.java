/*
 * Connects a FindPassActivity to its layout. The constructor looks up five views by id, stores
 * them in the activity's fields and hooks a click listener onto the code button. unbind undoes all
 * of it, and only once.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melberex.R;

import weight.TimeButton;

public class FindPassActivity_ViewBinding<T extends FindPassActivity> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public FindPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The button's view is kept in clickView so unbind can remove its listener later.
    // findRequiredView throws if the id is not in source, putting the quoted text in the message.
    clickView = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    target.btnGetcode = Utils.castView(clickView, R.id.btn_getcode, "field 'btnGetcode'", TimeButton.class);
    clickView.setOnClickListener(new FindPassClickListener(this, target));
    target.etNewpass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
    target.etNewpassAgain = Utils.findRequiredViewAsType(source, R.id.et_newpass_again, "field 'etNewpassAgain'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etCode = null;
    target.btnGetcode = null;
    target.etNewpass = null;
    target.etNewpassAgain = null;

    // Drops the listener that was built with this binding and the activity.
    clickView.setOnClickListener(null);
    clickView = null;
    this.target = null;
  }
}
