/*
 * Binds EditPassActivity's three password fields and the find-password link, and gives the link a
 * click listener. The link view is kept in its own field so that unbind can remove its listener
 * after the target fields are nulled. A missing view makes Utils throw, and unbinding twice throws
 * IllegalStateException.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

public class EditPassActivity_ViewBinding<T extends EditPassActivity> implements Unbinder {
  protected T target;

  private View viewFindPass;

  @UiThread
  public EditPassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etNewpass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
    target.etNewpassAgain = Utils.findRequiredViewAsType(source, R.id.et_newpass_again, "field 'etNewpassAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_find_pass, "field 'tvFindPass' and method 'onClick'");
    target.tvFindPass = Utils.castView(view, R.id.tv_find_pass, "field 'tvFindPass'", TextView.class);
    viewFindPass = view;
    // The listener object holds both this binding and the target, which is why unbind detaches it.
    view.setOnClickListener( new EditPassClickAction(this,target));
  }

    @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPassword = null;
    target.etNewpass = null;
    target.etNewpassAgain = null;
    target.tvFindPass = null;

    viewFindPass.setOnClickListener(null);
    viewFindPass = null;

    this.target = null;
  }
}
