// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): receives the answers that handleIntent reads.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
