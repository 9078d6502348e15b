/*
 * Completes a login request. The raw callbacks cast the result to String and delegate. A usable
 * token is saved to SessionManager and to preferences under "token". The activity is then notified
 * and either opens MainActivity or goes back, and a push-registration event is posted. Failures
 * hide the loading dialog and log; server errors also show their message.
 */
package com.melberex.activity;

import com.classic.okhttp.callback.JsonCallback;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.helper.SessionManager;

import org.greenrobot.eventbus.EventBus;

import util.SpUtils;
import util.StringUtils;
import weight.EventMessage;

class LoginResultCallback extends JsonCallback {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj, String str) {
        onLoginSuccess((String) obj, str);
    }

    @Override
    public void onError(int i, Object obj, String str) {
        onLoginFailed(i, (String) obj, str);
    }

    public void onLoginSuccess(String data, String id) {
        this.activity.hideLoadingDialog();
        // Treats both an empty body and the literal text "null" as no token. It shows a message
        // and returns before the session or preferences are touched.
        if (StringUtils.isEmpty(data) || "null".equals(data)) {
            AppLogger.show(this.activity.context, "登录失败");
            return;
        }
        SessionManager.getInstance().setToken(data);
        SpUtils.put(this.activity.context, "token", data);
        this.activity.notifyPhoneChanged();
        this.activity.notifyLoginSuccess();
        // isCodeLogin picks the route: code login opens MainActivity with the true flag. Otherwise
        // the screen goes back and "login_psw_finish" is posted.
        if (this.activity.isCodeLogin) {
            this.activity.openActivity(MainActivity.class, true);
        } else {
            this.activity.onBackPressed();
            EventBus.getDefault().post(new EventMessage("login_psw_finish", null));
        }

        // Posted on both routes, after navigation has started.
        EventBus.getDefault().post(new EventMessage("do_regist_push", null));
    }

    public void onLoginFailed(int responseCode, String respString, String errorMsg) {
        this.activity.hideLoadingDialog();
        com.orhanobut.logger.Logger.d("login-----" + errorMsg);
        AppLogger.show(this.activity.context, errorMsg);
    }

    @Override
    public void onFailure(int errorCode) {
        this.activity.hideLoadingDialog();
        com.orhanobut.logger.Logger.d("login-----+statusCode" + errorCode);
    }
}
