/*
 * Maps the tapped share row to a platform through its R.id.activity_head tag, 0 to WEIXIN and 1 to
 * WEIXIN_CIRCLE, starts the share and closes the dialog.
 */
package com.melberex.view.bottomview;

import android.view.View;

import com.melberex.R;

class ShareTargetClickListener implements View.OnClickListener {
	final ShareDialog d;
	ShareTargetClickListener(ShareDialog dialog){
		this.d = dialog;
	}
	@Override
	public void onClick(View v) {
		// The tag must be an Integer; a view without one fails the unboxing cast.
		int index = (int) v
				.getTag(R.id.activity_head);
		com.umeng.socialize.bean.SHARE_MEDIA parms = null;
		switch (index) {
		case 0:// 微信好友
			parms= com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN;
			break;
		case 1:// 微信朋友圈
			parms= com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN_CIRCLE;
			break;
		default:
			break;
		}
		d.share2(parms);
		
		d.dismiss();

	}
}
