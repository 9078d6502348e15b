/*
 * Runs phone-number and SMS-code login. The get-code button checks the number and asks UserApi to
 * send a code. The login button checks both fields and calls UserApi.loginWithVerify with a
 * callback object. An "s_code" EventBus message then either sends a user without a password to
 * FirstEditPassActivity or leaves through navigateAfterLogin, which opens MainActivity or goes
 * back depending on the isToMain extra. The key_login_fun extra is echoed in login success and
 * cancel events and is forwarded to the password login screen; initView registers with EventBus
 * and the activity collector, and onDestroy undoes both.
 */
package com.melberex.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.Constants;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVUserBaseInfoBean;
import com.classic.okhttp.model.ApiEnums;
import com.classic.okhttp.http.util.AppLogger;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.SessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import util.ActivityCollector;
import util.PhoneUtils;
import util.StringUtils;

import weight.EventMessage;
import weight.TimeButton;

/**
 * 验证码登录
 */

public class CodeLoginActivity extends MyAutoLayoutActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_getcode)
    TimeButton btnGetcode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Filled from the inputs just before each request, and read by requestCode and
     * loginWithVerify.
     */
    private String phone, code;
    /**
     * Tag supplied by the caller through the key_login_fun extra; it is null when absent, and then
     * no success or cancel event is posted.
     */
    private String loginFun;
    /**
     * True when the caller passed isToMain; decides whether a finished login opens MainActivity or
     * just goes back.
     */
    private boolean navigateToMain;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.login_by_psw)
    TextView mLoginByPsw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    @Override
    protected void initView() {
        readExtras();
        // Registration is needed for toReflashMyInfo to receive events and is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        ActivityCollector.getInstance().addActivity(this);
        setTitle("验证码登录");
        titleBar.setBackImage(R.drawable.city_close_selector);
        // The close icon finishes with the same close animation that onBackPressed applies.
        titleBar.getBackImage().setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
        });
        bindBackButton();
        showLoadingDialog("加载中", true);
        navigateToMain = getIntent().getBooleanExtra("isToMain", false);
        tvTips.setText(Constants.LOGIN_TIPS);
        // setFlags replaces every paint flag, which drops anti-aliasing, so the next line switches
        // it back on.
        tvTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTips.getPaint().setAntiAlias(true);
        tvTips.setOnClickListener(new CodeLoginProtocolClickListener(this));
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loginFun = extras.getString("key_login_fun");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_getcode, R.id.btn_login, R.id.login_by_psw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                // Only the phone is read here; code keeps its old value until login is pressed.
                phone = etPhone.getText().toString().trim();
                if (!PhoneUtils.isMobileNumber(phone)) {
                    AppLogger.show(context, "请输入正确的手机号");
                } else {
                    requestCode();
                }
                break;

            case R.id.btn_login:
                // validateInput refreshes phone and code, and loginWithVerify relies on those fresh
                // values.
                if (validateInput()) {
                    // The dialog is created in initView.
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                    UserApi.loginWithVerify(this, phone, code, false, new CodeLoginCallback(this));
                }

                break;
            case R.id.login_by_psw:
                // The typed number is passed as str_phone even when it is empty or invalid,
                // together with the login tag when present and the isToMain choice.
                phone = etPhone.getText().toString().trim();
                Intent intent = new Intent(context, LoginActivity.class);
                if (!StringUtils.isEmpty(loginFun)) {
                    intent.putExtra("key_login_fun", loginFun);
                }
                intent.putExtra("isToMain", navigateToMain);
                intent.putExtra("str_phone", phone);
                openIntent(intent, false);
                break;
        }
    }

    /**
     * Package-private and not called inside this class; posts flag_login_success with the caller's
     * tag only when a tag was supplied.
     */
    final void postLoginSuccess() {
        if (!StringUtils.isEmpty(loginFun)) {
            EventBus.getDefault().post(new EventMessage("flag_login_success", loginFun));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown on the code button; the check skips this when the field is already
        // null.
        if (btnGetcode != null) {
            btnGetcode.stopTimer();
        }
        // Posted on every destroy while no session is logged in, so leaving by back or the close
        // icon without logging in reports a cancel under the caller's tag.
        postLoginCancel();
        ActivityCollector.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
    }

    private void postLoginCancel() {
        if (!SessionManager.getInstance().isLoggedIn() && !StringUtils.isEmpty(loginFun)) {
            EventBus.getDefault().post(new EventMessage("flag_login_cancel", loginFun));
        }
    }

    /**
     * Re-reads both fields on each call and checks the phone first, so when both are wrong only
     * the phone prompt appears. The code is only checked for emptiness after trimming: "  "
     * becomes "" and shows the code prompt.
     */
    private boolean validateInput() {
        boolean ret = false;
        phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        if (!PhoneUtils.isMobileNumber(phone)) {
            AppLogger.show(context, "请输入正确的手机号");
        } else if ("".equals(code)) {
            AppLogger.show(context, "请输入验证码");
        } else {
            ret = true;
        }
        return ret;
    }

    /**
     * Relies on the dialog from initView; SendCodeCallback receives the outcome of the
     * Login-action code request.
     */
    private void requestCode() {
        loadingDialog.show();
        UserApi.sendVerifyCode(this, phone, ApiEnums.AuthAction.Login, false, new SendCodeCallback(this));
    }

    /**
     * Package-private, not called inside this class; posts an "s_myinfo" message with no payload.
     */
    final void postReflashMyInfo() {
        EventBus.getDefault().post(new EventMessage("s_myinfo", null));
    }

    /**
     * Handles three message keys and ignores all others.
     */
    @Subscribe
    public void toReflashMyInfo(EventMessage msg) {
        if (msg.getKey().equals("s_code")) {
            // A non-empty payload is cast to HVUserBaseInfoBean, so an s_code message must carry
            // that type or nothing; an empty payload is treated like a user who already has a
            // password.
            if (!StringUtils.isEmpty(msg.getData())) {
                HVUserBaseInfoBean bean = (HVUserBaseInfoBean) msg.getData();
                if (!bean.getIsSetPwd()) {
                    AppLogger.show(context, "请设置密码");
                    Bundle bundle_f = new Bundle();
                    // key_must_modify=true tells the password setup screen that setting a password
                    // is required.
                    bundle_f.putBoolean("key_must_modify", true);
                    openActivityWithBundle(FirstEditPassActivity.class, bundle_f, true);
                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);
                } else {
                    navigateAfterLogin();
                }
            } else {
                navigateAfterLogin();
            }

        } else if (msg.getKey().equals("login_psw_finish")) {
            // A login_psw_finish message closes this screen without any further navigation.
            finish();
        } else if ("change_phone_num".equals(msg.getKey())) {
            // The payload must be a String. For example "13800000000" has 11 characters, so the
            // cursor is placed at index 11, after the last digit. An empty or null number leaves
            // the field empty and focuses it instead.
            String phoneNum = (String) msg.getData();
            etPhone.setText(phoneNum);
            if (!StringUtils.isEmpty(phoneNum)) {
                etPhone.setSelection(phoneNum.length());
            } else {
                etPhone.requestFocus();
            }
        }
    }

    /**
     * Uses onBackPressed rather than finish so that the close animation applies.
     */
    private void navigateAfterLogin() {
        if (navigateToMain) {
            openActivity(MainActivity.class, true);
        } else {
            onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch goes to the base-class helper first; its result is ignored, so the helper
        // never consumes the event.
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super so that the close animation replaces the default exit transition.
        overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
    }
}
