/*
 * Backs a ListView of coupons, drawing each entry as a coupon row or as a fixed history row,
 * chosen by the coupon's history flag. Coupons are appended through addCoupons, or through
 * addOrderCoupons, which asks the shared CouponSelector for cards usable on an order and can
 * narrow them by the keyword set earlier. getView inflates and tags a coupon row once. bindCoupon
 * then restyles its slanted badge from the usable and selected flags or, in status mode, from the
 * coupon's work status.
 */
package com.melberex.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.okhttp.beans.HVCardBean;
import com.classic.okhttp.beans.HVMyOrderInfoBean;
import com.classic.okhttp.model.ApiEnums;
import com.melberex.R;
import com.melberex.helper.CouponSelector;

import java.util.ArrayList;

import util.DateFormatter;
import util.PriceFormatter;
import util.StringUtils;

import weight.MySlantedTextView;

public class MyCouponAdapter extends BaseAdapter {
    public static final int TYPE_HISTORY = 1;
    public static final int TYPE_COUPON = 0;
    private Context context;
    private ArrayList<HVCardBean> coupons;
    private android.view.LayoutInflater inflater;
    /**
     * When true, rows are styled by work status instead of by usability and selection; it is
     * adapter-wide, so the last addCoupons call decides it for every row, older ones included.
     */
    private boolean statusMode;
    private CouponSelector couponManager;
    private String keyword;

    @Override
    public Object getItem(int i) {
        return getCoupon(i);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public MyCouponAdapter(ArrayList<HVCardBean> coupons, Context context) {
        this.coupons = coupons;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        couponManager = CouponSelector.getInstance();
    }

    /**
     * Appends to the same list object passed to the constructor rather than replacing it, so the
     * caller's list grows too.
     */
    public void addCoupons(ArrayList<HVCardBean> coupons, boolean statusMode) {
        this.statusMode = statusMode;
        this.coupons.addAll(coupons);
        notifyDataSetChanged();
    }

    /**
     * setKeyword must be called first for filtering to apply. A non-empty keyword must parse as an
     * int or Integer.valueOf throws NumberFormatException; then only the cards selectCardByUserId
     * returns for that number are added.
     */
    public void addOrderCoupons(ArrayList<HVCardBean> coupons, HVMyOrderInfoBean myOrderInfo) {
        couponManager.setOrder(myOrderInfo, coupons, null);
        if (!StringUtils.isNull(keyword)) {
            couponManager.getUsableCards();
            this.coupons.addAll(couponManager.selectCardByUserId(Integer.valueOf(keyword)));
        } else {
            this.coupons.addAll(couponManager.getUsableCards());
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return coupons.size();
    }

    public HVCardBean getCoupon(int i) {
        return coupons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // A true history flag maps to TYPE_HISTORY (1) and false to TYPE_COUPON (0), both inside
        // the range 0 to getViewTypeCount() - 1 that ListView expects.
        return coupons.get(position).getIsHaveHistory() ? TYPE_HISTORY : TYPE_COUPON;
    }

    /**
     * Must stay 2 so ListView only passes back a recycled view of the same type; a history row
     * carries no ViewHolder tag, and handing it to the coupon branch would give a null holder.
     */
    @Override
    public int getViewTypeCount() {
        //总共的itemType类型数目
        return 2;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        switch (getItemViewType(i)) {
            case TYPE_COUPON:
                if (view == null) {
                    view = inflater.inflate(R.layout.item_coupon, null);
                    view.setTag(new ViewHolder(view));
                    com.zhy.autolayout.utils.AutoUtils.autoSize(view);
                }
                // When StringUtils.isNull holds for the coupon, the row is returned unbound and
                // shows whatever a recycled view held before.
                if (!StringUtils.isNull(getCoupon(i))) {
                    bindCoupon(getCoupon(i), (ViewHolder) view.getTag(), i);
                }
                break;
            case TYPE_HISTORY:
                if (view == null) {
                    view = View.inflate(context, R.layout.ll_coupon_history, null);
                }
                break;
        }
        return view;
    }

    private void bindCoupon(HVCardBean coupon, ViewHolder holder, int i) {
        holder.tvName.setText(StringUtils.nullToEmpty(coupon.getContent()));
        //优惠券标题
        PriceFormatter.setPriceText(context, StringUtils.nullToEmpty(coupon.getCouponName()), holder.title, 30, 17);
        //有效期
        holder.tvTime.setText(StringUtils.nullToEmpty(DateFormatter.format(coupon.getStartTime())) + "至" + StringUtils.nullToEmpty(DateFormatter.format(coupon.getEndTime()) + "有效"));
        // Defaults are reset first because the view may be recycled; in status mode, a status
        // other than the three handled keeps this mode 0 and the orange background.
        holder.viewbg.setCouponMode(0);
        holder.viewbg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_FF9E00));
        // Outside status mode: usable and selected gives mode 2, usable and unselected gives mode
        // 0, and not usable gives mode 1 with the grey background.
        if (!statusMode) {
            //如果能用
            if (coupon.getIsUseAble()) {
                //如果选中
                if (coupon.getIsSelcted()) {
                    holder.viewbg.setCouponMode(2);
                } else {
                    holder.viewbg.setCouponMode(0);
                }
                holder.viewbg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_FF9E00));
            } else {
                holder.viewbg.setCouponMode(1);
                holder.viewbg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_EAEAEA));
            }
        } else {
            if (coupon.getIsWork() == ApiEnums.CouponStatus.Used) {
                holder.viewbg.setCouponMode(1);
                holder.viewbg.setSlantedTextColor(ContextCompat.getColor(context, R.color.c_999999)).setmSlantedText("已使用");
                holder.viewbg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_EAEAEA));
            } else if (coupon.getIsWork() == ApiEnums.CouponStatus.Available) {
                holder.viewbg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_FF9E00));
                holder.viewbg.setCouponMode(0);
                holder.viewbg.setSlantedTextColor(ContextCompat.getColor(context, R.color.white)).setmSlantedText("");
            } else if (coupon.getIsWork() == ApiEnums.CouponStatus.Expired) {
                holder.viewbg.setCouponMode(1);
                holder.viewbg.setSlantedTextColor(ContextCompat.getColor(context, R.color.c_999999)).setmSlantedText("已过期");
                holder.viewbg.setBackgroundColor(ContextCompat.getColor(context, R.color.c_EAEAEA));
            }
        }
    }

    private boolean isExpired(int endTime) {
        // Milliseconds are divided down to seconds, so endTime is read as epoch seconds; an equal
        // value does not count as expired.
        long current = System.currentTimeMillis() / 1000;
        return current > endTime;
    }

    /**
     * The fields stay package-private so MyCouponAdapter$ViewHolder_ViewBinding in the same
     * package can assign them; ButterKnife.bind fills them from the row passed in.
     */
    class ViewHolder {
        @BindView(R.id.car_bg)
        MySlantedTextView viewbg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.coupon_title)
        TextView title;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
