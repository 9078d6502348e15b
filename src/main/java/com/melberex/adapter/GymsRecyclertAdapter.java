/*
 * Feeds venues to a RecyclerView, with an optional extra view pinned at position 0 ahead of them.
 * When setFooterView has been given a view, getHeaderCount is 1 and every venue sits one position
 * later, so each lookup subtracts getHeaderCount from the adapter position. Each venue becomes
 * either a divider row (isCanAdd true) or a full venue row that bindVenue fills with the name,
 * address, image, distance, first discount and up to three label icons. The optional
 * OnItemClickListener is attached during binding. addVenues appends to the list given to the
 * constructor and refreshes the whole adapter.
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

import com.bumptech.glide.Glide;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.beans.HVVenueLabelBean;
import com.melberex.R;

import java.util.List;

import share.ImageUrlUtils;
import listener.OnItemClickListener;
import image.ImageLoader;
import util.DensityUtil;
import util.PriceFormatter;
import util.StringUtils;

/**
 * 场馆列表
 */
public class GymsRecyclertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller: the constructor keeps the given list and addVenues appends to it, so
     * for addVenues it must be non-null and support addAll.
     */
    private List<HVVenueBean> venues;
    private Context context;
    private LayoutInflater inflater;
    public static final int TYPE_DIVIDER = 0;
    public static final int TYPE_ITEM = 1;
    /**
     * View type of the position-0 extra view. It is private because only this adapter creates its
     * holder.
     */
    private static final int TYPE_FOOTER = 2;
    /**
     * Optional click callback; while it is null, binding attaches no click listener.
     */
    OnItemClickListener listener;


    /**
     * Optional view shown at position 0. setFooterView does not notify the adapter, so a change
     * only shows after the next refresh.
     */
    private View footerView;

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    /**
     * Offset between adapter positions and list indexes: 1 with the extra view and 0 without. With
     * the view set, position 3 maps to venues.get(2).
     */
    final int getHeaderCount() {
        return footerView == null ? 0 : 1;
    }

    public GymsRecyclertAdapter(Context context, List<HVVenueBean> venues) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.venues = venues;
    }


    /**
     * Appends to the shared list and redraws every row through notifyDataSetChanged rather than a
     * ranged insert.
     */
    public void addVenues(List<HVVenueBean> list) {
        venues.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 设置点击的监听器
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the extra view only while one is set; otherwise position 0 is the first
        // venue.
        if (position == 0 && footerView != null) {
            return TYPE_FOOTER;
        }
        if (StringUtils.isEmpty(venues)) {
            // no view holder is created for this type
            return -1;
        }
        // Shifts by the extra view's slot: with it set, position 1 reads venue 0.
        HVVenueBean venueBean = venues.get(position - getHeaderCount());
        // The literals 0 and 1 equal TYPE_DIVIDER and TYPE_ITEM, the values onCreateViewHolder
        // switches on.
        return venueBean.isCanAdd ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_DIVIDER:
                view = inflater.inflate(R.layout.gym_divider_view, parent, false);
                holder = new EmptyViewHolder(view);
                break;

            case TYPE_ITEM:
                // Venue rows use item_recycle_gym, which must contain every id that ViewHolder
                // binds.
                view = inflater.inflate(R.layout.item_recycle_gym, parent, false);
                holder = new ViewHolder(view);
                break;

            case TYPE_FOOTER:
                // The extra view is wrapped as given rather than inflated, and onBindViewHolder
                // never binds data into it.
                holder = new FooterViewHolder(footerView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Nothing is bound while the list is empty, so every holder keeps its current content.
        if (!StringUtils.isEmpty(venues)) {
            if (holder instanceof ViewHolder) {
                // The adapter position minus the extra view's slot gives the list index.
                HVVenueBean venueBean = venues.get(position - getHeaderCount());
                if (!StringUtils.isEmpty(venueBean)) {
                    bindVenue((ViewHolder) holder, venueBean);
                }

                //点击事件
                if (listener != null) {
                    // Click handling is attached at bind time and receives the adapter, the holder
                    // and this position, so setListener only affects rows as they are next bound.
                    holder.itemView.setOnClickListener(new RecyclerClickListener(this, holder, position));
                }
            } else if (holder instanceof EmptyViewHolder) {
                // A divider at list index 0 shows the str_no_have text, and any later divider
                // shows str_no_happy.
                if (position - getHeaderCount() == 0) {
                    ((EmptyViewHolder) holder).textView.setText(R.string.str_no_have);
                } else {
                    ((EmptyViewHolder) holder).textView.setText(R.string.str_no_happy);
                }
            }
        }
    }

    //场馆布局
    class ViewHolder extends RecyclerView.ViewHolder {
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


        ViewHolder(View view) {
            super(view);
            // The row is scaled through AutoUtils before ButterKnife binds its fields.
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private FooterViewHolder(View view) {
            super(view);
        }

    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // Divider rows expose only this text; if the layout lacks tv_is_no_have, findViewById
            // returns null and so does textView.
            textView = (TextView) itemView.findViewById(R.id.tv_is_no_have);
        }
    }


    /**
     * 绑定数据视图
     */
    private void bindVenue(ViewHolder holder, HVVenueBean venueBean) {

        boolean isCollect = venueBean.getIsCollection();
        boolean isBest = venueBean.getIsRecommend();
        // The badge shows if either flag is set. When both are set, the collection icon replaces
        // the recommend icon because it is set last.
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
            // The distance is divided by 1000 before bucketing; for example, 60000 becomes 60 and
            // shows ">50km".
            bindDistance(holder, venueBean.getDistance() / 1000);
        } else {
            // Cleared so a recycled holder drops the distance of the venue it showed before.
            holder.mTvGymDis.setText("");
        }

        //场馆优惠 服务图标
        if (!StringUtils.isEmpty(venueBean.getVenueDiscount())) {
            // Hidden first, then shown only if the first discount entry has an icon; later entries
            // in the list are ignored.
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
            // Old icons are removed so a recycled holder does not keep or stack labels from a
            // previous venue.
            holder.mLLTabAdd.removeAllViews();
            for (int i = 0; i < venueLabelList.size(); i++) {
                // Caps the icons at three, so labels after the third are never shown.
                if (i == 3) {
                    break;
                }
                // Each icon is WRAP_CONTENT wide and 15dp high, and icons after the first get a
                // 5dp left gap.
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        DensityUtil.dip2px(context, 15.0f));
                if (i != 0) {
                    params.setMargins(DensityUtil.dip2px(context, 5.0f), 0, 0, 0);
                }
                imageView.setLayoutParams(params);

                // Glide loads each label's discount icon into its new ImageView asynchronously,
                // scaled with fitCenter.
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
    private void bindDistance(ViewHolder holder, double distance) {
        // Maps km to text: under 1 gives "<1km", 1 through 50 (exactly 50 included) gives the
        // formatted value plus "km", and anything above 50 gives ">50km".
        if (distance < 1.0) {
            holder.mTvGymDis.setText("<1km");
        } else if (distance >= 1.0 && distance <= 50.0) {
            String dis = PriceFormatter.format(distance);
            holder.mTvGymDis.setText(dis + "km");
        } else {
            holder.mTvGymDis.setText(">50km");
        }
    }


    @Override
    public int getItemCount() {
        // The extra view is counted even with a null or empty list, so it can still appear as the
        // only item.
        if (venues == null) {
            return getHeaderCount();
        }
        return venues.size() + getHeaderCount();
    }
}
