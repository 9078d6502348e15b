/*
 * Bottom dialog for choosing one of two payment methods and confirming the amount. The options
 * behave like a radio pair: each checkbox and its row share PaymentOptionOneListener or
 * PaymentOptionTwoListener, which check one box and clear the other. PaymentConfirmListener reads
 * the first box to report option 0 or 1 to the callback. The host context is cast to
 * OrderDetailActivity, which supplies the refund text and opens the refund rules.
 */
package com.melberex.view.bottomview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melberex.R;
import com.melberex.activity.OrderDetailActivity;
import com.zhy.autolayout.AutoLinearLayout;

import util.PriceFormatter;

/**
 * 支付对话框
 */
public class PaymentDialog extends BottomViewDialog implements View.OnClickListener {

    //文案说明
    private LinearLayout revertRuleLayout;
    /**
     * Package-private so the separate listener classes in this package can read and toggle these
     * views.
     */
    AutoLinearLayout optionTwoLayout;
    AutoLinearLayout optionOneLayout;
    private ImageView closeButton;
    private TextView totalPriceText;
    private Button confirmButton;
    /**
     * Initial choice, copied into the checkboxes once in initViews; the default false starts with
     * the second option checked.
     */
    private boolean optionOneSelected;
    CheckBox optionTwoCheck;
    CheckBox optionOneCheck;
    OnOptionConfirmedListener callback;
    /**
     * Written by PaymentConfirmListener just before the callback: 0 means the first option, 1 the
     * second.
     */
    int selectedOption = 0;
    View.OnClickListener optionOneClickListener = new PaymentOptionOneListener(this);
    View.OnClickListener optionTwoClickListener = new PaymentOptionTwoListener(this);
    private String price;
    Context context3;
    private ImageView revertIcon;
    private TextView revertDetailText;
    private OrderDetailActivity orderActivity;

    public PaymentDialog(Context context,int windowAnimations,String price) {
        super(context, R.style.BottomViewTheme_Defalut);
        this.price = price;
        this.context3 =  context;
        // The context must be an OrderDetailActivity, or this cast throws ClassCastException.
        this.orderActivity= (OrderDetailActivity) context3;
        // Replaces the value passed to super, so onCreate uses the caller's animation.
        this.windowAnimations = windowAnimations;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_payment;
    }

    public void setCallback(OnOptionConfirmedListener callback) {
        this.callback = callback;
    }

    @Override
    protected void initViews() {
        revertRuleLayout = (LinearLayout) findViewById(R.id.ll_revert_rule);
        optionOneLayout = (AutoLinearLayout) findViewById(R.id.llayout_zhi);

        optionTwoLayout = (AutoLinearLayout) findViewById(R.id.llayout_wei);

        optionOneCheck = (CheckBox) findViewById(R.id.cb_zhi);

        optionTwoCheck = (CheckBox) findViewById(R.id.cb_wei);

        revertIcon = (ImageView) findViewById(R.id.iv_revert_icon);

        revertDetailText = (TextView) findViewById(R.id.tv_go_revert_detail);

        //设置退款按钮内容
        orderActivity.setRefundText(revertDetailText,revertIcon, orderActivity.isProductOrder);

        //设置第一种支付方式的选中状态
        optionOneCheck.setChecked(optionOneSelected);

        //第二种支付方式与第一种相反
        optionTwoCheck.setChecked(!optionOneSelected);
        //绑定点击事件
        optionOneCheck.setOnClickListener(optionOneClickListener);
        optionTwoCheck.setOnClickListener(optionTwoClickListener);
        //退款文案说明
        revertRuleLayout.setOnClickListener(this);
        // The rows reuse the checkbox listeners, so tapping anywhere in a row selects that option.
        optionOneLayout.setOnClickListener(optionOneClickListener);
        optionTwoLayout.setOnClickListener(optionTwoClickListener);
        //判断是否显示第二种支付方式
        if (com.classic.okhttp.AppConfig.weiPayEnabled) {
            optionTwoLayout.setVisibility(View.VISIBLE);
        } else {
            optionTwoLayout.setVisibility(View.GONE);
        }
        closeButton = (ImageView) findViewById(R.id.tv_close);
        // The total below parses price: a null price throws NullPointerException and non-numeric
        // text throws NumberFormatException, either of which aborts onCreate.
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        //设置总额
        totalPriceText.setText(new SpannableStringBuilder("实际支付：")
                .append(PriceFormatter.format(context3, Double.parseDouble(price), R.dimen.price_text_size_21, R.dimen.price_text_size_18, true))
        );
        closeButton.setOnClickListener(new PaymentCloseListener(this));
        confirmButton.setOnClickListener(new PaymentConfirmListener(this));
    }

    @Override
    public void onClick(View v) {
        // Only the refund-rule row is handled here; the close, confirm and option views have their
        // own listener classes.
        switch (v.getId()) {
            case R.id.ll_revert_rule:
                orderActivity.openRefundRule();
                break;
        }
    }

    public interface OnOptionConfirmedListener {

        public void onOptionConfirmed(View v, int option);
    }

    /**
     * Must be called before the dialog is first shown, because initViews applies it only once.
     */
    public void setOptionOneSelected(boolean optionOneSelected) {
        this.optionOneSelected = optionOneSelected;
    }
}
