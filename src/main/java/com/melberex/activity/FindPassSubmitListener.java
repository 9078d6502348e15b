/*
 * Submits a password reset once validateInput passes. It shows the loading dialog if one exists,
 * hashes the repeated new password, and calls UserApi.findPassword with the phone and code.
 * FindPassResetCallback handles the reply.
 */
package com.melberex.activity;

import android.view.View;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.http.util.HashUtil;

class FindPassSubmitListener implements View.OnClickListener {
    final FindPassActivity activity;

    FindPassSubmitListener(FindPassActivity findPassActivity) {
        this.activity = findPassActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.validateInput()) {
            // The dialog may be null, so the request still goes out without a spinner in that
            // case.
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.show();
            }
            String newPassAgain = HashUtil.hash(new StringBuffer(this.activity.newPassAgain).toString());
            UserApi.findPassword(this.activity, this.activity.phone, newPassAgain, this.activity.code, false, new FindPassResetCallback(this));
        }
    }
}
