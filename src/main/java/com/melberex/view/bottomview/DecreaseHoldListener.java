/*
 * Repeat callback for holding the minus button: each tick steps the count down and reprices it,
 * but only while updateDecreaseState reports a count above zero, so holding stops at 0.
 */
package com.melberex.view.bottomview;

class DecreaseHoldListener implements LongClickButton.OnRepeatListener {
	final ProductCountDialog d;
	DecreaseHoldListener(ProductCountDialog d) {
		this.d = d;
	}

	@Override
	public void onRepeat() {
		if(d.updateDecreaseState()){
			d.countView.setText(String.valueOf(Integer.parseInt(d.countView.getText().toString()) - 1));
			Double price = Integer.parseInt(d.countView.getText().toString())*d.productItem.getDiscountPrice();
			d.updateTotalPrice(price);
			d.updateIncreaseState();
		}
	}

}
