/*
 * Handles the version check result. When the action is neither None nor Newest, it shows an update
 * dialog whose positive button opens the download page. A Force action clears autoStart and sets
 * pendingFlag, which hides the negative button so the update cannot be declined. Errors show their
 * message; failures are ignored.
 */
package com.melberex.activity;

import com.classic.okhttp.beans.HVVersionBean;
import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.helper.DialogHelper;

import util.StringUtils;
import weight.ContactDialog;

class MainVersionCallback extends JsonCallback<HVVersionBean> {
    final MainActivity activity;

    MainVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HVVersionBean latestVersionBean, String id) {
        if (!StringUtils.isEmpty(latestVersionBean) && latestVersionBean.getAction() != ApiEnums.UpdateMode.None && latestVersionBean.getAction() != ApiEnums.UpdateMode.Newest) {
            // Only Force changes activity state; other update modes fall through and leave the
            // dialog cancellable.
            switch (latestVersionBean.getAction()) {
                case Force:
                    this.activity.autoStart = false;
                    this.activity.pendingFlag = true;
                    break;
            }
            ContactDialog contactDialog = DialogHelper.showDialog(this.activity, this.activity.getSupportFragmentManager(), this.activity.getString(R.string.str_update), "为了更好的体验,请更新至最新版本", "确定", "取消");
            // Nothing here resets pendingFlag, so it also reflects any earlier Force result.
            if (this.activity.pendingFlag) {
                contactDialog.hideNegative();
            }
            contactDialog.setPositiveListener(new MainUpdateClickListener(this, latestVersionBean));
        }
    }

    @Override
    public void onError(int responseCode, HVVersionBean respString, String errorMsg) {
        AppLogger.show(this.activity.context, errorMsg);
    }

    @Override
    public void onFailure(int errorCode) {
    }
}
