/*
 * Connects a FirstEditPassActivity to its layout. The constructor fills the activity's four view
 * fields by id and hooks a click listener to the submit text view. unbind clears them again, and
 * can run only once.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.melberex.R;

public class FirstEditPassActivity_ViewBinding<T extends FirstEditPassActivity> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public FirstEditPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.etNewpass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
    target.etNewpassAgain = Utils.findRequiredViewAsType(source, R.id.et_newpass_again, "field 'etNewpassAgain'", EditText.class);
    // Kept in clickView so unbind can detach the listener. A missing id throws, naming the field
    // and method in the message.
    clickView = Utils.findRequiredView(source, R.id.tv_gym_phone_big, "field 'tvGymPhoneBig' and method 'onClick'");
    target.tvGymPhoneBig = Utils.castView(clickView, R.id.tv_gym_phone_big, "field 'tvGymPhoneBig'", TextView.class);
    clickView.setOnClickListener(new FirstEditPassClickListener(this, target));
    // The back icon is only looked up here; the activity sets its listener itself in initData.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etNewpass = null;
    target.etNewpassAgain = null;
    target.tvGymPhoneBig = null;
    target.mIvBack = null;

    // Removes the listener built with this binding and the activity before the references are
    // cleared.
    clickView.setOnClickListener(null);
    clickView = null;
    this.target = null;
  }
}
