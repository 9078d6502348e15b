/*
 * Wraps a Dialog built on the dialog_com layout and reuses its four text views for two states.
 * show() sets the fail title and the retry button text; showSuccess() rewrites the title, the
 * message and both buttons. Callers attach click handlers through setPositiveListener and
 * setNegativeListener, and the dialog adds no dismiss of its own.
 */
package com.melberex.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melberex.R;

/**
 * 支付结果弹窗：show() 为支付失败（剩余支付时间 + 重新支付），showSuccess() 为支付成功。
 * The views are built here, so the pay countdown can write tvLaveTime before the dialog shows.
 */
public class OrderPopupDialog extends Dialog {
    public TextView tvLaveTime;
    private TextView titleText;
    private TextView positiveButton;
    private TextView negativeButton;

    public OrderPopupDialog(Activity activity) {
        super(activity, R.style.dialog_contact);
        // Inflated with no parent, because setContentView attaches the view to the dialog.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_com, null);
        setContentView(view);
        titleText = (TextView) view.findViewById(R.id.dialog_contact_title);
        tvLaveTime = (TextView) view.findViewById(R.id.dialog_contact_text);
        positiveButton = (TextView) view.findViewById(R.id.dialog_contact_submit);
        negativeButton = (TextView) view.findViewById(R.id.dialog_contact_cancel);
    }

    @Override
    public void show() {
        // Only the title and the positive button change; tvLaveTime keeps whatever the caller last
        // wrote.
        titleText.setText(R.string.str_pay_fail);
        positiveButton.setText(R.string.str_pay_again);
        super.show();
    }

    public void showSuccess() {
        titleText.setText(R.string.str_pay_success);
        tvLaveTime.setText(R.string.str_pay_success_tip);
        positiveButton.setText(R.string.str_look_order);
        negativeButton.setText(R.string.lbl_close);
        // super.show() is called rather than show(), so the override does not overwrite the
        // success texts with the fail ones.
        super.show();
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }
}
