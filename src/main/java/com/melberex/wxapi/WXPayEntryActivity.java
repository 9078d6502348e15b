package com.melberex.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.melberex.constants.IntentKeys;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import weight.EventMessage;

/**
 * WeChat starts this screen by its name with the pay result; the result goes to the order screen
 * as "wx_pay_success" or "wx_pay_FAIL".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, IntentKeys.WX_APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new EventMessage(resp.errCode == 0 ? "wx_pay_success" : "wx_pay_FAIL", null));
        finish();
    }
}
