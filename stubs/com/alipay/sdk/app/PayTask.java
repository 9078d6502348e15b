// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), a billing service: no payment can be
// made here, so pay answers "not paid" (resultStatus 6001, the payer left without paying) in the
// SDK's result format. Only a test (src/test, same package) may set paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static boolean paid;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
