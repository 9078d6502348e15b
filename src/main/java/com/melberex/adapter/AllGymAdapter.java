/*
 * Adapts a list of HVVenueBean venues for an AdapterView, with two row kinds chosen per venue by
 * its isCanAdd flag: flagged venues get a plain gym_divider_view row and the rest get a full venue
 * row. getView inflates or reuses the row, caches a GymViewHolder in the view's tag, stores it in
 * the shared holder field and then calls bindVenue. bindVenue fills in the name, address, image,
 * distance, the first discount and up to three label icons. bindVenue and bindDistance read the
 * holder field instead of taking it as a parameter, so they only work right after getView has set
 * it. setVenues replaces the list without notifying the adapter, so callers refresh the view
 * themselves.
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

import com.bumptech.glide.Glide;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.beans.HVVenueLabelBean;
import com.melberex.R;

import java.util.List;

import share.ImageUrlUtils;
import image.ImageLoader;
import util.DensityUtil;
import util.PriceFormatter;
import util.StringUtils;

/**
 * 所有的场馆
 */
public class AllGymAdapter extends BaseAdapter {
    /**
     * The backing list. getCount treats null as empty, but getItem, getItemViewType and getView
     * index it directly.
     */
    private List<HVVenueBean> venues;

    private Context context;
    private LayoutInflater inflater;
    /**
     * The holder of the row currently being bound. It is set in getView and read by bindVenue and
     * bindDistance, so it is only meaningful during one getView call.
     */
    private GymViewHolder holder;
    /**
     * Row kind values returned by getItemViewType. They must stay within 0 to getViewTypeCount()
     * minus one, as ListView requires of view types.
     */
    public static final int TYPE_DIVIDER = 0;
    public static final int TYPE_ITEM = 1;


    public AllGymAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setVenues(List<HVVenueBean> venues) {
        this.venues = venues;
    }

    @Override
    public int getCount() {
        return venues != null ? venues.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return venues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Venues whose isCanAdd is true are shown as divider rows, and all others as venue rows.
        return venues.get(position).isCanAdd ? TYPE_DIVIDER : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds, matching TYPE_DIVIDER and TYPE_ITEM, so the list only hands back a recycled
        // convertView of the same kind as the position.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case TYPE_DIVIDER:
                // Divider rows carry no venue data, so a recycled one is returned unchanged.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.gym_divider_view, parent, false);
                }
                break;

