/*
 * Edits one profile value whose label arrives in the lable extra. The label sets the caption and
 * the hint, and the phone-number label also gets a phone keypad with an 11-character limit. The
 * title bar's confirm text triggers EditInfoSaveListener. requestUpdate shows the loading dialog
 * and sends the field and value to UserApi.modifyUser.
 */
package com.melberex.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;

/**
 * 修改用户信息
 */
public class EditInfoActivity extends MyAutoLayoutActivity {
    @BindView(R.id.tv_lable)
    TextView tvLable;
    @BindView(R.id.et_value)
    EditText etValue;
    private String label;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected void initView() {
        showLoadingDialog("修改中", true);
        label = getIntent().getStringExtra("lable");
        titleBar.setRightText("确定");
        bindBackButton();
        // Concatenating with "" turns a missing label into the text null instead of passing null
        // to setText.
        tvLable.setText("" + label);
        if ("手机号".equals(label)) {
            etValue.setInputType(InputType.TYPE_CLASS_PHONE);
            // LengthFilter(11) stops input at 11 characters, whether typed or pasted.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            etValue.setFilters(filters);
        }
        etValue.setHint("请输入" + label);
    }

    @Override
    protected void initListener() {
        titleBar.getRightText().setOnClickListener(new EditInfoSaveListener(this));
    }

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected void initData() {

    }

    void requestUpdate(ApiEnums.ProfileField key, String value) {
        loadingDialog.show();
        // The value goes to EditInfoCallback as well as to the request.
        UserApi.modifyUser(this, key, value, false, new EditInfoCallback(this, value));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
