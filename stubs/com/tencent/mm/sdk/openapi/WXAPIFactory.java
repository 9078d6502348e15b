// Stand-in for the WeChat pay SDK (com.tencent.mm.sdk.openapi), a billing service: there is no WeChat
// app on this host, so nothing registers or is sent (both answer false) and no pay result ever comes
// back.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
