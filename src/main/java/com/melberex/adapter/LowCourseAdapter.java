/*
 * A RecyclerView adapter that shows a list of discounted products in a single row layout.
 * onCreateViewHolder inflates item_low_course, and the holder finds its views. onBindViewHolder
 * fills in the name, the discount price, the original price when it differs, and the image. It
 * also attaches a click listener when one has been set. The adapter shares the list given to its
 * constructor and rewrites that list in place through replaceData.
 */
package com.melberex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.okhttp.beans.HVDiscountProductBean;
import com.melberex.R;

import image.ImageLoader;
import listener.OnItemClickListener;

import java.math.BigDecimal;
import java.util.List;

import util.PriceFormatter;
import util.StringUtils;

public class LowCourseAdapter extends RecyclerView.Adapter {

    /**
     * Holds the views of one row; the field names must match the bindings that ButterKnife fills
     * in.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cor_img)
        ImageView ivCorImg;
        @BindView(R.id.tv_cor_name)
        TextView tvCorName;
        @BindView(R.id.tv_prise)
        TextView tvPrise;
        @BindView(R.id.tv_old_prise)
        TextView tvOldPrise;

        ViewHolder(View view) {
            super(view);
            // The inflated view is scaled by AutoUtils before ButterKnife looks up the child
            // views.
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }

    }

    private List<HVDiscountProductBean> data;
    private Context context;
    private LayoutInflater inflater;
    OnItemClickListener clickListener;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }



    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to that list show
     * up after the next notify.
     */
    public LowCourseAdapter(Context context, List<HVDiscountProductBean> data) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.data = data;
    }
    /**
     * Clears the shared list and refills it in place, so the list given to the constructor must be
     * non-null and modifiable. The whole list is then redrawn.
     */
    public void replaceData(List<HVDiscountProductBean> products){
        data.clear();
        data.addAll(products);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_low_course, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // Strike-through is added to the paint's existing flags, and this runs on every
        // bind, so the old price is always drawn struck through.
        holder.tvOldPrise.setPaintFlags(holder.tvOldPrise.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        HVDiscountProductBean product = data.get(position);
        // If StringUtils.isEmpty rejects the product, no product fields are set, and the row keeps
        // whatever text and image it showed before it was recycled.
        if(!StringUtils.isEmpty(product))
            bindProduct(holder, product);
        if(null != clickListener){
            // Each bind creates a new listener that holds this row's position. A row therefore
            // reports the position of its most recent bind.
            holder.itemView.setOnClickListener(new LowCourseClickListener(this,holder,position));
        }
    }
    private void bindProduct(ViewHolder holder, HVDiscountProductBean product) {
        holder.tvCorName.setText( product.getProductName() + "");
        holder.tvPrise.setText(PriceFormatter.format(context, product.getDiscountPrice(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
        // the old price is only shown when it differs from the discount price
        if (new BigDecimal(product.getDiscountPrice()).compareTo(new BigDecimal(product.getOriginalPrice())) == 0) {
            holder.tvOldPrise.setVisibility(View.GONE);
        } else {
            holder.tvOldPrise.setVisibility(View.VISIBLE);
            holder.tvOldPrise.setText(PriceFormatter.format(context, product.getOriginalPrice(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
        }
        ImageLoader.load(context, holder.ivCorImg, product.getProductUrl());
    }
    @Override
    public int getItemCount() {
        // A null list gives zero rows, so nothing is bound.
        return data == null ? 0 : data.size();
    }

}
