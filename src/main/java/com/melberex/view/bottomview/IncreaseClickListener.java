/*
 * Handles a single tap on ProductCountDialog's plus button: raises the shown count by one,
 * reprices it at the discount price and refreshes the enabled state of both buttons.
 */
package com.melberex.view.bottomview;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
	final ProductCountDialog d;
	IncreaseClickListener(ProductCountDialog d) {
		this.d = d;
	}
	@Override
	public void onClick(View v) {
		d.countView.setText(String.valueOf(Integer.parseInt(d.countView.getText().toString()) + 1));
		Double price = Integer.parseInt(d.countView.getText().toString())*d.productItem.getDiscountPrice();
		d.updateTotalPrice(price);
		d.updateDecreaseState();
		d.updateIncreaseState();
	}
}
