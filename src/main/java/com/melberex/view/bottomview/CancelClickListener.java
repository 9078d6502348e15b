/*
 * Closes the share dialog it was built with whenever the view it is attached to is clicked.
 */
package com.melberex.view.bottomview;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final ShareDialog d;
	CancelClickListener(ShareDialog dialog){
		this.d = dialog;
	}
	@Override
	public void onClick(View v) {
		d.dismiss();
	}
}
