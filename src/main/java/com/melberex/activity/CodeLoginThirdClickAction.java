/*
 * A third debounced bridge from CodeLoginActivity_ViewBinding. Like the other two, it hands the
 * clicked view to the shared CodeLoginActivity.onClick.
 */
package com.melberex.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodeLoginThirdClickAction extends DebouncingOnClickListener {
    final CodeLoginActivity_ViewBinding binding;
    final CodeLoginActivity activity;

    CodeLoginThirdClickAction(CodeLoginActivity_ViewBinding codeLoginActivity_ViewBinding, CodeLoginActivity codeLoginActivity) {
        this.binding = codeLoginActivity_ViewBinding;
        this.activity = codeLoginActivity;
    }

    @Override
    public void doClick(View p0) {
        this.activity.onClick(p0);
    }
}
