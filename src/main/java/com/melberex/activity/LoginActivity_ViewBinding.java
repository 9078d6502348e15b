/*
 * ButterKnife view binding for LoginActivity. The constructor looks up each required view in
 * source, stores it on the target's fields and attaches the two click listeners. unbind then
 * clears fields, listeners and target, and may run only once.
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

/**
 * Binds the views of LoginActivity: btn_login goes to onClick(), yan_zhen to onToCodeLogin().
 * unbind reverses this.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The view is kept so that unbind can detach its listener; the target's btnLogin field is
   * cleared separately.
   */
  private View viewLogin;

  private View viewYanZhen;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired calls throw IllegalStateException, with the description text,
    // when the id is missing from the layout. A renamed id therefore fails at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // Each clickable view is found once, then cast for the target's field and kept for removing
    // its listener later.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewLogin = view;
    // The listener receives both this binding and the target.
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.yan_zhen, "field 'yanZhen' and method 'onToCodeLogin'");
    target.yanZhen = Utils.castView(view, R.id.yan_zhen, "field 'yanZhen'", TextView.class);
    viewYanZhen = view;
    view.setOnClickListener(new LoginToCodeClick(this, target));
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.yanZhen = null;
    target.tvTips = null;

    // The listeners reference the target, so they are detached before the views are let go.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewYanZhen.setOnClickListener(null);
    viewYanZhen = null;

    this.target = null;
  }
}
