/*
 * Shows the same course product rows for a RecyclerView. onCreateViewHolder inflates the recycler
 * row layout, and onBindViewHolder fills it through bindProduct. When an OnItemClickListener has
 * been set, onBindViewHolder also wires it to each row. The list is held by reference, so
 * addProducts grows the caller's list and triggers a full rebind.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.okhttp.beans.HVProductDiscountBean;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.melberex.R;

import java.util.List;

import image.ImageLoader;
import listener.OnItemClickListener;
import util.PriceFormatter;
import util.StringUtils;

public class AllCourseRecyClerAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private List<HVProductInfoBean> products;
    private Context context;
    /**
     * Optional. It must be set before rows are bound, because click handlers are attached only
     * inside onBindViewHolder.
     */
    OnItemClickListener itemClickListener;

    public AllCourseRecyClerAdapter(Context context, List<HVProductInfoBean> products) {
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends and calls notifyDataSetChanged, which rebinds all visible rows rather than
     * announcing just the inserted range.
     */
    public void addProducts(List<HVProductInfoBean> productInfoBeen) {
        products.addAll(productInfoBeen);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so RecyclerView attaches it itself.
        // Scaling and view lookup happen in the holder's constructor.
        View view = inflater.inflate(R.layout.item_recy_all_course, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        AllCourseRecyClerAdapter.ViewHolder holder = (AllCourseRecyClerAdapter.ViewHolder) viewHolder;
        HVProductInfoBean bean = products.get(i);
        // An empty bean skips binding entirely, yet a click handler is still attached below.
        if (!StringUtils.isEmpty(bean)) {
            bindProduct(bean, holder);
        }

        if (itemClickListener != null) {
            // A new handler object is made on each bind, carrying this adapter, the holder and the
            // position i as it was when bound.
            holder.itemView.setOnClickListener(new AllCourseClickListener(this,holder,i));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items here.
        return products == null ? 0 : products.size();
    }

    /**
     * 绑定产品数据
     */
    private void bindProduct(HVProductInfoBean product, AllCourseRecyClerAdapter.ViewHolder holder) {
        if (StringUtils.isEmpty(product)) {
            return;
        }

        //优惠信息
        if (!StringUtils.isEmpty(product.getDiscount())) {
            // Only the first discount entry is read. The container is hidden first and shown again
            // only if that entry has an icon, and the offer text is set either way.
            holder.mLlDiscound.setVisibility(View.GONE);
            String disPic = ((HVProductDiscountBean) product.getDiscount().get(0)).getDiscountIcon();
            String hui = ((HVProductDiscountBean) product.getDiscount().get(0)).getDiscountContent();
            if (!StringUtils.isEmpty(disPic)) {
                holder.mLlDiscound.setVisibility(View.VISIBLE);
                holder.mTvDiscount.setVisibility(View.VISIBLE);
                ImageLoader.displayIcon(context, holder.mTvDiscount, disPic);
            } else {
                holder.mTvDiscount.setVisibility(View.GONE);
            }
            holder.tvProductHui.setText(StringUtils.nullToEmpty(hui));
        } else {
            holder.mTvDiscount.setVisibility(View.GONE);
            holder.mLlDiscound.setVisibility(View.GONE);
        }

        holder.tvProductTitle.setText(StringUtils.nullToEmpty(product.getProductName()));

        holder.tvAddressDetil.setText(StringUtils.nullToEmpty(product.getShortAddress()));

        //价钱设置
        if (!StringUtils.isEmpty(product.getMinPrice())
                && !StringUtils.isEmpty(product.getMaxPrice())) {
            // Equal bounds show one price. For example, 50 and 50 give a single formatted price,
            // while 50 and 80 give the first formatted with true, then " - ", then the second
            // formatted with false.
            if (product.getMinPrice().compareTo(product.getMaxPrice()) == 0) {
                holder.tvPrise.setText(
                        PriceFormatter
                                .formatPrice(context, product.getMinPrice().doubleValue(),
                                        R.dimen.price_text_size_14,
                                        R.dimen.price_text_size_12, true));
            } else {
                holder.tvPrise
                        .setText(PriceFormatter
                                .formatPrice(context, product.getMinPrice().doubleValue(),
                                        R.dimen.price_text_size_14,
                                        R.dimen.price_text_size_12, true)
                                .append(" - ")
                                .append(PriceFormatter
                                        .formatPrice(context,
                                                product.getMaxPrice().doubleValue(),
                                                R.dimen.price_text_size_14,
                                                R.dimen.price_text_size_12,
                                                false)));
            }

        } else {
            // A missing bound clears the price so a recycled row shows nothing stale.
            holder.tvPrise.setText("");
        }

        //距离
        if (!StringUtils.isEmpty(product.getDistance())) {
            // The raw distance is divided by 1000 before banding. For example, 2500 becomes 2.5
            // and is shown with "km", while 60000 becomes 60 and shows ">50km".
            double distance = product.getDistance().doubleValue() / 1000.0d;
            setDistance(holder, distance);
        } else {
            holder.tvDistance.setText("");
        }

        //左上角标
        boolean isSaveProduct = product.getIsCollection();
        boolean isProductBest = product.getIsRecommend();
        // The tag view is hidden only when neither flag is set.
        if (!isSaveProduct && !isProductBest) {
            holder.ivRecommend.setVisibility(View.GONE);
        } else {
            holder.ivRecommend.setVisibility(View.VISIBLE);
                /* 标签显示 */
        }
        if (isProductBest) {
            holder.ivRecommend.setImageResource(R.mipmap.icon_best);
        }
        // Runs after the recommended icon, so a product that is both collected and recommended
        // shows the collection icon.
        if (isSaveProduct) {
            holder.ivRecommend.setImageResource(R.mipmap.icon_save_subscript);
        }
        // The cover URL is passed to ImageLoader on every bind, even when discount, price or
        // distance were empty.
        ImageLoader.displayImage(context, holder.ivProductCover,
                product.getProductUrl());

    }

    /**
     * 距离单位公里显示
     */
    private void setDistance(AllCourseRecyClerAdapter.ViewHolder holder, double distance) {
        // Three bands: below 1 shows "<1km"; 1 to 50 inclusive shows the formatted number plus "km"; above
        // 50 shows ">50km". For example, 0.4, 12.3 and 73 fall into each band in turn.
        if (distance < 1) {
            holder.tvDistance.setText("<1km");
        } else if (distance >= 1 && distance <= 50) {
            String mKmUnit = PriceFormatter.format(distance);
            holder.tvDistance.setText(mKmUnit + "km");
        } else {
            holder.tvDistance.setText(">50km");
        }
    }


    /**
     * Extending RecyclerView.ViewHolder provides itemView, which onBindViewHolder uses for click
     * wiring.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_cover)
        ImageView ivProductCover;
        @BindView(R.id.tv_product_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_address_detil)
        TextView tvAddressDetil;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_product_hui)
        TextView tvProductHui;
        @BindView(R.id.tv_prise)
        TextView tvPrise;
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;
        @BindView(R.id.tv_discount)
        ImageView mTvDiscount;
        @BindView(R.id.ll_discound)
        LinearLayout mLlDiscound;

        ViewHolder(View view) {
            super(view);
            // Scaling runs once per holder, before the fields are bound, since holders are reused
            // rather than recreated.
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }
}
