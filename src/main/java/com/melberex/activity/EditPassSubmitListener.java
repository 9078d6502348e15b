/*
 * Reads the old password, the new password and its confirmation, trimmed, into fields on the
 * activity. It rejects the input if any field is empty or the two new entries differ, and
 * otherwise sends hashed values through requestChangePass.
 */
package com.melberex.activity;

import android.view.View;

import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.http.util.HashUtil;
import util.StringUtils;

class EditPassSubmitListener implements View.OnClickListener {
    final EditPassActivity activity;

    EditPassSubmitListener(EditPassActivity editPassActivity) {
        this.activity = editPassActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.password = this.activity.etPassword.getText().toString().trim();
        this.activity.newPassword = this.activity.etNewpass.getText().toString().trim();
        this.activity.confirmPassword = this.activity.etNewpassAgain.getText().toString().trim();
        // The empty check comes first, so blank input always gets the "enter password" prompt
        // rather than the mismatch message.
        if (StringUtils.isEmpty(this.activity.password) || StringUtils.isEmpty(this.activity.newPassword) || StringUtils.isEmpty(this.activity.confirmPassword)) {
            AppLogger.show(this.activity.context, "请输入密码");
        } else if (this.activity.newPassword.equals(this.activity.confirmPassword)) {
            // After the equality check, confirmPassword equals newPassword, so hashing either
            // gives the same second argument. Both passwords are hashed through HashUtil before
            // they leave the screen.
            this.activity.requestChangePass(HashUtil.hash(new StringBuffer(this.activity.password).toString()), HashUtil.hash(new StringBuffer(this.activity.confirmPassword).toString()));
        } else {
            AppLogger.show(this.activity.context, "两次密码不一致");
        }
    }
}
