/*
 * Sets a new password on first login. An intent extra decides whether the change is forced. When
 * it is, the back icon becomes a close button that finishes with a close animation; otherwise the
 * shared back button is used. The submit view checks that both entries match, hashes the password
 * and sends it as the password field of the user profile.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.http.util.HashUtil;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;

import util.StringUtils;

/**
 * Description：首次登陆修改密码的界面
 */
public class FirstEditPassActivity extends MyAutoLayoutActivity implements View.OnClickListener {

	@BindView(value = R.id.et_newpass)
	EditText etNewpass;
	@BindView(value = R.id.et_newpass_again)
	EditText etNewpassAgain;
	@BindView(value = R.id.tv_gym_phone_big)
	TextView tvGymPhoneBig;
	@BindView(value = R.id.iv_back)
	ImageView mIvBack;
	/**
	 * Read from the key_must_modify extra; it stays false when the intent has no extras or the key
	 * is absent.
	 */
	private boolean mustModify;

	String newPass;
	String newPassAgain;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_first_edit_pass;
	}

	@Override
	protected void initView() {
		readIntentExtras();
		setTitle("设置密码");
		if (mustModify) {
			mIvBack.setImageResource(R.drawable.city_close_selector);
			mIvBack.setVisibility(View.VISIBLE);
		} else {
			bindBackButton();
		}
		showLoadingDialog("请求中", true);
	}

	private void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			mustModify = bundle.getBoolean("key_must_modify");
		}
	}

	@Override
	protected void initData() {
		// This activity listens to the back icon in both modes, and onClick(View) decides what
		// happens.
		mIvBack.setOnClickListener(this);
	}

	@Override
	protected void initListener() {

	}

	/**
	 * 提交密码
	 *
	 */
	@OnClick(R.id.tv_gym_phone_big)
	public void onClick() {
		newPass = etNewpass.getText().toString().trim();
		newPassAgain = etNewpassAgain.getText().toString().trim();
		// Both entries must be non-empty after trimming, or control falls through to the prompt at
		// the end. Example: "abc" and "abc" are hashed and sent; "abc" and "" show 请输入密码; "abc"
		// and "abd" show the mismatch message and stop.
		if (!StringUtils.isEmpty((CharSequence) newPass) && !StringUtils.isEmpty((CharSequence) newPassAgain)) {
			if (!newPass.equals(newPassAgain)) {
				AppLogger.show(context, "两次密码不一致");
				return;
			}
			// The request carries this hash rather than the plain text; the StringBuffer round
			// trip yields the same characters.
			String md5_newPassAgain = HashUtil.hash(new StringBuffer(newPassAgain).toString());
			loadingDialog.show();
			// The loading dialog is shown before the request, and the callback is built around
			// this activity.
			UserApi.modifyUser(this, ApiEnums.ProfileField.Password, md5_newPassAgain, false, new FirstEditPassCallback(this));
			return;
		}
		AppLogger.show(context, "请输入密码");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		handleTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only iv_back is handled; clicks on any other id do nothing.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			if (mustModify) {
				// Android applies this transition only when it is called right after finish(), so
				// these two steps must stay in this order.
				overridePendingTransition(R.anim.activity_close_in, R.anim.activity_close_out);
			}
			break;

		default:
			break;
		}
	}
}
