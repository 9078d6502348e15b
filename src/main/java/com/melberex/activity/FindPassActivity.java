/*
 * Lets the signed-in user reset a password. The phone number comes from the session, and the code
 * button asks the server to send a verification code for the find-password action. The title bar's
 * right text runs a submit listener, and validateInput reads and checks the three edit texts
 * before any submit.
 */
package com.melberex.activity;

import android.view.MotionEvent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.SessionManager;

import util.StringUtils;

import weight.TimeButton;

/**
 * Description：［查找密码　界面］
 */
public class FindPassActivity extends MyAutoLayoutActivity {

	@BindView(value = R.id.btn_getcode)
	TimeButton btnGetcode;
	@BindView(value = R.id.et_code)
	EditText etCode;
	@BindView(value = R.id.et_newpass)
	EditText etNewpass;
	@BindView(value = R.id.et_newpass_again)
	EditText etNewpassAgain;
	@BindView(value = R.id.et_phone)
	EditText etPhone;
	/**
	 * 当前用户的手机号码
	 */
	String phone;
	String code;    // 验证码
	String newPassAgain;

	private String newPass;

	@Override
	protected void initExtras() {
		titleStyle = NavigationBarHolder.Style.White;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_find_pass;
	}

	@Override
	protected void initView() {
		setTitle("找回密码");
		showLoadingDialog("请求中", true);
		titleBar.setRightText("确定");
		bindBackButton();
		// Read once here, and every code request goes to this session phone; the text in etPhone
		// is not read by this class.
		phone = SessionManager.getInstance().getUserInfo().getPhone();
	}

	@Override
	protected void initData() {
		// Submission hangs off the title bar's right text set up in initView, not off a button in
		// the layout.
		titleBar.getRightText().setOnClickListener(new FindPassSubmitListener(this));
	}

	@Override
	protected void initListener() {
	}


	/**
	 * 发送验证码
	 */
	@OnClick(R.id.btn_getcode)
	public void onClick() {
		// The @OnClick annotation ties this to R.id.btn_getcode.
		requestResetPassword();
	}

	private void requestResetPassword() {
		loadingDialog.show();
		// The loading dialog is shown before the request goes out, and the callback object is
		// built around this activity.
		UserApi.sendVerifyCode(FindPassActivity.this, phone, ApiEnums.AuthAction.Findpassword, false,
				new FindPassSendCodeCallback(this));
	}

	/**
	 * Package-private so other classes in this package can call it. It stores the trimmed inputs
	 * in fields even when validation fails. It checks the code, then both passwords, then
	 * equality, and only the first failing check shows a message. Example: code "1234" with
	 * passwords " abc" and "abc" passes after trimming; "abc" and "abd" show the mismatch message
	 * and return false.
	 */
	final boolean validateInput() {
		newPass = etNewpass.getText().toString().trim();
		newPassAgain = etNewpassAgain.getText().toString().trim();
		code = etCode.getText().toString().trim();
		if (StringUtils.isEmpty((CharSequence) code)) {
			AppLogger.show(context, "请输入验证码");
		} else if (StringUtils.isEmpty((CharSequence) newPass) || StringUtils.isEmpty((CharSequence) newPassAgain)) {
			AppLogger.show(context, "请输入密码");
		} else if (!newPass.equals(newPassAgain)) {
			AppLogger.show(context, "两次密码不一致");
		} else {
			return true;
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Each touch goes through handleTouchEvent first; the result of super is returned
		// unchanged.
		handleTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}
}
