/*
 * Collects a typed report about a venue or, when a "lable" extra is present, general feedback
 * titled by that label. initView chooses the mode and wires the title bar's submit text to
 * ReportSubmitClickListener, and initData attaches ReportTextWatcher to the input. submitReport
 * shows the loading dialog and sends the content, venueId and feedback type through
 * UserApi.addFeedBack with a ReportSubmitCallback.
 */
package com.melberex.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.okhttp.Constants;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;

public class ReportActivity extends MyAutoLayoutActivity{

    @BindView(R.id.et_report)
    EditText etReport;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private String venueId;
    String label;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        showLoadingDialog("提交中", false);
        venueId = getIntent().getStringExtra("venueId");
        // The key is spelled "lable" and must match the sender exactly, or the screen falls back
        // to report mode.
        label = getIntent().getStringExtra("lable");
        tvTips.setText(Constants.REPORT_TIPS);

        // A label switches to feedback mode: that title, a suggestion hint and hidden report tips;
        // without one the title is the report title with a close icon.
        if (label != null){
            setTitle(label);
            etReport.setHint("请填写您的意见或建议");
            tvTips.setVisibility(View.GONE);
        }else {
            setTitle("举报");
            titleBar.setBackImage(R.drawable.close_selector);

        }
        titleBar.setRightText("提交").setBackgroundResource(R.drawable.sp_w_blue_commit);
        titleBar.getRightText().setOnClickListener(new ReportSubmitClickListener(this));

        bindBackButton();

    }

    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected void initData() {
        etReport.addTextChangedListener(new ReportTextWatcher(this));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.et_report)
    public void onClick() {
        // Only acts while the input is not focusable: it hides the keyboard, then makes the field
        // focusable and focuses it.
        if (!etReport.isFocusable()) {
            hideKeyboard();
            etReport.setFocusable(true);
            etReport.setFocusableInTouchMode(true);
            etReport.requestFocus();
            etReport.findFocus();
        }
    }


    /**
     * 举报
     *
     * @param content      提交的文本
     * @param feedbackType 反馈类型
     */
    void submitReport(String content, ApiEnums.FeedbackType feedbackType) {
        loadingDialog.show();

        UserApi.addFeedBack(this, content, venueId, feedbackType, false, new ReportSubmitCallback(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch passes through the base class's handleTouchEvent before normal dispatch,
        // whose result is returned unchanged.
        handleTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state; HIDE_IMPLICIT_ONLY limits hiding to a
        // keyboard that was not shown explicitly.
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

}
