/*
 * Shows a code number and its image at a raised screen brightness. initView changes the
 * brightness, picks barCode from the extras or the logged-in user's id, and sets the title and
 * number. initListener attaches a layout listener to the image view only when barCode is
 * non-empty, and clicks on the image go to QrRefreshClickListener. onDestroy restores brightness
 * only if this screen turned automatic brightness off.
 */
package com.melberex.activity;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melberex.R;
import com.melberex.base.MyAutoLayoutActivity;
import com.melberex.helper.NavigationBarHolder;
import com.melberex.helper.SessionManager;
import util.BrightnessUtils;
import util.StringUtils;

public class QRCodeActivity extends MyAutoLayoutActivity{


    @BindView(R.id.tv_number)
    TextView tvNumber;
    String barCode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    /**
     * True only when automatic brightness was on and this screen stopped it; onDestroy reads it to
     * decide whether to restore.
     */
    private boolean brightnessChanged;


    @Override
    protected void initExtras() {
        titleStyle = NavigationBarHolder.Style.White;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView() {

        setBrightness();
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // A missing key gives "". Without extras the user's own code is shown.
            barCode = extras.getString("mBarCode", "");

        } else {
            // 我的二维码：用户编号
            barCode = SessionManager.getInstance().getUserInfo().getUserid();
        }
        setTitle("我的二维码");
        tvNumber.setText(barCode);
        bindBackButton();
    }

    private void setBrightness() {
        // Automatic mode is switched off first so that it does not override the fixed level set
        // below.
        if (BrightnessUtils.isAutoBrightness(this)) {
            BrightnessUtils.stopAutoBrightness(this);
            brightnessChanged = true;
        }

        BrightnessUtils.setBrightness(this, 255);
    }

    @Override
    protected void initData() {
        ivQrcode.setOnClickListener(new QrRefreshClickListener(this));
    }

    @Override
    protected void initListener() {
        // With an empty code no layout listener is attached, so QrLayoutListener never runs.
        if (!StringUtils.isEmpty(barCode))
            addLayoutListener();
    }

    private void addLayoutListener() {
        final ViewTreeObserver vto = ivQrcode.getViewTreeObserver();
        // A global layout listener fires after layout passes, when ivQrcode has its measured size.
        vto.addOnGlobalLayoutListener(new QrLayoutListener(QRCodeActivity.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When automatic brightness was not on at start, nothing is restored here.
        if (brightnessChanged) {
            BrightnessUtils.restoreBrightness(this);
        }
    }
}
