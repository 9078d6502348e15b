package com.melberex.fragment;

import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.classic.okhttp.callback.JsonCallback;

import org.greenrobot.eventbus.EventBus;

import weight.EventMessage;

/**
 * Handles the user profile response: on success it stores the user and refreshes the profile.
 * Every outcome posts an "s_code" event, with the user on success and null otherwise.
 */
class UserInfoCallback extends JsonCallback<HVUserBaseInfoBean> {
    final MineFragment fragment;

    UserInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(HVUserBaseInfoBean result, String urlId) {
        // Each outcome hides the loading dialog.
        fragment.hideLoadingDialog();
        // The info is stored before refreshProfile, so the redraw reads the new user.
        fragment.userManager.setUserInfo(result);
        fragment.refreshProfile();

        // The event goes out after local state is updated, so subscribers see the same data.
        EventBus.getDefault().post(new EventMessage("s_code", result));
    }

    @Override
    public void onError(int code, HVUserBaseInfoBean result, String error) {
        fragment.hideLoadingDialog();
        // A null payload tells "s_code" subscribers that the load did not succeed.
        EventBus.getDefault().post(new EventMessage("s_code", null));
    }

    @Override
    public void onFailure(int code) {
        fragment.hideLoadingDialog();
        EventBus.getDefault().post(new EventMessage("s_code", null));
    }
}
