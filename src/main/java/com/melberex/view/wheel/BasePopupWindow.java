/*
 * Popup window base that fills the screen width, wraps its content height, takes focus, and draws
 * a translucent black background with a fixed animation style.
 */
package com.melberex.view.wheel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melberex.R;

public class BasePopupWindow extends PopupWindow {
	
	int maxHeight;

	public BasePopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
		// One third of the display height, e.g. 1920 px gives 640; the context must be an Activity
		// for this cast.
		this.maxHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight() / 3;
		initWindow();
	}

	public BasePopupWindow(Context context) {
		super(context);
		this.maxHeight = ((Activity)context).getWindowManager().getDefaultDisplay().getHeight() / 3;
		initWindow();
	}

	private void initWindow(){
		this.setWidth(WindowManager.LayoutParams.FILL_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setAnimationStyle(R.style.AnimRBtoLT);
		ColorDrawable dw = new ColorDrawable(0xe0000000);
		this.setBackgroundDrawable(dw);
	}

}
