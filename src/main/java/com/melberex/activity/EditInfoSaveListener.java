/*
 * Validates the nickname field before saving. Input is trimmed, so whitespace-only text counts as
 * empty and shows the "please enter" prompt. Otherwise it calls requestUpdate with the Nickname
 * field.
 */
package com.melberex.activity;

import android.view.View;

import com.classic.okhttp.model.ApiEnums;
import util.StringUtils;
import com.classic.okhttp.http.util.AppLogger;

class EditInfoSaveListener implements View.OnClickListener {
    final EditInfoActivity activity;

    EditInfoSaveListener(EditInfoActivity editInfoActivity) {
        this.activity = editInfoActivity;
    }

    @Override
    public void onClick(View v) {
        String str = this.activity.etValue.getText().toString().trim();
        if (StringUtils.isEmpty(str)) {
            AppLogger.show(this.activity.context, "请输入");
        } else {
            this.activity.requestUpdate(ApiEnums.ProfileField.Nickname, str);
        }
    }
}
