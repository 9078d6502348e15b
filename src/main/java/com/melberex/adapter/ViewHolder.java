/*
 * Holds six views of one list row, found by id: TextView and LinearLayout widgets plus one
 * ExpandableTextView. ButterKnife.bind in the constructor fills them through
 * ViewHolder_ViewBinding, which assigns the package-visible fields directly.
 */
package com.melberex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melberex.R;

import weight.ExpandableTextView;

class ViewHolder {
    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_new_prise)
    TextView tvNewPrise;
    @BindView(R.id.tv_old_prise)
    TextView tvOldPrise;
    @BindView(R.id.tv_btn_buy)
    LinearLayout tvBtnBuy;
    @BindView(R.id.expand_text_view)
    ExpandableTextView tvNoticeMore;
    @BindView(R.id.llayout_have_detail)
    LinearLayout llayoutHaveDetail;
    ViewHolder(View view) {
        ButterKnife.bind(this,view);
    }
}
