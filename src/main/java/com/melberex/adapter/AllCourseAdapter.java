/*
 * Shows course products in a BaseAdapter list, one row per HVProductInfoBean. getView reuses a row
 * and its ViewHolder through the view tag. bindProduct then fills the discount badge, title,
 * address, price range, distance, corner tag and cover image from the bean at that position. The
 * list is held by reference, so addProducts grows the caller's own list and then asks for a
 * redraw.
 */
package com.melberex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import util.PriceFormatter;
import util.StringUtils;

public class AllCourseAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Backing list shared with the caller. Positions index straight into it, and it must not be
     * null because getCount reads its size.
     */
    private List<HVProductInfoBean> products;
    private Context context;

    @Override
    public Object getItem(int i) {
        return getBean(i);
    }

    public AllCourseAdapter(Context context,List<HVProductInfoBean> products){
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Appends to the shared list, then calls notifyDataSetChanged so the visible rows are rebound
     * with the new count.
     */
    public void addProducts(List<HVProductInfoBean> productInfoBeen){
        products.addAll(productInfoBeen);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return products.size();
    }

    public HVProductInfoBean getBean(int position){
        return products.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. Its holder is stored as the
        // view's tag, so later binds skip the id lookups.
        if (view == null){
            view = inflater.inflate(R.layout.item_all_course,viewGroup,false);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // Scaling happens once, at inflation, so a recycled row is never scaled a second time.
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
        }else {
            holder = (ViewHolder) view.getTag();
        }
        // Fields are rewritten on each bind because a recycled row still shows the previous
        // product's values.
        bindProduct(getBean(i),holder);
        return view;
    }

    /**
     * 绑定产品数据
     */
    private void bindProduct(HVProductInfoBean   product, ViewHolder holder) {
        // When StringUtils.isEmpty reports the product empty, the method returns before touching
        // any view, and the row keeps what it last showed.
        if(StringUtils.isEmpty(product)) {
            return;
        }

        // Only the first discount entry is used. Its container starts hidden and is shown only
        // when that entry has an icon. A discount with text but no icon therefore sets
        // tvProductHui while the container stays GONE.
        if (!StringUtils.isEmpty(product.getDiscount())) {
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
        }else {
            holder.mTvDiscount.setVisibility(View.GONE);
            holder.mLlDiscound.setVisibility(View.GONE);
        }

        holder.tvProductTitle.setText(StringUtils.nullToEmpty(product.getProductName()));

        holder.tvAddressDetil.setText(StringUtils.nullToEmpty(product.getShortAddress()));

        //价钱设置
        if (!StringUtils.isEmpty(product.getMinPrice())
                && !StringUtils.isEmpty(product.getMaxPrice())) {
            // A compareTo result of 0 means equal bounds, shown once. For example, min 99 and max
            // 99 give one price, while 99 and 199 give two formatted prices joined by " - ".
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
            // If either bound is missing, the field is blanked instead of keeping a recycled
            // value.
            holder.tvPrise.setText("");
        }

        //距离单位公里显示
        if(!StringUtils.isEmpty(product.getDistance())) {
            // The raw distance is divided by 1000 before banding. For example, 12300 becomes 12.3
            // and is shown with "km", while 800 becomes 0.8 and shows "<1km".
            double distance = product.getDistance().doubleValue() / 1000.0d;
            setDistance(holder,distance);
        } else {
            holder.tvDistance.setText("");
        }

        //左上角标
        boolean isSaveProduct = product.getIsCollection();
        boolean isProductBest = product.getIsRecommend();
        // The corner tag is hidden only when the product is neither collected nor recommended. If
        // both flags are true, the collection icon is set last and replaces the recommended one.
        if (!isSaveProduct && !isProductBest){
            holder.ivRecommend.setVisibility(View.GONE);
        }else{
            holder.ivRecommend.setVisibility(View.VISIBLE);
                /* 标签显示 */
        }
        if (isProductBest){
            holder.ivRecommend.setImageResource(R.mipmap.icon_best);
        }
        if (isSaveProduct){
            holder.ivRecommend.setImageResource(R.mipmap.icon_save_subscript);
        }
        // The cover URL is handed to ImageLoader on every bind, whatever the other fields held.
        ImageLoader.displayImage(context, holder.ivProductCover,
                product.getProductUrl());
    }

    /**
     * 距离单位公里显示
     */
    private void setDistance(ViewHolder holder,double distance) {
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
     * Keeps a row's views so getView does not search by id on each bind. ButterKnife fills the
     * annotated fields in the constructor.
     */
    static class ViewHolder {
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

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
