package com.melberex.view.bottomview;

import com.classic.okhttp.http.util.AppLogger;
import com.umeng.socialize.UMShareListener;

/**
 * Receives share outcomes. Success is only logged and cancel does nothing.
 */
class ShareResultListener implements UMShareListener {
	final ShareDialog d;
	ShareResultListener(ShareDialog dialog){
		this.d = dialog;
	}
	@Override
	public void onResult(com.umeng.socialize.b.f_2 platform) {
		com.b.a.f_2.b("plat","platform"+platform);
		
	}

	@Override
	public void onError(com.umeng.socialize.b.f_2 platform, Throwable t) {
		// Errors with a cause are logged. The install prompt appears only when WeChat is not
		// installed.
		if(t!=null){
			com.b.a.f_2.b("throw","throw:"+t.getMessage());
			if (!d.shareApi.isInstall(d.activity,
					com.umeng.socialize.b.f_2.WEIXIN)) {
				AppLogger.show(d.activity, "请先安装微信客服端");
			}
		}
	}

	@Override
	public void onCancel(com.umeng.socialize.b.f_2 platform) {
	}
}
