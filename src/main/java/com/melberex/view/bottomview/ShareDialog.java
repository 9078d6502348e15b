/*
 * Bottom dialog offering two share targets plus cancel. initViews tags each target layout with an
 * index that ShareTargetClickListener maps to a platform and hands to share2, which sends the
 * text, title, url and a fixed image through the Umeng ShareAction and reports to
 * ShareResultListener. The setters must be called before a target is tapped, since share2 reads
 * the fields at that moment.
 */
package com.melberex.view.bottomview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.classic.okhttp.AppConfig;
import com.melberex.MyApplication;
import com.melberex.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.zhy.autolayout.AutoLinearLayout;

public class ShareDialog extends BottomViewDialog {
	private View.OnClickListener itemClickListener =  new ShareTargetClickListener(this);
	private UMShareListener shareListener =  new ShareResultListener(this);
	private String shareText,shareUrl,shareTitle;
	UMShareAPI shareApi;
	Activity activity;

	public ShareDialog(Context context, int anim) {
		super(context, R.style.BottomViewTheme_Defalut);
		windowAnimations = anim;
		// The context must be an Activity: it is cast here and used both to reach the
		// application's shared UMShareAPI and to build ShareAction.
		activity = (Activity)context;
		shareApi = ((MyApplication) activity.getApplication()).shareApi;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.dialog_share;
	}

	@Override
	protected void initViews() {
		AutoLinearLayout friendsLayout = (AutoLinearLayout) findViewById(R.id.llayout_friend);
		AutoLinearLayout circleLayout = (AutoLinearLayout) findViewById(R.id.llayout_circle);
		AutoLinearLayout cancleLayout = (AutoLinearLayout) findViewById(R.id.llayout_cancle);
		cancleLayout.setOnClickListener(new CancelClickListener(this));
		// The integers stored under R.id.activity_head are the indices ShareTargetClickListener
		// switches on.
		friendsLayout.setTag(R.id.activity_head, 0);
		friendsLayout.setOnClickListener(itemClickListener);
		circleLayout.setTag(R.id.activity_head, 1);
		circleLayout.setOnClickListener(itemClickListener);
	}

	
     void share2(com.umeng.socialize.bean.SHARE_MEDIA platform){
    	 new ShareAction(activity).setPlatform(platform).withText(shareText).withTitle(shareTitle).withTargetUrl(shareUrl)
    		.withMedia(new com.umeng.socialize.media.UMImage(activity, AppConfig.shareImage)).setCallback(shareListener).share();
     }
      
	public void setShareText(String text) {
		shareText = text;
	}

	public void setShareTitle(String text) {
		shareTitle = text;
	}

	public void setShareUrl(String url) {
		shareUrl = url;
	}

}
