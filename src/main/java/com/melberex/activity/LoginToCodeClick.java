/*
 * A debounced click listener: ButterKnife ignores rapid repeat clicks, and each accepted click
 * calls LoginActivity.onToCodeLogin.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginToCodeClick extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginToCodeClick(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onToCodeLogin();
    }
}
