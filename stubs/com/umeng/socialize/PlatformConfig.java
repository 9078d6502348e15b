// Stand-in for the Umeng share SDK (com.umeng.socialize.PlatformConfig): platform keys; no platform
// can be reached here, so they are not kept.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
