/*
 * Bottom dialog for choosing how many units of one product to order. The count lives as text in
 * countView; the four listener classes rewrite it, then call updateTotalPrice and the two
 * update*State methods, which enable or disable the minus, plus and confirm buttons. initViews
 * wires this up and sets the starting count, and buildRequestBean turns the final count into an
 * order request.
 */
package com.melberex.view.bottomview;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.classic.okhttp.RequestBeans.HVAddProductOrderListRequestBean;
import com.classic.okhttp.beans.HVProductTypeItemBean;
import com.melberex.R;

import util.PriceFormatter;
import util.StringUtils;

public class ProductCountDialog extends BottomViewDialog  {

	private Button confirmButton;
	private TextView totalPriceView;
	private int stockLimit;
	private TextView priceView;
	private TextView nameView;
	private LongClickButton increaseButton;

	TextView countView;
	private LongClickButton decreaseButton;

	HVProductTypeItemBean productItem;
	public ProductCountDialog(Context context, int anim, HVProductTypeItemBean product) {
		super(context, R.style.BottomViewTheme_Defalut);
		productItem = product;
		// A max-pay value of 0 is treated as no cap, so stock alone bounds the count; otherwise
		// the smaller of the two applies, e.g. stock 10 and cap 3 give 3.
		if(product.getMaxPayNum()==0) {
			stockLimit = product.getStockNum();
		} else {
			stockLimit = Math.min(product.getStockNum(), product.getMaxPayNum());
		}
		windowAnimations = anim;
	}

	/**
	 * Leaves productItem null and stockLimit 0, so updateIncreaseState keeps the plus button
	 * disabled.
	 */
	public ProductCountDialog(Context context, int anim) {
		super(context, R.style.BottomViewTheme_Defalut);
		windowAnimations = anim;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.dialog_scheduled;
	}

	@Override
	protected void initViews() {
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		decreaseButton = (LongClickButton) findViewById(R.id.tv_card_less);
		increaseButton = (LongClickButton) findViewById(R.id.tv_card_add);
		
		countView = (TextView) findViewById(R.id.tv_card_number);
		nameView = (TextView) findViewById(R.id.tv_card_name);
		priceView = (TextView) findViewById(R.id.tv_card_prise);
		totalPriceView = (TextView) findViewById(R.id.tv_total_price);
		// A positive limit starts the count at 1; otherwise the text stays as the layout gives it,
		// and every later parseInt needs it to be an integer.
		if(stockLimit>0) countView.setText("1");
		updateDecreaseState();
		updateIncreaseState();
		DecreaseHoldListener decreaseTask = new DecreaseHoldListener(this);
		IncreaseHoldListener increaseTask = new IncreaseHoldListener(this);
		
		decreaseButton.setRepeatListener(decreaseTask, 50L);
		increaseButton.setRepeatListener(increaseTask, 50L);

		decreaseButton.setOnClickListener(new DecreaseClickListener(this));
		increaseButton.setOnClickListener(new IncreaseClickListener(this));
		if(!StringUtils.isNull(productItem)) {
			nameView.setText(StringUtils.nullToEmpty(productItem.getProductTypeName()));
			priceView.setText(PriceFormatter.format(getContext(), productItem
					.getDiscountPrice(), R.dimen.price_text_size_15,
					R.dimen.price_text_size_13, true));
			updateTotalPrice(Double.valueOf(Integer.parseInt(countView.getText().toString())*productItem.getDiscountPrice()));
		}
	}

	public void setConfirmListener(View.OnClickListener l) {
		confirmButton.setOnClickListener(l);
	}

	public HVAddProductOrderListRequestBean buildRequestBean() {
		HVAddProductOrderListRequestBean bean = new HVAddProductOrderListRequestBean();
		bean.setCount(Integer.parseInt(countView.getText().toString()));
		// The total is formatted by PriceFormatter and parsed back, so the bean holds the value as
		// that formatter prints it; parseDouble throws if that text is not a plain number.
		bean.setTotalPrice(Double.parseDouble(PriceFormatter.format(Double.valueOf(Integer.parseInt(countView.getText().toString())*productItem.getDiscountPrice()))));
		bean.setProductTypeId(productItem.getProductTypeId());
		return bean;
	}

	/**
	 * Returns true while the count is above zero, which the hold listener checks before each step
	 * down; at 0 or below both minus and confirm are disabled, so an empty order cannot be
	 * confirmed.
	 */
	final boolean updateDecreaseState() {
		boolean ret = false;
		if (Integer.parseInt(countView.getText().toString()) <= 0) {
			decreaseButton.setEnabled(false);
			confirmButton.setEnabled(false);
		} else {
			confirmButton.setEnabled(true);
			decreaseButton.setEnabled(true);
			ret = true;
		}
		return ret;
	}

	/**
	 * Returns true while the count is below stockLimit; e.g. limit 3 and count 3 disables plus and
	 * returns false.
	 */
	final boolean updateIncreaseState() {
		boolean ret = false;
		if (stockLimit <= Integer.parseInt(countView.getText().toString())) {
			increaseButton.setEnabled(false);
		} else {
			increaseButton.setEnabled(true);
			ret = true;
		}
		return ret;
	}

	void updateTotalPrice(Double price) {
		totalPriceView.setText(PriceFormatter.format(getContext(), price.doubleValue(),
				R.dimen.price_text_size_21, R.dimen.price_text_size_18, true));
	}
}
