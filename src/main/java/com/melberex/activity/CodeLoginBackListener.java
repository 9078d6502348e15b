/*
 * Closes the code-login screen by calling onBackPressed when the attached view is clicked.
 */
package com.melberex.activity;

import android.view.View;

class CodeLoginBackListener implements View.OnClickListener {
    final CodeLoginActivity activity;

    CodeLoginBackListener(CodeLoginActivity codeLoginActivity) {
        this.activity = codeLoginActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
