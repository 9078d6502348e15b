/*
 * Phone-and-password login screen. initView reads the "key_login_fun" extra, pre-fills the phone
 * field from "str_phone" and turns the tips text into an underlined clickable link. The login
 * button validates the input, hashes the password with HashUtil and calls UserApi.login with a
 * LoginResultCallback. notifyLoginSuccess and notifyPhoneChanged post EventBus messages for other
 * screens. onDestroy always posts the current phone text as "change_phone_num".
 */
package com.melberex.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.http.util.HashUtil;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.SessionManager;
import util.ActivityCollector;
import util.PhoneUtils;
import util.StringUtils;
import weight.EventMessage;

public class LoginActivity extends MyAutoLayoutActivity  {
	@BindView(R.id.et_phone) EditText etPhone;// 编辑框 输入手机号码
	@BindView(R.id.et_password) EditText etPassword;// 编辑框 输入密码
	@BindView(R.id.btn_login) Button btnLogin;// 按钮登陆
	@BindView(R.id.yan_zhen) TextView yanZhen;// 文本登录验证码
	@BindView(R.id.tv_tips) TextView tvTips;
	private String presetPhone;
	private String phone;
	private String password;
	/**
	 * Tag carried in the login-success event; when it is empty, no success event is posted.
	 */
	private String loginFunction;
	boolean isCodeLogin;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_password_login;
	}

	@Override
	protected void initView() {
		readLoginFunction();
		// Registered here and removed in onDestroy.
		ActivityCollector.getInstance().addActivity(this);
		setTitle("");
		bindBackButton();
		showLoadingDialog("", true);
		isCodeLogin = getIntent().getBooleanExtra("",
				false);
		presetPhone = getIntent().getStringExtra("str_phone");
		if (!StringUtils.isEmpty(presetPhone)) {
			etPhone.setText(presetPhone);
			// Places the cursor after the pre-filled number.
			etPhone.setSelection(presetPhone.length());
		}
		tvTips.setText(
				com.classic.okhttp.Constants.LOGIN_TIPS);
		tvTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		tvTips.getPaint().setAntiAlias(true);//抗锯齿
		tvTips.setOnClickListener(new LoginWebLinkClick(this));
	}
	/**
	 * 读取登录流程功能
	 */
	private void readLoginFunction() {
		loginFunction = getIntent().getStringExtra("key_login_fun");
	}
	@Override
	protected void initData() {

	}
	@Override
	protected void initListener() {

	}
	/**
	 * 输入验证
	 */
	private boolean validateInput() {
		// Stores the trimmed phone and password in fields that onClick then uses. The phone is
		// checked first, so when both are wrong only the phone toast appears.
		boolean isValid = false;
		phone = etPhone.getText().toString().trim();
		password = etPassword.getText().toString().trim();
		if (!PhoneUtils.isMobileNumber(phone)) {
			AppLogger.showToast(context, "请输入正确的手机号");
		} else if ("".equals(password)) {
			AppLogger.showToast(context, "");
		} else {
			isValid = true;
		}
		return isValid;
	}

	@OnClick(value = R.id.btn_login)
	public void onClick() {
		if (validateInput()) {
			String mmh=new StringBuffer(password).toString();
			// Only the HashUtil result of the trimmed password is passed to UserApi.login.
			String mmStrs= HashUtil.hash(mmh);
			loadingDialog.show();
			UserApi.login(this, phone, mmStrs, false, new LoginResultCallback(this));
		}
	}

	/**
	 * 登录成功发送消息
	 */
	final void notifyLoginSuccess() {
		if (!StringUtils.isEmpty(loginFunction)) {
			EventBus.getDefault().post(new EventMessage("flag_login_success", loginFunction));
		}
	}

	@OnClick(value = R.id.yan_zhen)
	public void onToCodeLogin() {
		Intent intent = new Intent(context, CodeLoginActivity.class);
		intent.putExtra("", isCodeLogin);
		openIntent(intent, false);
	}

	/**
	 * 当登录之后，通知我的中修改相应信息
	 */
	final void notifyPhoneChanged() {
		EventBus.getDefault().post(new EventMessage(
				"s_myinfo", ""));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		handleTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDestroy() {
		// The phone text is read before super.onDestroy and posted even when no login happened.
		String str_home = etPhone.getText().toString().trim();
		EventBus.getDefault().post(
				new EventMessage("change_phone_num", str_home));
		super.onDestroy();
		ActivityCollector.getInstance().removeActivity(this);
		if (!SessionManager.getInstance().isLoggedIn()) {
		}
	}
}
