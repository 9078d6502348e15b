/*
 * Repeat callback for holding the plus button: each tick steps the count up and reprices it, but
 * only while updateIncreaseState reports room below stockLimit, so holding stops at the limit.
 */
package com.melberex.view.bottomview;

class IncreaseHoldListener implements LongClickButton.OnRepeatListener {
	final ProductCountDialog d;
	IncreaseHoldListener(ProductCountDialog d) {
		this.d = d;
	}
	@Override
	public void onRepeat() {
		if(d.updateIncreaseState()){
			d.countView.setText(String.valueOf(Integer.parseInt(d.countView.getText().toString()) + 1));
			Double price = Integer.parseInt(d.countView.getText().toString())*d.productItem.getDiscountPrice();
			d.updateTotalPrice(price);
			d.updateDecreaseState();
		}
	}
}
