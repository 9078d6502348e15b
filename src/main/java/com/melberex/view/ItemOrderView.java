/*
 * One row of the confirm-order screen; the constructor inflates order_confirm_item directly into
 * this LinearLayout, so the layout's views become this view's children.
 */
package com.melberex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.melberex.R;

/**
 * 确认订单中的一行场次 (布局 order_confirm_item)
 */
public class ItemOrderView extends LinearLayout {

    public ItemOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.order_confirm_item, this);
    }
}