            case TYPE_ITEM:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.all_gym_item, parent, false);
                    // A new row gets its holder stored in its tag so later reuses skip the view
                    // lookups. The tag is the only link from a recycled view back to its holder.
                    holder = new GymViewHolder(convertView);
                    convertView.setTag(holder);
                    com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
                } else {
                    holder = (GymViewHolder) convertView.getTag();
                }
                HVVenueBean venueBean = venues.get(position);
                // When StringUtils.isEmpty reports the venue as empty, binding is skipped and a
                // recycled row keeps the previous venue's content.
                if (!StringUtils.isEmpty(venueBean)) {
                    bindVenue(venueBean);
                }
                break;
        }

        return convertView;
    }

    /**
     * 绑定数据视图
     */
    private void bindVenue(HVVenueBean venueBean) {
        boolean isCollect = venueBean.getIsCollection();
        boolean isBest = venueBean.getIsRecommend();
        // The corner badge shows when either flag is set. If both are set, the collection icon
        // wins because it is applied after the recommend icon.
        if (isCollect || isBest) {
            holder.mIvCollect.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCollect.setVisibility(View.GONE);
        }
        if (isBest) {
            holder.mIvCollect.setImageResource(R.mipmap.icon_best);
        }
        if (isCollect) {
            holder.mIvCollect.setImageResource(R.mipmap.icon_save_subscript);
        }
        holder.mTvGymName.setText(StringUtils.nullToEmpty(venueBean.getVenueName()));
        holder.mTvGymDes.setText(StringUtils.nullToEmpty(venueBean.getShortAddress()));

        //价格
        Double price = null;
        if (StringUtils.isEmpty(price)) {
            holder.mTvPrice.setVisibility(View.GONE);
        } else {
            holder.mTvPrice.setVisibility(View.VISIBLE);
            holder.mTvPrice.setText(PriceFormatter.format(context, price,
                    R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
        }


        //场馆图片
        ImageLoader.load(context, holder.mIvGym, venueBean.getVenueUrl());
        //距离
        if (!StringUtils.isEmpty(venueBean.getDistance())) {
            // The raw distance is divided by 1000 before bucketing. For example, 800 gives a value
            // under 1 and "<1km", and 60000 gives 60 and ">50km".
            bindDistance(venueBean.getDistance() / 1000);
        } else {
            // Cleared explicitly so a reused row does not keep the previous venue's distance.
            holder.mTvGymDis.setText("");
        }

        //场馆优惠
        if (!StringUtils.isEmpty(venueBean.getVenueDiscount())) {
            // Only the first entry of the discount list is used. The row starts hidden and becomes
            // visible only when that entry has an icon, though its content text is set either way.
            holder.mLlGymDiscount.setVisibility(View.GONE);
            String discountIcon = venueBean.getVenueDiscount().get(0).getDiscountIcon();
            String discountContent = venueBean.getVenueDiscount().get(0).getDiscountContent();
            if (!StringUtils.isEmpty(discountIcon)) {
                holder.mLlGymDiscount.setVisibility(View.VISIBLE);
                holder.mTvDiscount.setVisibility(View.VISIBLE);
                String iconPath = ImageUrlUtils.buildUrl(discountIcon, 2);
                ImageLoader.load(context, holder.mTvDiscount, iconPath);
            } else {
                holder.mTvDiscount.setVisibility(View.GONE);
            }
            holder.mTvdistanceText.setText(StringUtils.nullToEmpty(discountContent));
        } else {
            holder.mLlGymDiscount.setVisibility(View.GONE);
        }

        //动态加载图标
        List<HVVenueLabelBean> venueLabelList = venueBean.getVenueLabel();
        if (!StringUtils.isEmpty(venueLabelList)) {
            holder.mLLTabAdd.setVisibility(View.VISIBLE);
            // Icons from an earlier binding of this reused row are removed first; without this,
            // labels would pile up each time the row is rebound.
            holder.mLLTabAdd.removeAllViews();
            for (int i = 0; i < venueLabelList.size(); i++) {
                // At most three label icons are shown: with five labels, i runs 0, 1, 2 and the
                // loop stops at 3.
                if (i == 3) {
                    break;
                }
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        DensityUtil.dip2px(context, 15.0f));
                // Each icon is 15dp high with its width taken from the image, and each icon after
                // the first gets a 5dp left margin as spacing.
                if (i != 0) {
                    params.setMargins(DensityUtil.dip2px(context, 5.0f), 0, 0, 0);
                }
                imageView.setLayoutParams(params);
                Glide.with(context).load(venueLabelList.get(i).getDiscountIcon())
                        .fitCenter().into(imageView);
                holder.mLLTabAdd.addView(imageView);
            }
        } else {
            holder.mLLTabAdd.setVisibility(View.GONE);
        }
    }

    /**
     * 绑定距离
     */
    private void bindDistance(double distance) {
        // Buckets the distance in km. Below 1 shows "<1km", 1 to 50 inclusive shows the formatted
        // value plus "km", and anything above 50, such as 50.5, shows ">50km".
        if (distance < 1.0) {
            holder.mTvGymDis.setText("<1km");
        } else if (distance >= 1.0 && distance <= 50.0) {
            String dis = PriceFormatter.format(distance);
            holder.mTvGymDis.setText(dis + "km");
        } else {
            holder.mTvGymDis.setText(">50km");
        }
    }


    /**
     * Holds the views of one venue row. The constructor fills the annotated fields from the row
     * view through ButterKnife, and getView keeps the holder in the row's tag.
     */
    static class GymViewHolder {
        @BindView(R.id.iv_gym)
        ImageView mIvGym;
        @BindView(R.id.tv_gym_name)
        TextView mTvGymName;
        @BindView(R.id.tv_gym_des)
        TextView mTvGymDes;
        @BindView(R.id.tv_gym_dis)
        TextView mTvGymDis;
        @BindView(R.id.ll_tab_add)
        LinearLayout mLLTabAdd;
        @BindView(R.id.tv_discount)
        ImageView mTvDiscount;
        @BindView(R.id.iv_collect)
        ImageView mIvCollect;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.ll_gym_discount)
        LinearLayout mLlGymDiscount;
        @BindView(R.id.tv_distance_text)
        TextView mTvdistanceText;

        GymViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
