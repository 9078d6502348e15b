/*
 * Base for bottom wheel dialogs: onCreate inflates the subclass layout from getLayoutId, binds the
 * submit and cancel views, and sizes the window to full width at the bottom. On submit it runs the
 * subclass's onSubmit hook and then passes result and wheelBean to the registered Callback; cancel
 * reports onCancel, and both close the dialog.
 */
package com.melberex.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melberex.R;
import com.melberex.bean.ThreeWheelBean;

/**
 * custom  wheel base dialog
 *
 */
public abstract class WheelDialogBase extends Dialog implements View.OnClickListener{

	protected Context context;
	//custom wheel-view
	private TextView submitView;
	private TextView cancelView;
	//wheel-view params
	private boolean alignTop=false;
	private Callback callback = null;
	private int animationRes;

	/**
	 * Left null here; SingleWheelDialog fills it in setData.
	 */
	protected String[] result = null;
	protected ThreeWheelBean wheelBean = new ThreeWheelBean();

	public WheelDialogBase(Context context,int animationRes) {
		super(context, R.style.BottomViewTheme_Defalut);
		this.context = context;
		// The subclasses shown pass R.style.BottomViewTheme_Defalut here, so that style is also
		// set as the window animation.
		this.animationRes = animationRes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(this.getLayoutId());
		initViews();
	}

	private void initViews(){
		submitView = (TextView) findViewById(R.id.select_submit);
		cancelView = (TextView) findViewById(R.id.select_cancel);
		submitView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		setCanceledOnTouchOutside(true);

		Window window = getWindow();
		Display display = window.getWindowManager().getDefaultDisplay();  //get screen res
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = (int)(display.getWidth() * 1 );
		if(this.alignTop) lp.gravity = Gravity.TOP;
		else lp.gravity = Gravity.BOTTOM;
		if(animationRes!=0) {
			getWindow().setWindowAnimations(animationRes);  // dialog animation style
		}
	}
	protected void onSubmit(){

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.select_cancel:
				if(callback!=null) callback.onCancel();
				dismiss();
				break;
			case R.id.select_submit:
				if(callback!=null) {
					// onSubmit runs only when a callback is set, letting the subclass finish
					// wheelBean just before the callback reads it.
					onSubmit();
					callback.onSelected(this.result, this.wheelBean);
				}
				dismiss();
				break;
		}
	}

	public void setCallback(Callback callback){
		this.callback = callback;
	}

	protected abstract int getLayoutId();

	public interface Callback {
		void onSelected(String[] selectData, ThreeWheelBean bean);
		void onCancel();
	}
}
