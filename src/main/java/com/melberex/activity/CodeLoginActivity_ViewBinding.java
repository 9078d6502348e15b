/*
 * Binds CodeLoginActivity's views by id, gives the get-code, login and password-login views click
 * listeners, and detaches everything on unbind. Each clickable view is also kept in its own field
 * so that unbind can remove its listener after the target's fields are nulled. Utils throws if a
 * required view is missing or has the wrong type, naming the field or method from the description
 * string.
 */
package com.melberex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melberex.R;

import weight.TimeButton;

public class CodeLoginActivity_ViewBinding<T extends CodeLoginActivity> implements Unbinder {
  protected T target;

  /**
   * These three view fields exist only so that unbind can clear their listeners.
   */
  private View viewGetcode;

  private View viewLogin;

  private View viewLoginByPsw;

  @UiThread
  public CodeLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btnGetcode' and method 'onClick'");
    target.btnGetcode = Utils.castView(view, R.id.btn_getcode, "field 'btnGetcode'", TimeButton.class);
    viewGetcode = view;
    // Each clickable view gets a separate listener object that holds this binding and the target.
    view.setOnClickListener(new CodeLoginFirstClickAction(this,target));
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener( new CodeLoginSecondClickAction(this,target));
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_by_psw, "field 'mLoginByPsw' and method 'onClick'");
    target.mLoginByPsw = Utils.castView(view, R.id.login_by_psw, "field 'mLoginByPsw'", TextView.class);
    viewLoginByPsw = view;
    view.setOnClickListener(new CodeLoginThirdClickAction(this,target));
  }

    @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.btnGetcode = null;
    target.etCode = null;
    target.btnLogin = null;
    target.tvTips = null;
    target.mLoginByPsw = null;

    // Removing the listeners stops the views from referencing this binding and, through it, the
    // target.
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLoginByPsw.setOnClickListener(null);
    viewLoginByPsw = null;

    this.target = null;
  }
}
