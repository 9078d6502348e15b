// Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelbase): the WeChat app's answer to a request.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /** 0 when the request succeeded. */
    public int errCode;
}
