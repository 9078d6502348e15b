/*
 * A RecyclerView adapter for a user's saved courses, with an optional header row and one row per
 * product. getItemViewType, getItemCount and getProduct all shift positions by getHeaderCount.
 * onBindViewHolder fills a CourseViewHolder from its product. It also tags the row and its cancel
 * button with the position and the holder, so that the two shared listeners can act on that row.
 * cancelCourse either sends a user who is not logged in to the login screen, or shows the loading
 * dialog and asks UserApi to remove the saved product.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.okhttp.api.UserApi;
import com.classic.okhttp.beans.HVProductInfoBean;
import com.classic.okhttp.http.util.AppLogger;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.activity.CodeLoginActivity;
import com.melberex.base.BaseActivity;
import com.melberex.helper.SessionManager;

import image.ImageLoader;
import listener.OnItemClickListener;

import java.util.List;

import util.ActivityUtil;
import util.PriceFormatter;
import util.StringUtils;

import weight.CommonEmptyView;

public class MyCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<HVProductInfoBean> products;
    Context context;
    private LayoutInflater inflater;
    private int layoutRes;
    OnItemClickListener itemClickListener;
    private int cardWidth;
    Dialog loadingDialog;
    CommonEmptyView emptyView;
    private View emptyHolderView;
    int extraCount;
    boolean enabled = true;
    /**
     * Both listeners are created once for each adapter and shared by every row. Any state for a
     * single row reaches them only through the tags set in onBindViewHolder.
     */
    View.OnTouchListener touchListener = new CourseSwipeTouchListener(this);
    View.OnClickListener cancelListener = new CourseMenuClickListener(this);
    View headerView;

    public MyCourseAdapter(Context context, List<HVProductInfoBean> products, int width, Dialog loadingDialog, CommonEmptyView emptyView, View emptyHolderView) {
        this.context = context;
        this.loadingDialog = loadingDialog;
        this.cardWidth = width;
        this.emptyView = emptyView;
        this.emptyHolderView = emptyHolderView;
        this.products = products;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Despite the parameter name, this is a layout resource id. Any nonzero id adds one header row
     * at position 0, inflated in onCreateViewHolder. The default of 0 means there is no header.
     */
    public void setLayoutRes(int headerView) {
        this.layoutRes = headerView;
    }

    final int getHeaderCount() {
        return layoutRes == 0 ? 0 : 1;
    }

    /**
     * Appends to the list passed to the constructor, so that list must be non-null and modifiable.
     * The whole list is then redrawn.
     */
    public void addProducts(List<HVProductInfoBean> products) {
        this.products.addAll(products);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view types 0 and 1 are produced by getItemViewType, so holder is never returned as
        // null in practice.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {

            case 0:
                View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
                holder = new EmptyViewHolder(view);
                break;
            case 1:
                View view1 = inflater.inflate(R.layout.item_my_course, parent, false);
                holder = new CourseViewHolder(view1);
                ((CourseViewHolder) holder).content.getLayoutParams().width = cardWidth;
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // With a header and 5 products this returns 6. A null list returns 0 even when a header is
        // set.
        return products == null ? 0 : products.size() + getHeaderCount();
    }
    // view type 0 is the optional header, 1 a course item
    @Override
    public int getItemViewType(int position) {
        return position < getHeaderCount() ? 0 : 1;
    }

    /**
     * Takes an index into the products list, not an adapter position. Callers subtract the header
     * count first.
     */
    public HVProductInfoBean getProduct(int position) {
        return products.get(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // When the list is empty nothing is bound. The header row has no bound views either way.
        if(StringUtils.isEmpty(products)) {
        }else {
            switch (itemViewType) {
                case 1:
                    CourseViewHolder vHolder = (CourseViewHolder) holder;
                    // With a header, adapter position 3 maps to product index 2. Without a header,
                    // the two are the same.
                    HVProductInfoBean product = getProduct(position - getHeaderCount());
                    if (!StringUtils.isEmpty(product))
                        bindCourse(product, vHolder);
                    // The row stores its adapter position, header included, under the rb_home key
                    // and the holder as its plain tag. The shared touch listener needs both.
                    vHolder.itemView.setTag(com.melberex.R.id.rb_home, position);
                    vHolder.itemView.setTag(holder);
                    vHolder.itemView.setOnTouchListener(touchListener);
                    // A recycled row may still be scrolled sideways from earlier use, so it is
                    // reset to the start.
                    if (vHolder.hSView.getScrollX() != 0)
                        vHolder.hSView.scrollTo(0, 0);
                    // The cancel button carries the adapter position and, under the textView key,
                    // the holder, for the shared cancel listener.
                    vHolder.canncleBtn.setTag(position);
                    vHolder.canncleBtn.setTag(com.melberex.R.id.textView, holder);
                    vHolder.canncleBtn.setOnClickListener(cancelListener);
                    break;

            }
        }
    }

    /**
     * Only the first discount entry is used. The discount row appears only when that entry has an
     * icon URL, although its text is set either way. The price shows a single value when the
     * minimum equals the maximum, and otherwise shows "min - max". Distance is divided by 1000
     * before bindDistance labels it in km.
     */
    private void bindCourse(HVProductInfoBean product, CourseViewHolder holder) {
        if(!StringUtils.isEmpty(product)) {
             boolean value = product.getOnShelf();
            if (!StringUtils.isEmpty(product.getDiscount())) {
                holder.mLlDiscound.setVisibility(View.GONE);
                String url = product.getDiscount().get(0).getDiscountIcon();
                String content = product.getDiscount().get(0).getDiscountContent();
                if (!StringUtils.isEmpty(url)) {
                    holder.mLlDiscound.setVisibility(View.VISIBLE);
                    holder.mTvDiscount.setVisibility(View.VISIBLE);
                    ImageLoader.loadIcon(context, holder.mTvDiscount, url);
                }else
                    holder.mTvDiscount.setVisibility(View.GONE);
                holder.tvProductHui.setText(StringUtils.nullToEmpty(content));
            } else {
                holder.mTvDiscount.setVisibility(View.GONE);
                holder.mLlDiscound.setVisibility(View.GONE);
            }
            holder.tvProductTitle.setText(StringUtils.nullToEmpty(product.getProductName()));
            holder.tvAddressDetil.setText(StringUtils.nullToEmpty(product.getShortAddress()));
            if (!StringUtils.isEmpty(product.getMinPrice()) && !StringUtils.isEmpty(product.getMaxPrice())) {
                if (product.getMinPrice().compareTo(product.getMaxPrice()) == 0) {
                    holder.tvPrise.setText(PriceFormatter.format(context, product.getMinPrice().doubleValue(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true));
                } else
                    holder.tvPrise.setText(PriceFormatter.format(context, product.getMinPrice().doubleValue(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, true)
                            .append(" - ").append(PriceFormatter.format(context, product.getMaxPrice().doubleValue(), R.dimen.price_text_size_14, R.dimen.price_text_size_12, false)));
            } else
                holder.tvPrise.setText("");
            if (!StringUtils.isEmpty(product.getDistance()))
                bindDistance(holder, product.getDistance().doubleValue() / 1000);
            else
                holder.tvDistance.setText("");
            holder.ivRecommend.setImageResource(R.mipmap.icon_save_subscript);
            holder.ivRecommend.setVisibility(View.VISIBLE);
            ImageLoader.load(context, holder.ivProductCover, product.getProductUrl());
            // For an off-shelf product the overlay is shown and given the measured height of the
            // content view, so it covers the card.
            if (value) {
                holder.mTvGymLostView.setVisibility(View.GONE);
            } else {
                holder.mTvGymLostView.setVisibility(View.VISIBLE);
                holder.mTvGymLostView.getLayoutParams().height = ActivityUtil.getViewHeight(holder.content);
            }
        }
    }
    /**
     * For example, 800 becomes 0.8, shown as "<1km". 2500 becomes 2.5 and is formatted with a "km"
     * suffix. 60000 becomes 60, shown as ">50km".
     */
    private void bindDistance(CourseViewHolder holder, double distance) {
        if (distance < 1) {
            holder.tvDistance.setText("<1km");
        } else if (distance >= 1 && distance <= 50) {
            String format = PriceFormatter.format(distance);
            holder.tvDistance.setText(format + "km");
        } else {
            holder.tvDistance.setText(">50km");
        }
    }

    /**
     * The context must be a BaseActivity for the login redirect and an Activity for the API call,
     * because both casts are unchecked. The loading dialog is shown only if one was passed in, and
     * the result goes to a CourseDeleteCallback that holds this adapter.
     */
    public void cancelCourse(final HVProductInfoBean product) {
        if(!SessionManager.getInstance().isLoggedIn()){
            AppLogger.toast(context, "请登录后重试");
            ((BaseActivity)context).openActivity(CodeLoginActivity.class,false);
        }else {
            if (!StringUtils.isEmpty(product)) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                UserApi.cancelMyCollection((Activity) context, ApiEnums.SourceType.Product, product.getProductId(), false, new CourseDeleteCallback(this));
            }
        }
    }
    /**
     * Both branches show emptyView and hide emptyHolderView, so emptyHolderView must be non-null
     * whenever emptyView is present. A failType of -100 uses image variant 1 and leaves the text
     * unchanged. Any other value sets the "暂无数据" text and image variant 0.
     */
    protected void showEmpty(CommonEmptyView emptyView, int failType) {
        if(!StringUtils.isEmpty(emptyView)) {
            if (failType == -100) {
                emptyView.setImgContent(1);
                emptyView.setVisibility(View.VISIBLE);
                emptyHolderView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyHolderView.setVisibility(View.GONE);
                emptyView.setFailText("暂无数据");
                emptyView.setImgContent(0);
            }
        }
    }

    /**
     * The field types must match the view types that the binding class checks for each id.
     */
    class CourseViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.hsv)
        HorizontalScrollView hSView;
        @BindView(R.id.ll_content)
        View content;
        @BindView(R.id.canncle_button)
        Button canncleBtn;
        @BindView(R.id.ll_action)
        View action;
        @BindView(R.id.tv_lost_view)
        TextView mTvGymLostView;
        @BindView(R.id.ll_discound)
        LinearLayout mLlDiscound;

        CourseViewHolder(View view) {
            super(view);
            // Views are scaled by AutoUtils before ButterKnife looks them up.
            com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the header row; it has no fields and is never bound.
     */
    private class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
