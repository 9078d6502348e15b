/*
 * Feeds a `RecyclerView` with a list of venues, with an optional header row at position 0 when a
 * header layout id has been set. Each venue row shows name, address, distance, first discount, up
 * to three label icons and a collect/recommend badge. Its content view is sized to `itemWidth`
 * inside a `HorizontalScrollView`, which is scrolled back to 0 on every bind. The row and its
 * cancel button carry their position and holder in view tags. One touch listener and one click
 * listener, each built with this adapter, serve all rows. `requestCollect` sends a
 * cancel-collection request for a venue once the user is logged in, and `showEmptyState` swaps the
 * loading view for the empty view.
 */
package com.melberex.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVVenueBean;
import com.classic.okhttp.beans.HVVenueDiscountBean;
import com.classic.okhttp.beans.HVVenueLabelBean;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.activity.CodeLoginActivity;
import com.melberex.base.BaseActivity;
import com.melberex.helper.SessionManager;

import listener.OnItemClickListener;

import java.util.List;

import share.ImageUrlUtils;
import image.ImageLoader;
import util.ActivityUtil;
import util.DensityUtil;
import util.PriceFormatter;
import util.StringUtils;

import weight.CommonEmptyView;

public class MyGymAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    android.content.Context context;
    /**
     * List held by reference from the constructor. `appendVenues` adds into it directly, so it
     * must be non-null and mutable.
     */
    List<HVVenueBean> venues;

    int unusedCount;

    CommonEmptyView emptyView;
    Dialog loadingDialog;
    OnItemClickListener itemListener;
    boolean showHeader = true;
    private View loadingView;
    /**
     * Built once when the adapter is created and shared by every row. They receive this adapter,
     * not a single row.
     */
    View.OnClickListener cancelClickListener = new GymMenuClickListener(this);
    View.OnTouchListener touchListener = new GymSwipeTouchListener(this);
    /**
     * kind = 0 显示Header
     */
    private int headerLayoutId;
    View headerView;
    /**
     * kind = 1 显示Item
     */
    private int itemWidth;


    private LayoutInflater inflater;

    public MyGymAdapter(Context context, int itemWidth, List<HVVenueBean> venues,
                        Dialog loadingDialog, CommonEmptyView emptyView, View loadingView) {
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.itemWidth = itemWidth;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.venues = venues;
        this.inflater = LayoutInflater.from(context);
    }

    public void setHeaderLayoutId(int headerLayoutId) {
        this.headerLayoutId = headerLayoutId;
    }


    /**
     * Returns 1 when a header layout was set and 0 otherwise, and every venue index is shifted by
     * this. For example, with a header and 3 venues the count is 4, and position 2 reads
     * `venues.get(1)`.
     */
    final int getHeaderCount() {
        return headerLayoutId == 0 ? 0 : 1;
    }

    public void setItemListener(OnItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Adds into the shared list and refreshes every row rather than only the inserted range.
     */
    public void appendVenues(List<HVVenueBean> venues) {
        this.venues.addAll(venues);
        notifyDataSetChanged();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1. `getItemViewType` only ever returns
        // those two values.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                View header = LayoutInflater.from(context).inflate(headerLayoutId, parent, false);
                holder = new HeaderViewHolder(header);
                break;
            case 1:
                View item = inflater.inflate(R.layout.my_gym_item, parent, false);
                holder = new GymViewHolder( item );
                //设置fitWidth参数
                ((GymViewHolder) holder).content.getLayoutParams().width = itemWidth;
                break;
        }
        return holder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // When `StringUtils.isEmpty` reports the list empty, nothing is bound. The header needs no
        // binding anyway.
        if (StringUtils.isEmpty( venues )){
            return;
        }
        switch (viewType) {
            case 0:
                break;
            case 1:
                // Subtracts the header so that, with a header present, position 1 maps to the
                // first venue.
                HVVenueBean bean = venues.get(position - getHeaderCount());
                final GymViewHolder gymHolder = (GymViewHolder) holder;
                if (!StringUtils.isEmpty(bean)) {
                    bindGymItem(gymHolder, bean);
                }
                // The position is stored under the `R.id.rb_home` key and the holder as the
                // untagged value. The shared touch listener, which only receives the view, then
                // has both available.
                holder.itemView.setTag( R.id.rb_home, position );
                holder.itemView.setTag(holder);
                holder.itemView.setOnTouchListener(touchListener);
                // A recycled holder may still be scrolled sideways from a previous row, so it is
                // returned to the start.
                if (gymHolder.hSView.getScrollX() != 0) {
                    gymHolder.hSView.scrollTo(0, 0);
                }
                // The cancel button gets the same pair of tags: position as its plain tag and the
                // holder under `R.id.textView`. This lets the shared click listener find the row.
                gymHolder.canncleBtn.setTag(position);
                gymHolder.canncleBtn.setTag(R.id.textView, holder);
                gymHolder.canncleBtn.setOnClickListener(cancelClickListener);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, even when a header layout is set.
        return venues == null ? 0 : venues.size() + getHeaderCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the header count are headers (type 0); all others are venues (type 1).
        int type = position < getHeaderCount() ? 0 : 1;
        return type;
    }

    /**
     * Fills one venue row. Every view that can be hidden is set to either shown or hidden here,
     * because recycled holders keep the previous row's state.
     */
    private void bindGymItem(GymViewHolder holder, HVVenueBean bean) {
        boolean isCollection = bean.getIsCollection();
        boolean isRecommend = bean.getIsRecommend();
        boolean venueState = bean.getVenueState();
        if (!isCollection && !isRecommend) {
            holder.mIvCollect.setVisibility(View.GONE);
        } else {
            holder.mIvCollect.setVisibility(View.VISIBLE);
        }
        // Both images are set when both flags hold. Collection is applied last, so its icon wins.
        if (isRecommend) {
            holder.mIvCollect.setImageResource(R.mipmap.icon_best);
        }

        if (isCollection) {
            holder.mIvCollect.setImageResource(R.mipmap.icon_save_subscript);
        }
        holder.mTvGymName.setText(StringUtils.nullToEmpty(bean.getVenueName()));
        holder.mTvGymDes.setText(StringUtils.nullToEmpty(bean.getShortAddress()));
        double minprice = 0;
        if (minprice == 0) {
            holder.mTvPrice.setVisibility(View.GONE);
        } else {
            holder.mTvPrice.setText(PriceFormatter.format(context, minprice, R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
        }

        // A venue whose state is false gets the overlay text shown and stretched to the measured
        // height of the content view.
        if (venueState) {
            holder.mTvGymLostView.setVisibility(View.GONE);
        } else {
            holder.mTvGymLostView.setVisibility(View.VISIBLE);
            holder.mTvGymLostView.getLayoutParams().height=ActivityUtil.getViewHeight(holder.content);
        }

        ImageLoader.load(context, holder.mIvGym, bean.getVenueUrl());
        // The value is divided by 1000 so `bindDistance` receives kilometres. For example, 2500
        // becomes 2.5.
        if (!StringUtils.isEmpty(bean.getDistance())){
            //距离
            bindDistance(holder,bean.getDistance()/1000.0);
        } else {
            // Cleared so a recycled row does not keep another venue's distance.
            holder.mTvGymDis.setText("");
        }
        // Only the first discount entry is used. The discount block starts hidden and becomes
        // visible only when that entry has an icon, but its text is set either way.
        if (!StringUtils.isEmpty(bean.getVenueDiscount())){
            holder.mLlGymDiscount.setVisibility(View.GONE);
            String discountIcon = bean.getVenueDiscount().get(0).getDiscountIcon();
            String discountContent = bean.getVenueDiscount().get(0).getDiscountContent();
            if (!StringUtils.isEmpty(discountIcon)){
                holder.mLlGymDiscount.setVisibility(View.VISIBLE);
                holder.mTvDiscount.setVisibility(View.VISIBLE);
                ImageLoader.load(context, holder.mTvDiscount, ImageUrlUtils.buildUrl(discountIcon,2));
            }else {
                holder.mTvDiscount.setVisibility(View.GONE);
            }
            holder.mTvdistanceText.setText(StringUtils.nullToEmpty(discountContent));
        }else {
            holder.mLlGymDiscount.setVisibility(View.GONE);
        }

        List<HVVenueLabelBean> venueLabel = bean.getVenueLabel();
        if (!StringUtils.isEmpty(venueLabel)){
            holder.mLLTabAdd.setVisibility(View.VISIBLE);
            // Old label icons are removed first, because a recycled holder still contains the
            // previous venue's labels.
            holder.mLLTabAdd.removeAllViews();
            for (int i = 0; i < venueLabel.size(); i++) {
                // Caps the row at three label icons; any further labels are ignored.
                if (i == 3){
                    break;
                }
                ImageView iv = new ImageView(context);
                // Each icon is 15dp high with wrapping width. Every icon after the first gets a
                // 5dp left margin as spacing.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(context,15));
                if (i != 0 ){
                    layoutParams.setMargins(DensityUtil.dp2px(context,5),0,0,0);
                }
                iv.setLayoutParams(layoutParams);
                Glide.with(context).load(venueLabel.get(i).getDiscountIcon()).fitCenter().into(iv);
                holder.mLLTabAdd.addView(iv);
            }
        }else {
            holder.mLLTabAdd.setVisibility(View.GONE);
        }
    }

    /**
     * Picks one of three texts: below 1 shows "<1km", 1 through 50 is formatted and suffixed with
     * "km", above 50 shows ">50km". For example, 0.4 gives "<1km" and 75 gives ">50km".
     */
    private void bindDistance(GymViewHolder holder, double distance) {
        if (distance < 1) {
            holder.mTvGymDis.setText("<1km");
        } else if (distance >= 1 && distance <= 50) {
            String format = PriceFormatter.format(distance);
            holder.mTvGymDis.setText(format + "km");
        } else {
            holder.mTvGymDis.setText(">50km");
        }
    }

    /**
     * 收藏/取消收藏
     */
    public void requestCollect(HVVenueBean venueBean) {
        // Without a session, a toast is shown and the login screen is opened. This path casts the
        // context to `BaseActivity`, so the adapter must be created with one.
        if (!SessionManager.getInstance().isLoggedIn()) {
            AppLogger.showToast( context,"请登录后重试");
            ((BaseActivity) context).openActivity(CodeLoginActivity.class, false);
        } else {
            if (!StringUtils.isEmpty(venueBean)) {
                // The loading dialog is optional; the request goes out even when none was
                // supplied.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // Casts the context to `Activity` and hands the result to a `GymDeleteCallback`
                // built with this adapter.
                UserApi.cancelMyCollection((Activity) context, ApiEnums.SourceType.Venue, venueBean.getVenueId(), false,new GymDeleteCallback(this));
            }
        }
    }

    /**
     * The `emptyView` parameter shadows the field of the same name. Both branches show it and hide
     * `loadingView`, which must be non-null. Only code -100 selects image content 1, and every
     * other code shows "暂无数据" with image content 0.
     */
    protected void showEmptyState(CommonEmptyView emptyView, int errCode) {
        if (!StringUtils.isEmpty(emptyView)) {
            if (errCode == -100) {//网络异常
                emptyView.setImgContent(1);
                emptyView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                emptyView.setFailText("暂无数据");
                emptyView.setImgContent(0);
            }
        }
    }
    /**
     * Its fields are package-visible because the generated binding class assigns them directly by
     * name.
     */
    class GymViewHolder extends RecyclerView.ViewHolder {
        @butterknife.BindView(R.id.iv_gym)
        ImageView mIvGym;
        @butterknife.BindView(R.id.tv_gym_name)
        TextView mTvGymName;
        @butterknife.BindView(R.id.tv_gym_des)
        TextView mTvGymDes;
        @butterknife.BindView(R.id.tv_gym_dis)
        TextView mTvGymDis;
        @butterknife.BindView(R.id.tv_discount)
        ImageView mTvDiscount;
        @butterknife.BindView(R.id.tv_distance_text)
        TextView mTvdistanceText;
        @butterknife.BindView(R.id.iv_collect)
        ImageView mIvCollect;
        @butterknife.BindView(R.id.tv_price)
        TextView mTvPrice;
        @butterknife.BindView(R.id.ll_gym_discount)
        LinearLayout mLlGymDiscount;
        @butterknife.BindView(R.id.ll_tab_add)
        LinearLayout mLLTabAdd;
        @butterknife.BindView(R.id.hsv)
        HorizontalScrollView hSView;
        @butterknife.BindView(R.id.ll_content)
        View content;
        @butterknife.BindView(R.id.canncle_button)
        Button canncleBtn;
        @butterknife.BindView(R.id.ll_action)
        View action;
        @butterknife.BindView(R.id.tv_lost_view)
        TextView mTvGymLostView;

        GymViewHolder(View itemView) {
            super(itemView);
            // The whole item view goes through `AutoUtils.autoSize` before ButterKnife looks up
            // and stores the child views.
            com.zhy.autolayout.utils.AutoUtils.autoSize(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only the inflated header view. `onBindViewHolder` does nothing for type 0.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
