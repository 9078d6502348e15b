package com.melberex.service;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务, MyApplication 里 PushManager.initialize 启动它
 */
public class MyPushService extends PushService {
}
