/*
 * Receives the outcome of a share started by ShareDialog.share2: results are logged, cancellations
 * ignored, and errors logged with a hint shown when WeChat is not installed.
 */
package com.melberex.view.bottomview;

import com.classic.okhttp.http.util.AppLogger;
import com.umeng.socialize.UMShareListener;

class ShareResultListener implements UMShareListener {
	final ShareDialog d;
	ShareResultListener(ShareDialog dialog){
		this.d = dialog;
	}
	@Override
	public void onResult(com.umeng.socialize.bean.SHARE_MEDIA platform) {
		com.orhanobut.logger.Logger.d("plat","platform"+platform);
		
	}

	@Override
	public void onError(com.umeng.socialize.bean.SHARE_MEDIA platform, Throwable t) {
		if(t!=null){
			com.orhanobut.logger.Logger.d("throw","throw:"+t.getMessage());
			// A failure while WeChat is installed is only logged.
			if (!d.shareApi.isInstall(d.activity,
					com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN)) {
				AppLogger.show(d.activity, "请先安装微信客服端");
			}
		}
	}

	@Override
	public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA platform) {
	}
}
