/*
 * Changes the password. The title bar's confirm text runs EditPassSubmitListener, and
 * requestChangePass shows the loading dialog and calls UserApi.changePassword with
 * EditPassCallback. The find-password link opens FindPassActivity. A flag_find_pass_suc EventBus
 * message closes this screen, so a completed recovery also ends the change flow. EventBus
 * registration in initView is paired with unregister in onDestroy.
 */
package com.melberex.activity;

import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.api.UserApi;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import weight.EventMessage;

public class EditPassActivity extends MyAutoLayoutActivity {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_newpass)
    EditText etNewpass;
    @BindView(R.id.et_newpass_again)
    EditText etNewpassAgain;
    @BindView(R.id.tv_find_pass)
    TextView tvFindPass;
    String password, newPassword, confirmPassword;

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_pass;
    }

    @Override
    protected void initView() {
        setTitle("修改密码");
        // Creates the dialog that requestChangePass shows, so it must exist before any submit.
        showLoadingDialog("请求中", true);
        bindBackButton();
        titleBar.setRightText("确定");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {
        titleBar.getRightText().setOnClickListener(new EditPassSubmitListener(this));
    }

    void requestChangePass(String oldPsw, String newPsw) {
        loadingDialog.show();
        UserApi.changePassword(this, oldPsw, newPsw, false, new EditPassCallback(this));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_find_pass)
    public void onClick() {
        openActivity(FindPassActivity.class, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe
    public void doFindPassSuc(EventMessage msg) {
        if (msg.getKey().equals("flag_find_pass_suc")) {
            // Other keys are ignored; only a find-password success closes this screen.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
